/*
 * Declares the sewing recipe serializer and the sewing recipe type in two deferred registers under
 * the same id, sewing; register attaches both to the mod event bus.
 */
package org.zenmerio.decoration.all;

import static org.zenmerio.decoration.YwzjDecoration.MOD_ID;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.zenmerio.decoration.recipe.SewingRecipe;
import org.zenmerio.decoration.recipe.SewingRecipeSerializer;

public class AllRecipes {
	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MOD_ID);
	public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, MOD_ID);

	public static final RegistryObject<RecipeSerializer<SewingRecipe>> SEWING_SERIALIZER = SERIALIZERS.register("sewing", SewingRecipeSerializer::new);

	/**
	 * The anonymous type only overrides toString, so it prints ywzj_decoration:sewing, the same id
	 * it is registered under.
	 */
	public static final RegistryObject<RecipeType<SewingRecipe>> SEWING = TYPES.register("sewing", () -> new RecipeType<>() {
		public String toString() {
			return MOD_ID + ":sewing";
		}
	});

	public static void register(IEventBus modEventBus) {
		// Both registers must be attached, or one of the two sewing entries never reaches its
		// registry.
		SERIALIZERS.register(modEventBus);
		TYPES.register(modEventBus);
	}
}
