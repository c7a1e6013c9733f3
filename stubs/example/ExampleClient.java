// Stand-in for the game client: loads the plug-in and ticks it, printing where the player stands.
package example;

import gg.squire.pvm.SquireShamanConfig;
import gg.squire.pvm.SquireShamansPlugin;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.items.Inventory;

public class ExampleClient
{
    public static void main(final String[] args)
    {
        final SquireShamanConfig config = new SquireShamanConfig() { };
        Players.all.add(new Player(new WorldPoint(1260, 3760, 0)));
        Players.all.add(new Player(config.arena().getWalkTarget()));
        TileObjects.all.add(new TileObject(26711, new WorldPoint(1246, 3740, 0)));
        Worlds.all.add(new World(330, true, true));
        Worlds.all.add(new World(331, true, false));
        Worlds.all.add(new World(344, true, true));
        Worlds.current = 330;

        final SquireShamansPlugin plugin = new SquireShamansPlugin(config);
        plugin.startUp();
        // Runs four ticks by hand; the game client ticks the plug-in itself for as long as it
        // runs.
        for (int tick = 1; tick <= 4; tick++)
        {
            plugin.onGameTick();
            System.out.println("tick " + tick + ": player at " + Players.getLocal().getWorldLocation()
                    + ", world " + Worlds.getCurrentId());
            if (tick == 1)
            {
                // At the bank: take the trip's food.
                for (int i = 0; i < config.foodAmount(); i++)
                {
                    Inventory.items.add(new Item(config.foodName()));
                }
            }
            if (tick == 2)
            {
                // The new world's arena is empty.
                Players.all.remove(1);
            }
        }
    }
}
