// Stand-in for the game client's API: the objects loaded around the local player.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.api.TileObject;

public class TileObjects
{
    public static final List<TileObject> all = new ArrayList<>();

    /** The loaded object with this id nearest to the local player, or null. */
    public static TileObject getNearest(final int id)
    {
        return all.stream().filter(o -> o.id == id)
                .min(Comparator.comparingInt(o -> o.distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
