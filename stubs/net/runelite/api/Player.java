// Stand-in for the game client's API: a player in the game world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player
{
    public WorldPoint location;

    public Player(final WorldPoint location)
    {
        this.location = location;
    }

    public WorldPoint getWorldLocation()
    {
        return this.location;
    }
}
