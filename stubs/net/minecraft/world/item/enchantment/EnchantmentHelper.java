// Stand-in for Minecraft's EnchantmentHelper: a stack's enchantments, kept as one of its components.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    private static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>();

    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
        // Unlike Minecraft, an enchanted book's stored enchantments are not read here.
        return stack.getOrDefault(ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) {
        stack.set(ENCHANTMENTS, enchantments);
    }
}
