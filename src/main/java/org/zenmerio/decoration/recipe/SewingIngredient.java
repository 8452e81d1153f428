package org.zenmerio.decoration.recipe;

import net.minecraft.world.item.crafting.Ingredient;

/**
 * One material of a sewing recipe: what matches and how many are used.
 */
public record SewingIngredient(Ingredient ingredient, int count) {
}
