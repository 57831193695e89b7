// Stand-in for Architectury's LifecycleEvent: the server has started.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;

import net.minecraft.server.MinecraftServer;

public interface LifecycleEvent {
    /**
     * Only SERVER_STARTED exists here; Architectury also has other server lifecycle events.
     */
    Event<ServerState> SERVER_STARTED = EventFactory.of(listeners -> server -> listeners.forEach(listener -> listener.stateChanged(server)));

    interface ServerState {
        void stateChanged(MinecraftServer server);
    }
}
