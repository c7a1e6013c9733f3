// Stand-in for the game client's API: a tile of the game world.
package net.runelite.api.coords;

public class WorldPoint
{
    final int x;
    final int y;
    final int plane;

    public WorldPoint(final int x, final int y, final int plane)
    {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    /** The 64-tile square that holds this tile. */
    public int getRegionID()
    {
        return ((this.x >> 6) << 8) | (this.y >> 6);
    }

    /** The larger of the x and y gaps; tiles on other planes are out of reach. */
    public int distanceTo(final WorldPoint other)
    {
        if (other.plane != this.plane)
        {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(this.x - other.x), Math.abs(this.y - other.y));
    }

    @Override
    public String toString()
    {
        return "(" + this.x + ", " + this.y + ", " + this.plane + ")";
    }
}
