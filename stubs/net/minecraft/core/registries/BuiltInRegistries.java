// Stand-in for Minecraft's BuiltInRegistries: the item registry, holding minecraft:air from the start.
package net.minecraft.core.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();
    private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = Map.of(Registries.ITEM, ITEM);

    static {
        Registry.register(ITEM, ResourceLocation.parse("air"), Items.AIR);
    }

    /**
     * Only the item key is mapped, so any other key gives null here.
     */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> registry(ResourceKey<Registry<T>> key) {
        return (Registry<T>) BY_KEY.get(key);
    }
}
