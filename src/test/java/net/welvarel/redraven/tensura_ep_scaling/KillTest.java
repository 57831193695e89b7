/*
 * Checks how kills credited to a player change the EP components of held stacks, and when a stack
 * evolves into another item. Before each test the server restarts over example/data and the
 * player's mainhand gets a new iron sword. The expected numbers, such as starting EP 100 or the
 * diamond sword's MAX_EP 5000, come from that data. The player and level are new in every test,
 * but the event listeners are static, so any EVOLVE listener a test registers must be removed
 * again.
 */
package net.welvarel.redraven.tensura_ep_scaling;

import static example.ExampleHost.item;
import static io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Map;

import dev.architectury.event.events.common.EntityEvent;
import example.ExampleHost;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.welvarel.redraven.tensura_ep_scaling.common.ItemUtils;
import net.welvarel.redraven.tensura_ep_scaling.common.events.Events;
import net.welvarel.redraven.tensura_ep_scaling.common.registry.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KillTest {
    /**
     * Built with false, the form these tests treat as the server side; new Level(true) marks a
     * level whose deaths must not count.
     */
    private final Level server = new Level(false);
    private final Player player = new Player(server);

    @BeforeEach
    void loadExampleData() {
        ExampleHost.startServer(Path.of("example/data"));
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item("iron_sword")));
    }

    private static void kill(Level level, Entity direct, Entity causing) {
        // The victim is always a new LivingEntity. The first entity is the one that struck and the
        // second is the one behind it.
        EntityEvent.LIVING_DEATH.invoker().die(new LivingEntity(level), new DamageSource(direct, causing));
    }

    private ItemStack held() {
        return player.getItemBySlot(EquipmentSlot.MAINHAND);
    }

    /**
     * The first kill seeds the components and EP is then set equal to MAX_EP, so the next kill
     * meets the evolution condition.
     */
    private void raiseToMax() {
        kill(server, player, player);
        held().set(EP.get(), held().get(MAX_EP.get()));
    }

    @Test
    void firstKillGivesStartingEpAndBelowMaxNothingEvolves() {
        kill(server, player, player);
        // After two kills EP is still 100 and the item unchanged, so below MAX_EP a further kill
        // neither evolves the stack nor changes its EP here.
        kill(server, player, player);
        assertEquals(item("iron_sword"), held().getItem());
        assertEquals(100, held().get(EP.get()));
        assertEquals(0.01, held().get(EP_GAIN.get()));
    }

    @Test
    void atMaxEpEvolvesKeepingEnchantmentsAndGearNeverEvolves() {
        // Set before evolving so the last assertion can check that the enchantments survive onto
        // the new item.
        ItemEnchantments enchantments = new ItemEnchantments(Map.of("minecraft:sharpness", 3));
        EnchantmentHelper.setEnchantments(held(), enchantments);
        raiseToMax();
        // At max EP, iron becomes diamond, carrying the diamond sword's values and an EVOLUTION
        // pointing on to netherite_sword.
        kill(server, player, player);

        assertEquals(item("diamond_sword"), held().getItem());
        assertEquals(1000, held().get(EP.get()));
        assertEquals(1000, held().get(EP_DURABILITY.get()));
        assertEquals(5000, held().get(MAX_EP.get()));
        assertEquals(0.025, held().get(EP_GAIN.get()));
        assertEquals(ResourceLocation.parse("netherite_sword"), held().get(EVOLUTION.get()));
        assertEquals(enchantments, EnchantmentHelper.getEnchantmentsForCrafting(held()));

        // Even at its full 5000 EP the diamond sword does not evolve on the next kill, unlike the
        // iron sword above.
        held().set(EP.get(), 5000d);
        kill(server, player, player);
        assertEquals(item("diamond_sword"), held().getItem());
    }

    @Test
    void onlyServerDeathsWithAPlayerBehindThemCountAndShootersAreCredited() {
        LivingEntity mob = new LivingEntity(server);
        // A kill in a client-side level and a mob-on-mob kill with no player behind it both leave
        // the sword without EP.
        kill(new Level(true), player, player);
        kill(server, mob, mob);
        assertFalse(held().has(EP.get()));

        ItemStack offhand = new ItemStack(item("iron_sword"));
        player.setItemSlot(EquipmentSlot.OFFHAND, offhand);
        // A plain Entity strikes but the player is the causing entity, and the offhand sword still
        // gets its starting EP.
        kill(server, new Entity(server), player);
        assertEquals(100, offhand.get(EP.get()));
    }

    @Test
    void evolveListenersCanCancelOrReplaceTheEvolution() {
        raiseToMax();
        Events.Evolve cancel = event -> {
            event.setCanEvolve(false);
            return event;
        };
        // Registered for exactly one kill, then removed, so the static event does not carry the
        // cancel into later tests.
        Events.EVOLVE.register(cancel);
        kill(server, player, player);
        Events.EVOLVE.unregister(cancel);
        assertEquals(item("iron_sword"), held().getItem());

        Events.Evolve replace = event -> {
            // The stack is still at max EP after the cancelled kill, so this kill evolves it, now
            // into the listener's netherite sword instead of the data's diamond sword.
            event.setEvoStack(new ItemStack(item("netherite_sword")));
            return event;
        };
        Events.EVOLVE.register(replace);
        kill(server, player, player);
        Events.EVOLVE.unregister(replace);
        assertEquals(item("netherite_sword"), held().getItem());
    }

    @Test
    void getEvolutionCarriesOnlyAFullSetAndGiveEpLeavesExistingEp() {
        ItemStack full = new ItemStack(item("iron_sword"));
        // setEP writes the whole set of components, so getEvolution carries EP 300 onto the
        // diamond sword, whose MAX_EP comes out as 2000.
        ItemUtils.setEP(full, 1000d, 300d, 0.5);
        ItemStack evolved = ItemUtils.getEvolution(full, item("diamond_sword"));
        assertEquals(300, evolved.get(EP.get()));
        assertEquals(2000, evolved.get(MAX_EP.get()));

        ItemStack partial = new ItemStack(item("iron_sword"));
        partial.set(EP.get(), 5d);
        // The stack already holds EP 5, so giveEP leaves it unchanged and adds no MAX_EP. A stack
        // with only EP gives an evolution with no EP at all.
        ItemUtils.giveEP(partial, 1000d, 100d, 0.1);
        assertEquals(5, partial.get(EP.get()));
        assertFalse(partial.has(MAX_EP.get()));
        assertFalse(ItemUtils.getEvolution(partial, item("diamond_sword")).has(EP.get()));
    }

    @Test
    void testItemWritesItsComponentsOnTheServerOnly() {
        ItemStack stack = new ItemStack(Items.TEST_ITEM.get());
        // On the client-side level the tick writes nothing. On the server level the same tick
        // writes EP 100 and EP_DURABILITY 2000.
        stack.getItem().inventoryTick(stack, new Level(true), player, 0, true);
        assertFalse(stack.has(EP.get()));

        stack.getItem().inventoryTick(stack, server, player, 0, true);
        assertEquals(100, stack.get(EP.get()));
        assertEquals(2000, stack.get(EP_DURABILITY.get()));
    }
}
