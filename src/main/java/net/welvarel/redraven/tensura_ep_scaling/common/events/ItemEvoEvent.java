/*
 * Event object passed through EVOLVE. Its constructor decides whether a stack evolves and, if so,
 * builds the evolved stack. Listeners can read the player and both stacks, replace the evolved
 * stack or flip the flag before ItemUtils.handleEPItem checks canEvolve.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.events;

import io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.welvarel.redraven.tensura_ep_scaling.common.ItemUtils;
import net.welvarel.redraven.tensura_ep_scaling.common.gear_ep.EPItem;
import net.welvarel.redraven.tensura_ep_scaling.common.gear_ep.EPItemHandler;

public class ItemEvoEvent {
    private Player player;
    private ItemStack stack;
    private EPItem itemEP;
    private ItemStack evoStack;

    private boolean evolve;

    public ItemEvoEvent(Player player, ItemStack stack){
        this.player = player;
        this.stack = stack;
        this.itemEP = EPItemHandler.getItemEP(stack.getItem());
        // In every early return below, evolve stays false and evoStack stays null.
        evolve = false;

        if(itemEP == null){
            return;
        }

        if(!ItemUtils.canEvolve(stack)){
            return;
        }

        // Entries loaded from gear_existence data never evolve through this event.
        if(itemEP.isTensuraItem()){
            return;
        }

        // An evolution of AIR means none is configured, so evolve stays false.
        if(itemEP.getEvolution() != Items.AIR){
            evoStack = new ItemStack(itemEP.getEvolution());

            // Copies every component, EP ones included; these are reset just below when the new
            // item has its own EP entry.
            evoStack.applyComponents(stack.getComponents()); //Create new Item copy

            EPItem evoEPItem = EPItemHandler.getItemEP(evoStack.getItem());
            if(evoEPItem != null){
                // The new item starts at the old item's maximum. For example, an old max of 1000
                // and a new max of 2000 give EP 1000 of 2000.
                ItemUtils.setEP(evoStack, evoEPItem.getMaxEP(), this.itemEP.getMaxEP(), evoEPItem.getEPGain());
                if(evoEPItem.isTensuraItem()){
                    if(evoEPItem.getEvolution() != Items.AIR){
                        // Stores the next evolution step on the stack as Tensura's EVOLUTION
                        // component.
                        evoStack.set(TensuraDataComponents.EVOLUTION.get(), evoEPItem.getEvolution().arch$registryName());
                    }
                }
            }

            // Reapplies the old stack's enchantments onto the new stack.
            EnchantmentHelper.setEnchantments(evoStack, EnchantmentHelper.getEnchantmentsForCrafting(stack));
            evolve = true;
        }
    }

    //Setter
    public void setEvoStack(ItemStack stack){this.evoStack = stack;}

    //Getter
    public EPItem getItemEP(){return itemEP;}
    public Player getPlayer(){return player;}
    public ItemStack getStack(){return stack;}
    public ItemStack getEvoStack(){return evoStack;}
    public boolean canEvolve(){return evolve;}

    public void setCanEvolve(boolean canEvolve){
        evolve = canEvolve;
    }
}
