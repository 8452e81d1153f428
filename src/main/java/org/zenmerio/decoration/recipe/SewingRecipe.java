package org.zenmerio.decoration.recipe;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.zenmerio.decoration.all.AllItems;
import org.zenmerio.decoration.all.AllRecipes;

/**
 * Sews a decoration from materials taken out of the player's inventory.
 */
public class SewingRecipe implements Recipe<Container> {
	private final ResourceLocation id;
	private final List<SewingIngredient> materials;
	private final ResourceLocation displayId;

	public SewingRecipe(ResourceLocation id, List<SewingIngredient> materials, ResourceLocation displayId) {
		this.id = id;
		this.materials = List.copyOf(materials);
		this.displayId = displayId;
	}

	public List<SewingIngredient> getMaterials() {
		return materials;
	}

	public ResourceLocation getDisplayId() {
		return displayId;
	}

	/**
	 * Which inventory slots give how many items (slot index to amount), or null when the inventory
	 * falls short. Materials take greedily in order from what earlier materials left, so one stack
	 * is never counted twice.
	 */
	public Map<Integer, Integer> planConsumption(Inventory inventory) {
		List<ItemStack> items = inventory.f_35974_;
		int[] left = new int[items.size()];
		for (int i = 0; i < left.length; i++) {
			left[i] = items.get(i).m_41613_();
		}
		Map<Integer, Integer> plan = new LinkedHashMap<>();
		for (SewingIngredient material : materials) {
			int needed = material.count();
			for (int i = 0; i < left.length && needed > 0; i++) {
				if (left[i] > 0 && material.ingredient().test(items.get(i))) {
					int taken = Math.min(needed, left[i]);
					left[i] -= taken;
					needed -= taken;
					plan.merge(i, taken, Integer::sum);
				}
			}
			if (needed > 0) {
				return null;
			}
		}
		return plan;
	}

	/** Only a player inventory can hold the materials. */
	@Override
	public boolean m_5818_(Container container, Level level) {
		return container instanceof Inventory inventory && planConsumption(inventory) != null;
	}

	@Override
	public ItemStack m_5874_(Container container, RegistryAccess access) {
		return m_8043_(access).m_41777_();
	}

	@Override
	public boolean m_8004_(int width, int height) {
		return true;
	}

	/** Empty when the decoration is not loaded. */
	@Override
	public ItemStack m_8043_(RegistryAccess access) {
		return AllItems.createDecorationItemStack(displayId);
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return AllRecipes.SEWING_SERIALIZER.get();
	}

	@Override
	public RecipeType<?> m_6671_() {
		return AllRecipes.SEWING.get();
	}
}
