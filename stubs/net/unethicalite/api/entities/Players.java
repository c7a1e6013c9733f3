// Stand-in for the game client's API: the players loaded around the local one.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Player;

public class Players
{
    /** Every loaded player; the first is the local one. */
    public static final List<Player> all = new ArrayList<>();

    public static Player getLocal()
    {
        return all.get(0);
    }

    public static Player getNearest(final Predicate<Player> filter)
    {
        final Player local = getLocal();
        return all.stream().filter(filter)
                .min(Comparator.comparingInt(p -> p.getWorldLocation().distanceTo(local.getWorldLocation())))
                .orElse(null);
    }
}
