// Stand-in for Minecraft's CommandBuildContext, which the mod's command takes but does not use.
package net.minecraft.commands;

public class CommandBuildContext {
}
