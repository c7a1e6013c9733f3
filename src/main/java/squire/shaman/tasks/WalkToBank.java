/*
 * Walks the player to a fixed bank tile while the inventory does not match the configured setup.
 * run() checks four things in order: the area provider's skip flag, whether the inventory already
 * matches, whether an object with ID intConstants[2] is within 10 tiles, and whether Movement
 * reports that a walk step is due. If any check stops it, run() returns false. Otherwise it
 * returns the result of walkTo(bankTile). All numeric constants come from a static table that the
 * static initializer fills when the class loads.
 */
package squire.shaman.tasks;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.pvm.SquireShamanConfig;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to bank", priority = 10, blocking = true)
public class WalkToBank extends Task
{

    @Inject
    public WalkToBank(
            AreaProvider areaProvider,
            SquireShamanConfig config
    )
    {
        this.areaProvider = areaProvider;
        this.config = config;
    }

    /**
     * bankTile is the destination that run() always walks to. walkByRegion() also walks here,
     * except in two specific regions.
     */
    public static final WorldPoint bankTile = new WorldPoint(
            1247,
            3739,
            0
    );

    public static final WorldPoint fallbackTile = new WorldPoint(
            1302,
            3762,
            0
    );

    private final AreaProvider areaProvider;

    private final SquireShamanConfig config;
    /**
     * Filled once by the static block. Index 0 is read as false, because 0 != 0 evaluates to
     * false.
     */
    private static int[] intConstants;

    private static void initIntConstants()
    {
        WalkToBank.intConstants = new int[10];
        WalkToBank.intConstants[0] = 0;
        WalkToBank.intConstants[1] = 1;
        WalkToBank.intConstants[2] = 26711;
        WalkToBank.intConstants[3] = 10;
        WalkToBank.intConstants[4] = 10290;
        WalkToBank.intConstants[5] = 10546;
        WalkToBank.intConstants[6] = 1247;
        WalkToBank.intConstants[7] = 3739;
        WalkToBank.intConstants[8] = 1302;
        WalkToBank.intConstants[9] = 3762;
    }

    @Override
    public boolean run()
    {
        if (isNonZero(this.areaProvider.shouldSkip() ? 1 : 0))
        {
            return WalkToBank.intConstants[0] != 0;
        }

        if (isNonZero(this.areaProvider.getInventorySetup().matchesInventory() ? 1 : 0))
        {
            return WalkToBank.intConstants[0] != 0;
        }

        // Already close enough to the bank object
        final TileObject bankObject = TileObjects.getNearest(WalkToBank.intConstants[2]);
        // For example, if the nearest object with that ID is 7 tiles away, 7 <= 10 holds and run()
        // returns false without walking. If no such object is found, run() moves on to the
        // shouldWalk check.
        if (isNotNull(bankObject) && isAtMost(bankObject.distanceTo(Players.getLocal()), WalkToBank.intConstants[3]))
        {
            return WalkToBank.intConstants[0] != 0;
        }
        // If Movement says no step is needed yet, run() returns false without issuing a walk.
        if (isZero(Movement.shouldWalk() ? 1 : 0))
        {
            return WalkToBank.intConstants[0] != 0;
        }

        return Movement.walkTo(WalkToBank.bankTile);
    }

    private boolean walkByRegion()
    {
        final int regionID = Players.getLocal().getWorldLocation().getRegionID();

        // A region ID equal to either intConstants[4] or intConstants[5] sends the player to
        // fallbackTile. Any other region sends them to bankTile. Either way the method returns
        // false.
        if (notEqual(regionID, WalkToBank.intConstants[4]) && !equal(regionID, WalkToBank.intConstants[5]))
        {
            Movement.walkTo(WalkToBank.bankTile);
        }
        else
        {
            Movement.walkTo(WalkToBank.fallbackTile);
        }

        return WalkToBank.intConstants[0] != 0;
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    private static boolean equal(final int n, final int n2)
    {
        return n == n2;
    }

    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }

    private static boolean isAtMost(final int n, final int n2)
    {
        return n <= n2;
    }

    /**
     * Runs when the class loads, so the table is filled before any run() call reads it.
     */
    static
    {
        initIntConstants();
    }

    private static boolean notEqual(final int n, final int n2)
    {
        return n != n2;
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }
}
