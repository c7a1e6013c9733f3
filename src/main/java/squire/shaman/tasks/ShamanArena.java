package squire.shaman.tasks;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

/**
 * The arenas where the player fights the shamans: the area that counts as inside, and the tile
 * walked to.
 */
public enum ShamanArena
{
    /**
     * Each area starts at its corner and spans width by height tiles: 1420 to 1449 and 3680 to
     * 3709 here. Each walk target lies inside its area, so arriving there makes shouldSkip true.
     */
    CANYON(new WorldArea(1420, 3680, 30, 30, 0), new WorldPoint(1435, 3695, 0)),
    SETTLEMENT(new WorldArea(1290, 3590, 25, 25, 0), new WorldPoint(1302, 3602, 0));

    private final WorldArea area;

    private final WorldPoint walkTarget;

    ShamanArena(final WorldArea area, final WorldPoint walkTarget)
    {
        this.area = area;
        this.walkTarget = walkTarget;
    }

    public WorldArea getArea()
    {
        return this.area;
    }

    public WorldPoint getWalkTarget()
    {
        return this.walkTarget;
    }
}
