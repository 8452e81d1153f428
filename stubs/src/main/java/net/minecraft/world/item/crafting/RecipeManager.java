// Stand-in for Minecraft's RecipeManager: recipes from data/*/recipes/*.json, each read by the serializer its "type" names.
package net.minecraft.world.item.crafting;

import java.io.Reader;
import java.util.*;
import com.google.gson.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.ResourceManager;

public class RecipeManager {
	private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

	public void load(ResourceManager manager) {
		recipes.clear();
		FileToIdConverter converter = FileToIdConverter.m_246568_("recipes");
		converter.m_246760_(manager).forEach((file, resource) -> {
			ResourceLocation id = converter.m_245273_(file);
			try (Reader reader = resource.m_215508_()) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(new ResourceLocation(json.get("type").getAsString()));
				// A type with no serializer is skipped silently here; Minecraft reports it as an
				// unsupported recipe type.
				if (serializer != null) {
					recipes.put(id, serializer.m_6729_(id, json));
				}
			} catch (Exception e) {
				System.out.println("Parsing error loading recipe " + id + ": " + e);
			}
		});
	}

	/** The client's copy, sent through each recipe's serializer. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public RecipeManager copyThroughNetwork() {
		RecipeManager copy = new RecipeManager();
		recipes.forEach((id, recipe) -> {
			FriendlyByteBuf buf = new FriendlyByteBuf();
			RecipeSerializer serializer = recipe.m_7707_();
			serializer.m_6178_(buf, recipe);
			copy.recipes.put(id, serializer.m_8005_(id, buf));
		});
		return copy;
	}

	public int size() {
		return recipes.size();
	}

	@SuppressWarnings("unchecked")
	public <T extends Recipe<?>> List<T> m_44013_(RecipeType<T> type) {
		List<T> found = new ArrayList<>();
		recipes.values().stream().filter(r -> r.m_6671_() == type).forEach(r -> found.add((T) r));
		return found;
	}

	public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
		return Optional.ofNullable(recipes.get(id));
	}
}
