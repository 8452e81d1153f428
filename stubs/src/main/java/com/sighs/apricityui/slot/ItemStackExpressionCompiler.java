// Stand-in for ApricityUI's ItemStackExpressionCompiler: an item stack as "item_id count" text.
package com.sighs.apricityui.slot;

import net.minecraft.world.item.ItemStack;

public class ItemStackExpressionCompiler {
	public static String serialize(ItemStack stack) {
		return stack.m_41720_() + " " + stack.m_41613_();
	}
}
