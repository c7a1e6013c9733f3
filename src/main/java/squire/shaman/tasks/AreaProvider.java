package squire.shaman.tasks;

import gg.squire.pvm.SquireShamanConfig;

import java.util.Map;

import javax.inject.Inject;

import net.unethicalite.api.entities.Players;

/**
 * The configured arena and inventory setup, as the walk tasks read them.
 */
public class AreaProvider
{
    private final SquireShamanConfig config;

    @Inject
    public AreaProvider(final SquireShamanConfig config)
    {
        this.config = config;
    }

    public ShamanArena getArena()
    {
        return this.config.arena();
    }

    public InventorySetup getInventorySetup()
    {
        // Built on each call, so a changed setting applies at once. Map.of throws if the food name
        // is null.
        return new InventorySetup(Map.of(this.config.foodName(), this.config.foodAmount()));
    }

    /** True while the local player stands in the arena, where the walk tasks have nothing to do. */
    public boolean shouldSkip()
    {
        return getArena().getArea().contains(Players.getLocal());
    }
}
