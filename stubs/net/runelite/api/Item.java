// Stand-in for the game client's API: an item in the inventory.
package net.runelite.api;

public class Item
{
    private final String name;
    /** The last action asked of this item, null while none was. */
    public String action;

    public Item(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    /**
     * This only records the action, whereas the client sends it to the game.
     */
    public void interact(final String action)
    {
        this.action = action;
    }
}
