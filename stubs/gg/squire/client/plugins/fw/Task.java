// Stand-in for the game client's API: a task that the plug-in runs each tick.
package gg.squire.client.plugins.fw;

public abstract class Task
{
    public abstract boolean run();
}
