package gg.squire.pvm;

import squire.shaman.tasks.ShamanArena;

/**
 * The user's settings. The client's config manager hands an instance to the plug-in; each default
 * method gives the setting's default.
 */
public interface SquireShamanConfig
{
    /**
     * The arena that the walk tasks use. It is CANYON unless the user picks another.
     */
    default ShamanArena arena()
    {
        return ShamanArena.CANYON;
    }

    /** The food a trip carries, by its item name. */
    default String foodName()
    {
        return "Shark";
    }

    /**
     * The count of foodName that a trip needs. Holding more still counts as packed.
     */
    default int foodAmount()
    {
        return 10;
    }
}
