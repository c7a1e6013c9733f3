// Stand-in for the game client's API: an object standing on a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject
{
    public final int id;
    private final WorldPoint location;

    public TileObject(final int id, final WorldPoint location)
    {
        this.id = id;
        this.location = location;
    }

    public int distanceTo(final Player player)
    {
        return this.location.distanceTo(player.getWorldLocation());
    }
}
