/*
 * Moves the player to the arena that AreaProvider supplies once the inventory matches the setup.
 * Before that check, run() may use an inventory item whose name starts with a decrypted prefix,
 * applying a decrypted action string. If any other player stands inside the arena area, hopWorld()
 * changes worlds instead of walking. hopWorld() keeps a target world in the plugin between calls
 * and resets it to -1 after arriving there. The static block decrypts the two strings after the
 * int table is filled, because decryption reads that table.
 */
package squire.shaman.tasks;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.World;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to shamans", priority = 10, blocking = true)
public class WalkToShamans extends Task
{

    @Inject
    public WalkToShamans(
            AreaProvider areaProvider,
            SquireShamansPlugin plugin
    )
    {
        this.areaProvider = areaProvider;
        this.plugin = plugin;
    }

    private final AreaProvider areaProvider;

    private final SquireShamansPlugin plugin;
    private static String[] stringConstants;
    /**
     * initStringConstants depends on this table. It sizes its array from index 4 (value 2), and
     * the decrypt helpers read indices 4 and 5, so the int table must be filled first.
     */
    private static int[] intConstants;

    private static void initIntConstants()
    {
        WalkToShamans.intConstants = new int[6];
        WalkToShamans.intConstants[0] = 0;
        WalkToShamans.intConstants[1] = 20;
        WalkToShamans.intConstants[2] = 1;
        WalkToShamans.intConstants[3] = -1;
        WalkToShamans.intConstants[4] = 2;
        WalkToShamans.intConstants[5] = 8;
    }

    /**
     * Slot 0 holds the interaction action and slot 1 holds the item-name prefix. Both are
     * decrypted once, at class load.
     */
    private static void initStringConstants()
    {
        WalkToShamans.stringConstants = new String[WalkToShamans.intConstants[4]];
        WalkToShamans.stringConstants[WalkToShamans.intConstants[0]] = decryptDes("8HNvQ96ITPw=",
                "RakAr");
        WalkToShamans.stringConstants[WalkToShamans.intConstants[2]] = decryptBlowfish("/f87WjLafY0=", "wRCok"
        );
    }

    @Override
    public boolean run()
    {
        if (isNonZero(this.areaProvider.shouldSkip() ? 1 : 0))
        {
            return WalkToShamans.intConstants[0] != 0;
        }

        // Use a run energy item when low and not already boosted
        final Item runEnergyItem = Inventory.getFirst(x -> x.getName().startsWith(WalkToShamans.stringConstants[WalkToShamans.intConstants[2]]));
        if (isNotNull(runEnergyItem))
        {
            // For example, if stamina is not boosted and run energy is 18, then 18 <= 20 holds,
            // the item is used and run() returns true. At energy 21, run() falls through to the
            // next check.
            if (isZero(Movement.isStaminaBoosted() ? 1 : 0) && isAtMost(Movement.getRunEnergy(), WalkToShamans.intConstants[1]))
            {
                runEnergyItem.interact(WalkToShamans.stringConstants[WalkToShamans.intConstants[0]]);

                return WalkToShamans.intConstants[2] != 0;
            }
        }

        // This is the reverse of WalkToBank: here walking only proceeds once the inventory
        // matches.
        if (isZero(this.areaProvider.getInventorySetup().matchesInventory() ? 1 : 0))
        {
            return WalkToShamans.intConstants[0] != 0;
        }

        final ShamanArena shamanArena = this.areaProvider.getArena();

        // Another player occupies the area: hop worlds
        if (isNotNull(Players.getNearest(p -> isNonZero(shamanArena.getArea().contains(p) ? 1 : 0) && notSame(p, Players.getLocal()))))
        {
            hopWorld();

            return WalkToShamans.intConstants[0] != 0;
        }

        if (isNonZero(Movement.shouldWalk() ? 1 : 0))
        {
            Movement.walkTo(shamanArena.getWalkTarget());

            return WalkToShamans.intConstants[2] != 0;
        }

        // run() returns true whether or not a walk step was issued.
        return WalkToShamans.intConstants[2] != 0;
    }

    private void hopWorld()
    {
        // The target world is stored in the plugin and persists across calls. A value of -1 means
        // no target has been chosen.
        final int targetWorld = this.plugin.getTargetWorld();

        // Once the player is on the target world, the target is cleared to -1 and the method
        // returns without hopping, so the next hop chooses a new world.
        if (equal(Worlds.getCurrentId(), targetWorld))
        {
            this.plugin.setTargetWorld(WalkToShamans.intConstants[3]);
            return;
        }

        World world;
        if (notEqual(targetWorld, WalkToShamans.intConstants[3]))
        {
            world = Worlds.getFirst(targetWorld);
        }
        else
        {
            // For example, if the current world is 5 and there is no target, this picks the first
            // normal members world whose ID is greater than 5.
            world = Worlds.getFirst(w -> isNonZero(w.isNormal() ? 1 : 0) && isNonZero(w.isMembers() ? 1 : 0)
                    && isGreater(w.getId(), Worlds.getCurrentId()));
        }

        if (isNull(world))
        {
            // If the world search finds nothing, this falls back to the first normal members world
            // with any ID.
            world = Worlds.getFirst(w -> isNonZero(w.isNormal() ? 1 : 0) && isNonZero(w.isMembers() ? 1 : 0));

            if (isNull(world))
            {
                // If no world qualifies, there is no hop and the stored target stays unchanged.
                return;
            }
        }

        // The target is recorded before hopping, so later calls keep aiming at this world until
        // the player reaches it.
        this.plugin.setTargetWorld(world.getId());
        Worlds.hopTo(world);
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }

    private static boolean isAtMost(final int n, final int n2)
    {
        return n <= n2;
    }

    private static boolean isGreater(final int n, final int n2)
    {
        return n > n2;
    }

    private static String decryptDes(final String s, final String s2)
    {
        try
        {
            // The MD5 digest of the key string is 16 bytes, and only the first 8 are kept for the
            // DES key. Mode 2 is Cipher.DECRYPT_MODE. On any exception the method prints the stack
            // trace and returns null.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), WalkToShamans.intConstants[5]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(WalkToShamans.intConstants[4], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean notSame(final Object o, final Object o2)
    {
        return o != o2;
    }

    private static String decryptBlowfish(final String s, final String s2)
    {
        try
        {
            // Unlike the DES helper, Blowfish takes the whole 16-byte MD5 digest as its key. It
            // also returns null on any exception.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(WalkToShamans.intConstants[4], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean notEqual(final int n, final int n2)
    {
        return n != n2;
    }

    /**
     * The order is required: the string decryption reads intConstants[4] and [5], so the int table
     * must be initialized first.
     */
    static
    {
        initIntConstants();
        initStringConstants();
    }

    private static boolean equal(final int n, final int n2)
    {
        return n == n2;
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }
}
