/*
 * Registers the mod's items through a deferred register under the tensura_ep_scaling namespace.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.welvarel.redraven.tensura_ep_scaling.common.items.TestItem;

public class Items {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create("tensura_ep_scaling", Registries.ITEM);
    /**
     * The entry id is tensura_ep_scaling:test_item, and calling get() on this supplier is only
     * valid once init has run.
     */
    public static final RegistrySupplier<Item> TEST_ITEM = ITEMS.register("test_item", () -> new TestItem(new Item.Properties()));

    public static void init() {
        // Without this call, the deferred entries are never added to the item registry.
        ITEMS.register();
    }
}
