// Stand-in for Minecraft's ItemStack: an item with its component map.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
    private final Item item;
    private final DataComponentMap components = new DataComponentMap();

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    /**
     * Only the item decides emptiness here; Minecraft's stack also has a count, and zero means
     * empty.
     */
    public boolean isEmpty() {
        return item == Items.AIR;
    }

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        return has(type) ? get(type) : fallback;
    }

    public <T> void set(DataComponentType<? super T> type, T value) {
        components.put(type, value);
    }

    public DataComponentMap getComponents() {
        return components;
    }

    public void applyComponents(DataComponentMap components) {
        this.components.putAll(components);
    }
}
