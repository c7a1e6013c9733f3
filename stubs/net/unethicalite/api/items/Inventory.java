// Stand-in for the game client's API: the local player's inventory.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;

public class Inventory
{
    /** One item a slot. */
    public static final List<Item> items = new ArrayList<>();

    public static Item getFirst(final Predicate<Item> filter)
    {
        return items.stream().filter(filter).findFirst().orElse(null);
    }

    public static int getCount(final String name)
    {
        return (int) items.stream().filter(i -> i.getName().equals(name)).count();
    }
}
