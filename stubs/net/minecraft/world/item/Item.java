// Stand-in for Minecraft's Item (its properties have no effect here), with the arch$registryName() that Architectury injects into it.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Item {
    public Item(Properties properties) {
    }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
    }

    public ResourceLocation arch$registryName() {
        return BuiltInRegistries.ITEM.getKey(this);
    }

    /**
     * Both setters are ignored here; Minecraft's set max stack size and damage.
     */
    public static class Properties {
        public Properties stacksTo(int maxStackSize) {
            return this;
        }

        public Properties durability(int maxDamage) {
            return this;
        }
    }
}
