// Stand-in for Minecraft's DataComponentMap: the components of an item stack.
package net.minecraft.core.component;

import java.util.HashMap;

public class DataComponentMap extends HashMap<DataComponentType<?>, Object> {
}
