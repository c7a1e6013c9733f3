// Stand-in for the game client's API: the local player's movement and run energy.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public class Movement
{
    public static boolean walkAllowed = true;
    public static boolean staminaBoosted;
    public static int runEnergy = 100;

    public static boolean shouldWalk()
    {
        return walkAllowed;
    }

    /** Moves the local player onto the tile at once. */
    public static boolean walkTo(final WorldPoint target)
    {
        Players.getLocal().location = target;
        return true;
    }

    public static boolean isStaminaBoosted()
    {
        return staminaBoosted;
    }

    public static int getRunEnergy()
    {
        return runEnergy;
    }
}
