// Stand-in for Tensura's TensuraDataComponents: the EP components, each get() giving the same type.
package io.github.manasmods.tensura.registry.item.misc;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceLocation;

public class TensuraDataComponents {
    public static final Supplier<DataComponentType<Double>> EP = component();
    public static final Supplier<DataComponentType<Double>> MAX_EP = component();
    public static final Supplier<DataComponentType<Double>> EP_GAIN = component();
    public static final Supplier<DataComponentType<Double>> EP_DURABILITY = component();
    public static final Supplier<DataComponentType<ResourceLocation>> EVOLUTION = component();

    private static <T> Supplier<DataComponentType<T>> component() {
        DataComponentType<T> type = new DataComponentType<>();
        return () -> type;
    }
}
