/*
 * Helpers that read and write the four Tensura EP data components (EP, MAX_EP, EP_GAIN,
 * EP_DURABILITY) on item stacks and drive the evolution of equipped gear. handlePlayerEquipment
 * passes a slot's stack to handleEPItem, which looks the item up in EPItemHandler's table, seeds
 * the EP components with giveEP the first time, then fires the EVOLVE event and returns either the
 * event's evolved stack or the original. setMaxEP, canEvolve and transferEP treat the four
 * components as a set and act only when all of them are present.
 */
package net.welvarel.redraven.tensura_ep_scaling.common;

import io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.welvarel.redraven.tensura_ep_scaling.common.events.Events;
import net.welvarel.redraven.tensura_ep_scaling.common.events.ItemEvoEvent;
import net.welvarel.redraven.tensura_ep_scaling.common.gear_ep.EPItem;
import net.welvarel.redraven.tensura_ep_scaling.common.gear_ep.EPItemHandler;

public class ItemUtils {
    public static boolean exists(ResourceLocation itemRegistry){
        return BuiltInRegistries.ITEM.containsKey(itemRegistry);
    }

    public static Item getItem(ResourceLocation itemRegistry){
        // Unknown ids give null instead of throwing; the loaders in EPItemHandler test for this
        // null to skip entries.
        return BuiltInRegistries.ITEM.getOptional(itemRegistry).orElse(null);
    }

    public static boolean hasEPComponents(ItemStack stack){
        if(stack.has(TensuraDataComponents.EP.get()) && stack.has(TensuraDataComponents.MAX_EP.get()) &&
                stack.has(TensuraDataComponents.EP_GAIN.get()) && stack.has(TensuraDataComponents.EP_DURABILITY.get())){
            return true;
        }
        return false;
    }

    /**
     * Overwrites any values already on the stack, so accumulated EP is lost; durability and
     * current EP both start at startingEP.
     */
    public static void setEP(ItemStack stack, Double maxEP, Double startingEP, Double ep_gain){
        stack.set(TensuraDataComponents.MAX_EP.get(), maxEP);
        stack.set(TensuraDataComponents.EP_DURABILITY.get(), startingEP);
        stack.set(TensuraDataComponents.EP_GAIN.get(), ep_gain);
        stack.set(TensuraDataComponents.EP.get(), startingEP);
    }

    public static void giveEP(ItemStack stack, Double maxEP, Double startingEP, Double ep_gain){
        // The EP component alone marks a stack as already seeded, so re-equipping an item never
        // resets the EP it has gained.
        if(stack.has(TensuraDataComponents.EP.get())) return;
        setEP(stack, maxEP, startingEP, ep_gain);
    }

    public static void setMaxEP(ItemStack stack, Double maxEP){
        // Does nothing on a stack that has only some of the EP components.
        if(!hasEPComponents(stack)) return;
        stack.set(TensuraDataComponents.MAX_EP.get(), maxEP);
    }

    public static void transferEP(ItemStack prev, ItemStack current){
        // Copies all four components or none; if prev lacks any of them, current is left exactly
        // as created.
        if(!(prev.has(TensuraDataComponents.EP.get()) && prev.has(TensuraDataComponents.MAX_EP.get()) &&
                prev.has(TensuraDataComponents.EP_GAIN.get()) && prev.has(TensuraDataComponents.EP_DURABILITY.get()))){
            return;
        }

        current.set(TensuraDataComponents.EP.get(), prev.get(TensuraDataComponents.EP.get()));
        current.set(TensuraDataComponents.MAX_EP.get(), prev.get(TensuraDataComponents.MAX_EP.get()));
        current.set(TensuraDataComponents.EP_GAIN.get(), prev.get(TensuraDataComponents.EP_GAIN.get()));
        current.set(TensuraDataComponents.EP_DURABILITY.get(), prev.get(TensuraDataComponents.EP_DURABILITY.get()));
    }

    public static boolean canEvolve(ItemStack stack){
        if(!hasEPComponents(stack)) return false;

        double max_EP = stack.getOrDefault(TensuraDataComponents.MAX_EP.get(), 1000.0);
        double ep = stack.getOrDefault(TensuraDataComponents.EP.get(), 0.0);

        // For example, EP 1000 with a maximum of 1000 is ready to evolve, while 999.9 is not.
        // hasEPComponents has already confirmed both values are present, so the defaults are not
        // reached.
        return ep >= max_EP;
    }

    public static ItemStack getEvolution(ItemStack prev, Item item){
        ItemStack current = new ItemStack(item);

        ItemUtils.transferEP(prev, current);

        // Doubles the carried-over maximum: an item with EP 500 of 500 becomes EP 500 of 1000, so
        // it must gain another 500 to be ready again.
        if(current.has(TensuraDataComponents.MAX_EP.get())){
            ItemUtils.setMaxEP(current, current.getOrDefault(TensuraDataComponents.MAX_EP.get(), 0.0) * 2);
        }

        return current;
    }

    public static void handlePlayerEquipment(Player player, EquipmentSlot slot){
        ItemStack stack = player.getItemBySlot(slot);

        if(stack == null) return;
        if(stack.isEmpty()) return;

        // Always writes the result back into the slot, either the same stack with freshly seeded
        // components or the evolved replacement.
        player.setItemSlot(slot, handleEPItem(player, stack));
    }

    public static ItemStack handleEPItem(Player player, ItemStack stack){
        if(stack.isEmpty()) return stack;

        if(!EPItemHandler.hasEP(stack.getItem())) return stack;

        EPItem epItem = EPItemHandler.getItemEP(stack.getItem());
        if(epItem == null) return stack;

        // Mutates the stack in place, so the EP components exist before the event reads them.
        giveEP(stack, epItem.getMaxEP(), epItem.getStartingEP(), epItem.getEPGain());

        // Listeners may swap the evolved stack or change the flag; the returned event is the one
        // whose canEvolve decides the result.
        ItemEvoEvent evoEvent = Events.EVOLVE.invoker().evolved(new ItemEvoEvent(player, stack));

        if(evoEvent.canEvolve()){
            return evoEvent.getEvoStack();
        }
        return stack;
    }
}
