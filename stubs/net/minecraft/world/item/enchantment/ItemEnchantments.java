// Stand-in for Minecraft's ItemEnchantments: enchantment ids with their levels.
package net.minecraft.world.item.enchantment;

import java.util.Map;

/**
 * Keyed by string here; Minecraft keys by enchantment holder.
 */
public record ItemEnchantments(Map<String, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
}
