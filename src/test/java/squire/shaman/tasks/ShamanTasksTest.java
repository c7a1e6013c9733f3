/*
 * Checks the bank walk, the arena walk with its run-energy item and world hopping, and the
 * plug-in's tick loop. Each test sets the client's static lists and flags directly, then asserts
 * where the local player ends up, which world is current and which action an item got. The config
 * keeps every default: arena CANYON, 10 Shark.
 */
package squire.shaman.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.squire.pvm.SquireShamanConfig;
import gg.squire.pvm.SquireShamansPlugin;

import java.lang.reflect.Field;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ShamanTasksTest
{
    /**
     * Outside the CANYON area (x 1420 to 1449, y 3680 to 3709), so shouldSkip starts false.
     */
    private static final WorldPoint START = new WorldPoint(1260, 3760, 0);

    private final SquireShamanConfig config = new SquireShamanConfig()
    {
    };

    private final SquireShamansPlugin plugin = new SquireShamansPlugin(this.config);

    private final AreaProvider areaProvider = new AreaProvider(this.config);

    private final WalkToBank walkToBank = new WalkToBank(this.areaProvider, this.config);

    private final WalkToShamans walkToShamans = new WalkToShamans(this.areaProvider, this.plugin);

    @BeforeEach
    void resetClient()
    {
        // Client state lives in static fields shared by all tests, so each test restores it; the
        // local player is whichever Player is first in Players.all.
        Players.all.clear();
        Players.all.add(new Player(START));
        TileObjects.all.clear();
        Inventory.items.clear();
        Worlds.all.clear();
        Worlds.current = 330;
        Movement.walkAllowed = true;
        Movement.staminaBoosted = false;
        Movement.runEnergy = 100;
    }

    private Player local()
    {
        return Players.getLocal();
    }

    private void packFood()
    {
        // Adds exactly foodAmount items, so matchesInventory just passes (10 >= 10).
        for (int i = 0; i < this.config.foodAmount(); i++)
        {
            Inventory.items.add(new Item(this.config.foodName()));
        }
    }

    /** An entry of WalkToShamans's own string table: 0 is the action, 1 the item-name prefix. */
    private static String hidden(final int index) throws ReflectiveOperationException
    {
        final Field field = WalkToShamans.class.getDeclaredField("stringConstants");
        field.setAccessible(true);
        // get(null) works here only because the field is static; an instance field would need an
        // object.
        return ((String[]) field.get(null))[index];
    }

    @Test
    void startedPluginRunsTasksAndABlockingTaskEndsTheTick() throws ReflectiveOperationException
    {
        // Named exactly the prefix, at 10 energy: WalkToShamans would use this item if it ran, so
        // its action staying null shows the tick ended first.
        final Item runItem = new Item(hidden(1));
        Inventory.items.add(runItem);
        Movement.runEnergy = 10;
        this.plugin.startUp();

        this.plugin.onGameTick();
        assertSame(WalkToBank.bankTile, local().getWorldLocation());
        assertNull(runItem.action, "the bank walk is blocking, so WalkToShamans did not run");

        // Removed so the next tick walks instead of using the item; with the food packed,
        // WalkToBank returns false and does not block.
        Inventory.items.remove(runItem);
        packFood();
        this.plugin.onGameTick();
        assertSame(this.config.arena().getWalkTarget(), local().getWorldLocation());
    }

    @Test
    void walksToTheBankOnlyWhenNeeded()
    {
        assertTrue(this.walkToBank.run());
        assertSame(WalkToBank.bankTile, local().getWorldLocation());

        local().location = this.config.arena().getWalkTarget();
        assertFalse(this.walkToBank.run(), "inside the arena, even with no food");
        assertSame(this.config.arena().getWalkTarget(), local().getWorldLocation());

        local().location = START;
        Movement.walkAllowed = false;
        assertFalse(this.walkToBank.run());
        Movement.walkAllowed = true;
        // From START the distance is max(10, 10) = 10, and at that distance the task returns
        // false.
        TileObjects.all.add(new TileObject(26711, new WorldPoint(1250, 3750, 0)));
        assertFalse(this.walkToBank.run(), "10 tiles from the bank");
        TileObjects.all.clear();
        packFood();
        assertFalse(this.walkToBank.run());
        assertSame(START, local().getWorldLocation());
    }

    @Test
    void usesTheRunEnergyItemWhenLowAndNotBoosted() throws ReflectiveOperationException
    {
        // Only the start of this name is the prefix, yet the item is still used.
        final Item runItem = new Item(hidden(1) + "(4)");
        Inventory.items.add(runItem);
        Movement.runEnergy = 20;
        // A stamina boost holds the item back even at 20 energy.
        Movement.staminaBoosted = true;
        assertFalse(this.walkToShamans.run());
        assertNull(runItem.action);

        Movement.staminaBoosted = false;
        assertTrue(this.walkToShamans.run());
        assertEquals(hidden(0), runItem.action);
        assertSame(START, local().getWorldLocation());
    }

    @Test
    void walksToTheArenaOnceFoodIsPacked()
    {
        assertFalse(this.walkToShamans.run());
        assertSame(START, local().getWorldLocation());

        packFood();
        assertTrue(this.walkToShamans.run());
        assertSame(this.config.arena().getWalkTarget(), local().getWorldLocation());
    }

    @Test
    void hopsAwayFromAnOccupiedArenaAndRecordsTheWorld()
    {
        packFood();
        // A second player on the walk target occupies the arena; the local player stays first in
        // the list.
        Players.all.add(new Player(this.config.arena().getWalkTarget()));
        // 301 and 344 are normal members worlds, 331 is not normal and 332 is not members; from
        // 330 the hop picks 344, not 301.
        Worlds.all.add(new World(301, true, true));
        Worlds.all.add(new World(331, false, true));
        Worlds.all.add(new World(332, true, false));
        Worlds.all.add(new World(344, true, true));

        assertFalse(this.walkToShamans.run());
        assertEquals(344, Worlds.getCurrentId());
        assertEquals(344, this.plugin.getTargetWorld());
        assertSame(START, local().getWorldLocation());

        // Once on the recorded world, the next run clears the record without hopping.
        this.walkToShamans.run();
        assertEquals(-1, this.plugin.getTargetWorld());
        assertEquals(344, Worlds.getCurrentId());

        this.walkToShamans.run();
        assertEquals(301, Worlds.getCurrentId());

        Worlds.current = 330;
        // A recorded world is hopped to even though 332 is not a members world.
        this.plugin.setTargetWorld(332);
        this.walkToShamans.run();
        assertEquals(332, Worlds.getCurrentId());

        // Only 331 and 332 remain, neither both members and normal, so with no target set the task
        // neither hops nor records a world.
        Worlds.all.removeIf(w -> w.isMembers() && w.isNormal());
        this.plugin.setTargetWorld(-1);
        this.walkToShamans.run();
        assertEquals(332, Worlds.getCurrentId());
        assertEquals(-1, this.plugin.getTargetWorld());
    }
}
