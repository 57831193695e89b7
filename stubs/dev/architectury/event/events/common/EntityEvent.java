// Stand-in for Architectury's EntityEvent: a living entity's death, asked of each listener until one does not pass.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.architectury.event.EventResult;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public interface EntityEvent {
    Event<LivingDeath> LIVING_DEATH = EventFactory.of(listeners -> (entity, source) -> {
        for (LivingDeath listener : listeners) {
            EventResult result = listener.die(entity, source);
            if (result != EventResult.pass()) return result;
        }
        return EventResult.pass();
    });

    interface LivingDeath {
        EventResult die(LivingEntity entity, DamageSource source);
    }
}
