/*
 * Registers the /reloadScalingEP command, restricted to gamemaster permission level, which
 * rebuilds EPItemHandler's item table from the server's current data resources without a restart.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import net.welvarel.redraven.tensura_ep_scaling.common.gear_ep.EPItemHandler;

public class ReloadScalingEP {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext commandBuildContext, Commands.CommandSelection commandSelection){
        dispatcher.register(Commands.literal("reloadScalingEP")
                .requires((source) -> source.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .executes(c -> execute(c.getSource()))
        );
    }

    public static int execute(CommandSourceStack source){
        MinecraftServer server = source.getServer();
        EPItemHandler.reload(server.getResourceManager());
        // Returns 1 as the Brigadier success count.
        return 1;
    }
}
