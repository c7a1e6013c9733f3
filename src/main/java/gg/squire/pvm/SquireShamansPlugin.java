package gg.squire.pvm;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import squire.shaman.tasks.AreaProvider;
import squire.shaman.tasks.WalkToBank;
import squire.shaman.tasks.WalkToShamans;

/**
 * The plug-in that the client loads. Once started, it runs its tasks on each game tick, the highest
 * priority first; a blocking task that returns true ends the tick.
 */
public class SquireShamansPlugin
{
    private final SquireShamanConfig config;

    /**
     * Empty until startUp, so a tick before startUp runs nothing.
     */
    private List<Task> tasks = new ArrayList<>();

    /** The world to hop to, -1 while none is chosen. */
    private int targetWorld = -1;

    @Inject
    public SquireShamansPlugin(final SquireShamanConfig config)
    {
        this.config = config;
    }

    public void startUp()
    {
        final AreaProvider areaProvider = new AreaProvider(this.config);
        // Both walk tasks share one AreaProvider that reads this config.
        this.tasks = new ArrayList<>(List.of(new WalkToBank(areaProvider, this.config), new WalkToShamans(areaProvider, this)));
        // Highest priority first. The sort is stable, so tasks of equal priority keep their list
        // order.
        this.tasks.sort(Comparator.comparingInt((Task t) -> desc(t).priority()).reversed());
    }

    public void onGameTick()
    {
        for (final Task task : this.tasks)
        {
            // A task that returns false, or that isn't blocking, lets the next task run in the
            // same tick.
            if (task.run() && desc(task).blocking())
            {
                return;
            }
        }
    }

    private static TaskDesc desc(final Task task)
    {
        // Every task class must carry @TaskDesc. Without it this is null and the sort in startUp
        // throws.
        return task.getClass().getAnnotation(TaskDesc.class);
    }

    public int getTargetWorld()
    {
        return this.targetWorld;
    }

    public void setTargetWorld(final int targetWorld)
    {
        this.targetWorld = targetWorld;
    }
}
