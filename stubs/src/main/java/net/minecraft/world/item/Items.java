// Stand-in for Minecraft's Items: the plain vanilla items of the world.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Map<String, Item> VANILLA = new LinkedHashMap<>();

	static {
		VANILLA.put("air", Item.AIR);
		VANILLA.put("stone", new BlockItem(Blocks.STONE, new Item.Properties()));
		for (String name : new String[] {"string", "white_wool", "stick", "leather", "iron_ingot"}) {
			VANILLA.put(name, new Item(new Item.Properties()));
		}
	}
}
