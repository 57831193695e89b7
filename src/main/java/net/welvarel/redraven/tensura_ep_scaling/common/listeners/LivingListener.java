/*
 * Hooks entity deaths so that, on the server, a player who caused a kill has six equipment slots
 * passed to ItemUtils.handlePlayerEquipment. init must be called once to register the listener,
 * and the handler always returns pass, so the death is never cancelled.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.listeners;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.welvarel.redraven.tensura_ep_scaling.common.ItemUtils;

public class LivingListener {
    public static void init() {
        EntityEvent.LIVING_DEATH.register(LivingListener::onLivingDeath);
    }

    private static EventResult onLivingDeath(LivingEntity killed, DamageSource source) {
        if (killed.level().isClientSide) return EventResult.pass();

        Player player = null;

        // The direct entity is checked first. For an arrow, the direct entity is the arrow itself,
        // so the shooting player is found through getEntity instead.
        if (source.getDirectEntity() instanceof Player directPlayer) {
            player = directPlayer;
        } else if (source.getEntity() instanceof Player sourcePlayer) {
            player = sourcePlayer;
        }

        // Deaths with no player source, such as a fall, change nothing.
        if (player != null) {
            ItemUtils.handlePlayerEquipment(player, EquipmentSlot.MAINHAND);
            ItemUtils.handlePlayerEquipment(player, EquipmentSlot.OFFHAND);
            ItemUtils.handlePlayerEquipment(player, EquipmentSlot.HEAD);
            ItemUtils.handlePlayerEquipment(player, EquipmentSlot.CHEST);
            ItemUtils.handlePlayerEquipment(player, EquipmentSlot.LEGS);
            ItemUtils.handlePlayerEquipment(player, EquipmentSlot.FEET);
        }

        return EventResult.pass();
    }
}
