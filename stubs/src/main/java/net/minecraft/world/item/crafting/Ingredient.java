// Stand-in for Minecraft's Ingredient: a list of item ids ({"item": id} or an array of them).
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;
import com.google.gson.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class Ingredient implements Predicate<ItemStack> {
	private final ItemStack[] items;

	private Ingredient(ItemStack[] items) {
		this.items = items;
	}

	public ItemStack[] m_43908_() {
		return items;
	}

	@Override
	public boolean test(ItemStack stack) {
		for (ItemStack item : items) {
			if (item.m_41720_() == stack.m_41720_()) {
				return true;
			}
		}
		return false;
	}

	public static Ingredient m_43917_(JsonElement json) {
		List<ItemStack> stacks = new ArrayList<>();
		// Only item entries are read, unlike Minecraft, which also takes {"tag": ...}; an empty
		// array here matches nothing, where Minecraft rejects it.
		for (JsonElement entry : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
			String id = entry.getAsJsonObject().get("item").getAsString();
			Item item = BuiltInRegistries.f_257033_.get(new ResourceLocation(id));
			if (item == null) {
				throw new JsonParseException("Unknown item '" + id + "'");
			}
			stacks.add(new ItemStack(item));
		}
		return new Ingredient(stacks.toArray(ItemStack[]::new));
	}

	public void m_43923_(FriendlyByteBuf buf) {
		buf.m_130130_(items.length);
		for (ItemStack item : items) {
			buf.m_130055_(item);
		}
	}

	public static Ingredient m_43940_(FriendlyByteBuf buf) {
		ItemStack[] stacks = new ItemStack[buf.m_130242_()];
		for (int i = 0; i < stacks.length; i++) {
			stacks[i] = buf.m_130267_();
		}
		return new Ingredient(stacks);
	}
}
