// Stand-in for the game client's API: a rectangle of tiles on one plane.
package net.runelite.api.coords;

import net.runelite.api.Player;

public class WorldArea
{
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int plane;

    public WorldArea(final int x, final int y, final int width, final int height, final int plane)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.plane = plane;
    }

    public boolean contains(final Player player)
    {
        final WorldPoint p = player.getWorldLocation();
        return p.plane == this.plane && p.x >= this.x && p.x < this.x + this.width
                && p.y >= this.y && p.y < this.y + this.height;
    }
}
