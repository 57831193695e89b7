package net.welvarel.redraven.tensura_ep_scaling.common.registry;

import dev.architectury.registry.registries.DeferredRegister;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

public class Items {
    /**
     * Entries get ids in the tensura_ep_scaling namespace and reach the game only once init calls
     * register().
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create("tensura_ep_scaling", Registries.ITEM);

    public static void init() {
        ITEMS.register();
    }
}
