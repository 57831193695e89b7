// Stand-in for Architectury's DeferredRegister: entries put into a registry under modId:name when register() is called.
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final String modId;
    private final ResourceKey<Registry<T>> key;
    private final Map<String, RegistrySupplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, ResourceKey<Registry<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(supplier);
        entries.put(name, entry);
        return entry;
    }

    /**
     * Registers every entry at once into the stub registry; Architectury instead defers this to
     * the platform's registration event.
     */
    public void register() {
        Registry<T> registry = BuiltInRegistries.registry(key);
        entries.forEach((name, entry) -> Registry.register(registry, new ResourceLocation(modId, name), entry.create()));
    }
}
