package org.zenmerio.decoration.menu;

import com.sighs.apricityui.screen.ApricityContainerMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.zenmerio.decoration.all.AllMenus;
import org.zenmerio.decoration.blockentity.SewingMachineBlockEntity;

/**
 * Menu of the sewing machine: one output slot that can only be taken from, then the player's
 * inventory as the game's menus hold it: 27 main slots, then the 9 hotbar slots.
 */
public class SewingMachineMenu extends ApricityContainerMenu {
	private final SewingMachineBlockEntity blockEntity;
	private final Container output;

	/**
	 * Client side: the extra data holds the block position; without a block entity there the slot
	 * shows a private empty container.
	 */
	public SewingMachineMenu(int containerId, Inventory inventory, FriendlyByteBuf buf) {
		this(containerId, inventory, inventory.f_35978_.m_9236_().m_7702_(buf.m_130135_()) instanceof SewingMachineBlockEntity found ? found : null);
	}

	public SewingMachineMenu(int containerId, Inventory inventory, SewingMachineBlockEntity blockEntity) {
		super(AllMenus.SEWING_MACHINE.get(), containerId, inventory);
		this.blockEntity = blockEntity;
		this.output = blockEntity != null ? blockEntity.getOutput() : new SimpleContainer(1);
		m_38897_(new Slot(output, 0, 0, 0) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}
		});
		for (int i = 9; i < 36; i++) {
			m_38897_(new Slot(inventory, i, 0, 0));
		}
		for (int i = 0; i < 9; i++) {
			m_38897_(new Slot(inventory, i, 0, 0));
		}
	}

	public Container getOutput() {
		return output;
	}

	/**
	 * Moves the output into the player's inventory slots, hotbar first; what does not fit stays.
	 * Empty when nothing moved, so the shift-click loop stops.
	 */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		if (index != 0 || !m_38853_(0).m_6657_()) {
			return ItemStack.f_41583_;
		}
		Slot slot = m_38853_(0);
		ItemStack stack = slot.m_7993_();
		ItemStack moved = stack.m_41777_();
		if (!m_38903_(stack, 1, f_38839_.size(), true)) {
			return ItemStack.f_41583_;
		}
		slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
		return moved;
	}

	@Override
	public boolean m_6875_(Player player) {
		return blockEntity != null && player.m_9236_().m_7702_(blockEntity.m_58899_()) == blockEntity;
	}
}
