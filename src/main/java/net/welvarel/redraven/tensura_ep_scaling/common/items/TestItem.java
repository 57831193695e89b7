/*
 * Defines a single-stack item with 9000 durability that, on the server, overwrites four Tensura EP
 * data components on its stack on every tick it sits in an entity's inventory.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.items;

import io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TestItem extends Item {
    public TestItem(Properties properties) {
        super(properties.stacksTo(1).durability(9000));
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);

        // Component writes run only on the logical server side.
        if (level.isClientSide) {return;}

        // These fixed values are written again each tick, so any change made elsewhere, such as EP
        // rising above 100, is reset on the next inventory tick.
        stack.set(TensuraDataComponents.MAX_EP.get(), 1000d);
        stack.set(TensuraDataComponents.EP_DURABILITY.get(), 2000d);
        stack.set(TensuraDataComponents.EP_GAIN.get(), 0.25d);
        stack.set(TensuraDataComponents.EP.get(), 100d);
    }
}
