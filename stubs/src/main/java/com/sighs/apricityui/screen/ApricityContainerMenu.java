// Stand-in for ApricityUI's ApricityContainerMenu: a container menu that keeps the player's inventory.
package com.sighs.apricityui.screen;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class ApricityContainerMenu extends AbstractContainerMenu {
	private final Inventory playerInventory;

	protected ApricityContainerMenu(MenuType<?> type, int containerId, Inventory playerInventory) {
		super(type, containerId);
		this.playerInventory = playerInventory;
	}

	public Inventory getPlayerInventory() {
		return playerInventory;
	}
}
