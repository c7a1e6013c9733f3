package squire.shaman.tasks;

import java.util.Map;

import net.unethicalite.api.items.Inventory;

/**
 * The items a trip needs, by name, with the amount of each.
 */
public class InventorySetup
{
    private final Map<String, Integer> items;

    public InventorySetup(final Map<String, Integer> items)
    {
        this.items = items;
    }

    /** True when the inventory holds at least each amount. */
    public boolean matchesInventory()
    {
        // An empty setup always matches. Extra items, or more than an amount, still match.
        return this.items.entrySet().stream().allMatch(e -> Inventory.getCount(e.getKey()) >= e.getValue());
    }
}
