/*
 * Runs the mod end to end without a game. The static block registers three swords, constructs
 * TensuraEPScaling so it subscribes its listeners, then fires command registration into
 * DISPATCHER; a command subscribed after that event fires is never added. main starts a server
 * over the folder in its first argument and kills a mob in a player's name twice, printing the
 * held sword's EP components each time, with EP raised to MAX_EP in between. It then runs
 * reloadScalingEP at permission levels 2 and 0.
 */
package example;

import static io.github.manasmods.tensura.registry.item.misc.TensuraDataComponents.*;

import java.nio.file.Path;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.welvarel.redraven.tensura_ep_scaling.TensuraEPScaling;

/**
 * The host's part: registers vanilla items, constructs the mod and hands it a command dispatcher.
 */
public class ExampleHost {
    /**
     * Shared with the tests. It is filled once, when this class initialises, so it holds only the
     * commands subscribed by then.
     */
    public static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    static {
        // Ids without a prefix parse into the minecraft namespace, so these become
        // minecraft:iron_sword and so on, the ids that item() and the tests look up.
        for (String id : new String[]{"iron_sword", "diamond_sword", "netherite_sword"}) {
            Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(id), new Item(new Item.Properties()));
        }
        // Kept only for its constructor's side effects; the instance is dropped.
        new TensuraEPScaling();
        CommandRegistrationEvent.EVENT.invoker().register(DISPATCHER, new CommandBuildContext(), Commands.CommandSelection.DEDICATED);
    }

    public static Item item(String id) {
        // Throws NoSuchElementException when nothing is registered under the id.
        return BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(id)).orElseThrow();
    }

    public static MinecraftServer startServer(Path dataFolder) {
        MinecraftServer server = new MinecraftServer(new ResourceManager(dataFolder));
        // Every call builds a fresh server and fires SERVER_STARTED again, so each restart reruns
        // every subscribed listener against the new folder.
        LifecycleEvent.SERVER_STARTED.invoker().stateChanged(server);
        return server;
    }

    public static void main(String[] args) {
        MinecraftServer server = startServer(Path.of(args[0]));
        Player player = new Player(new Level(false));
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item("iron_sword")));
        killWith(player);
        ItemStack held = player.getItemBySlot(EquipmentSlot.MAINHAND);
        // Copies MAX_EP into EP so the second kill finds the sword at its maximum.
        held.set(EP.get(), held.get(MAX_EP.get()));
        killWith(player);

        for (int level : new int[]{2, 0}) {
            try {
                System.out.println("reloadScalingEP at level " + level + ": " + DISPATCHER.execute("reloadScalingEP", new CommandSourceStack(server, level)));
            } catch (CommandSyntaxException e) {
                System.out.println("reloadScalingEP at level " + level + " refused: " + e.getMessage());
            }
        }
    }

    private static void killWith(Player player) {
        // The player is both the striking and the causing entity. The victim is a new LivingEntity
        // in the player's level.
        EntityEvent.LIVING_DEATH.invoker().die(new LivingEntity(player.level()), new DamageSource(player, player));
        ItemStack held = player.getItemBySlot(EquipmentSlot.MAINHAND);
        System.out.println(held.getItem().arch$registryName() + " EP=" + held.get(EP.get()) + " MAX_EP=" + held.get(MAX_EP.get())
                + " EP_GAIN=" + held.get(EP_GAIN.get()) + " EP_DURABILITY=" + held.get(EP_DURABILITY.get()));
    }
}
