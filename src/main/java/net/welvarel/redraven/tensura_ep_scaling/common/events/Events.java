/*
 * Declares the evolve event, which passes an ItemEvoEvent through its listeners so they can cancel
 * or change an item's evolution.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.events;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;

public class Events {
    /**
     * Hands the event through every listener in turn and returns what the last one gave back. With
     * no listener the event comes back unchanged, so the evolution its constructor decided goes ahead.
     */
    public static final Event<Evolve> EVOLVE = EventFactory.of(listeners -> event -> {
        for(Evolve listener : listeners){
            // Each listener gets what the previous one returned, so registration order decides the
            // outcome; a later listener can undo an earlier cancel.
            event = listener.evolved(event);
        }
        return event;
    });

    public interface Evolve {
        ItemEvoEvent evolved(ItemEvoEvent event);
    }
}
