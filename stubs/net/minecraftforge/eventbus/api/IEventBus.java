// Stand-in for Forge (not the real event bus): listeners registered by annotation, events dispatched by type.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods; any other object its instance ones. */
    void register(Object target);

    /** Calls every listener whose parameter type the event fits; true if the event ends canceled. */
    boolean post(Event event);
}
