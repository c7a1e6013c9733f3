// Stand-in for the game client's API: the world list and hopping.
package net.unethicalite.api.game;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.World;

public class Worlds
{
    public static final List<World> all = new ArrayList<>();
    public static int current;

    public static int getCurrentId()
    {
        return current;
    }

    public static World getFirst(final int id)
    {
        return getFirst(w -> w.getId() == id);
    }

    public static World getFirst(final Predicate<World> filter)
    {
        return all.stream().filter(filter).findFirst().orElse(null);
    }

    public static void hopTo(final World world)
    {
        // The hop takes effect at once here; in the game client it completes later.
        current = world.getId();
    }
}
