/*
 * Mod entry point whose constructor does all the wiring: it initialises the item registry entries
 * and the death listener, then subscribes the command and EPItemHandler.init to events that the
 * host fires later.
 */
package net.welvarel.redraven.tensura_ep_scaling;

import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import net.neoforged.fml.common.Mod;
import net.welvarel.redraven.tensura_ep_scaling.common.commands.ReloadScalingEP;
import net.welvarel.redraven.tensura_ep_scaling.common.gear_ep.EPItemHandler;
import net.welvarel.redraven.tensura_ep_scaling.common.listeners.LivingListener;
import net.welvarel.redraven.tensura_ep_scaling.common.registry.Items;

@Mod("tensura_ep_scaling")
public class TensuraEPScaling {
    public TensuraEPScaling() {
        Items.init();
        LivingListener.init();
        // This only subscribes. The command reaches a dispatcher when CommandRegistrationEvent
        // fires, so the mod must be constructed before that.
        CommandRegistrationEvent.EVENT.register(ReloadScalingEP::register);
        // Runs on every SERVER_STARTED, so each new server reruns EPItemHandler.init with that
        // server.
        LifecycleEvent.SERVER_STARTED.register(EPItemHandler::init);
    }
}
