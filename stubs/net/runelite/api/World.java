// Stand-in for the game client's API: a game world that can be hopped to.
package net.runelite.api;

public class World
{
    private final int id;
    private final boolean normal;
    private final boolean members;

    public World(final int id, final boolean normal, final boolean members)
    {
        this.id = id;
        this.normal = normal;
        this.members = members;
    }

    public int getId()
    {
        return this.id;
    }

    public boolean isNormal()
    {
        return this.normal;
    }

    public boolean isMembers()
    {
        return this.members;
    }
}
