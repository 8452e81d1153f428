/*
 * Builds SewingRecipe objects from recipe JSON and moves them between server and client. The
 * network form is the material count, then each material's ingredient followed by its count, then
 * the result id; m_8005_ must read exactly what m_6178_ writes, in the same order.
 */
package org.zenmerio.decoration.recipe;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Reads {"materials": [{"ingredient": ..., "count": n}, ...], "result": "ns:decoration"}; count
 * defaults to 1.
 */
public class SewingRecipeSerializer implements RecipeSerializer<SewingRecipe> {
	@Override
	public SewingRecipe m_6729_(ResourceLocation id, JsonObject json) {
		// A missing materials key, or one that is not an array, rejects the whole recipe; an empty
		// array passes and gives a recipe with no materials.
		if (!json.has("materials") || !json.get("materials").isJsonArray()) {
			throw new JsonParseException("Missing materials array");
		}
		List<SewingIngredient> materials = new ArrayList<>();
		for (JsonElement element : json.getAsJsonArray("materials")) {
			// getAsJsonObject throws when an element is not an object, which also rejects the
			// recipe.
			JsonObject material = element.getAsJsonObject();
			if (!material.has("ingredient")) {
				throw new JsonParseException("Material without ingredient");
			}
			// With no count key a material needs one item, so {"ingredient": {...}} alone means
			// one matching item.
			int count = material.has("count") ? material.get("count").getAsInt() : 1;
			materials.add(new SewingIngredient(Ingredient.m_43917_(material.get("ingredient")), count));
		}
		// A missing key and a null from the id parse both lead to the same error below.
		ResourceLocation result = json.has("result") ? ResourceLocation.m_135820_(json.get("result").getAsString()) : null;
		if (result == null) {
			throw new JsonParseException("Missing or invalid result");
		}
		return new SewingRecipe(id, materials, result);
	}

	@Override
	public SewingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
		// The material count that m_6178_ writes first sets how many ingredient and count pairs
		// follow.
		int size = buf.m_130242_();
		List<SewingIngredient> materials = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			Ingredient ingredient = Ingredient.m_43940_(buf);
			materials.add(new SewingIngredient(ingredient, buf.m_130242_()));
		}
		return new SewingRecipe(id, materials, buf.m_130281_());
	}

	@Override
	public void m_6178_(FriendlyByteBuf buf, SewingRecipe recipe) {
		buf.m_130130_(recipe.getMaterials().size());
		for (SewingIngredient material : recipe.getMaterials()) {
			material.ingredient().m_43923_(buf);
			buf.m_130130_(material.count());
		}
		// Written last, matching the final read in m_8005_.
		buf.m_130085_(recipe.getDisplayId());
	}
}
