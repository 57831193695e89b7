// Stand-in for Minecraft's Items: the empty item, registered as minecraft:air.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
}
