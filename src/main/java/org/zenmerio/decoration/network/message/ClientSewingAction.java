/*
 * Asks the server to sew one recipe in the sewing machine menu the player has open. The message
 * carries the menu's container id and the recipe id. The handler checks that the player's open
 * menu is a SewingMachineMenu with that id, looks the recipe up in the level's recipe manager,
 * and, if it is a SewingRecipe, sew takes the planned materials from the player's inventory and
 * fills the menu's output slot.
 */
package org.zenmerio.decoration.network.message;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import org.zenmerio.decoration.menu.SewingMachineMenu;
import org.zenmerio.decoration.recipe.SewingRecipe;

/**
 * Client to server: sew the given recipe in the open sewing machine menu.
 */
public record ClientSewingAction(int containerId, ResourceLocation recipeId) {
	public static void encode(ClientSewingAction message, FriendlyByteBuf buf) {
		buf.m_130130_(message.containerId);
		buf.m_130085_(message.recipeId);
	}

	public static ClientSewingAction decode(FriendlyByteBuf buf) {
		return new ClientSewingAction(buf.m_130242_(), buf.m_130281_());
	}

	public static void handle(ClientSewingAction message, Supplier<NetworkEvent.Context> context) {
		ServerPlayer sender = context.get().getSender();
		context.get().enqueueWork(() -> {
			// A container id from an earlier menu, say one closed before the packet arrived, fails
			// this check and nothing is sewn.
			if (sender.f_36096_ instanceof SewingMachineMenu menu && menu.f_38840_ == message.containerId) {
				sender.m_9236_().m_7465_().m_44043_(message.recipeId)
						.ifPresent(recipe -> {
							if (recipe instanceof SewingRecipe sewing) {
								sew(sewing, menu.getOutput(), sender.m_150109_());
							}
						});
			}
		});
		context.get().setPacketHandled(true);
	}

	// Nothing happens unless the decoration is registered on this side, the output is free and
	// every material is there.
	private static void sew(SewingRecipe recipe, Container output, Inventory inventory) {
		ItemStack result = recipe.m_8043_(RegistryAccess.f_243945_).m_41777_();
		if (result.m_41619_() || !output.m_8020_(0).m_41619_()) {
			return;
		}
		// The whole plan is worked out before anything is removed, so a short inventory leaves
		// every stack untouched.
		Map<Integer, Integer> plan = recipe.planConsumption(inventory);
		if (plan == null) {
			return;
		}
		// Each entry removes amount items from that main inventory slot; planning never assigns a
		// slot more than it held.
		plan.forEach((slot, amount) -> inventory.f_35974_.get(slot).m_41774_(amount));
		output.m_6836_(0, result);
	}
}
