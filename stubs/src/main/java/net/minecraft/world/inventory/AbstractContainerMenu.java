// Stand-in for Minecraft's AbstractContainerMenu: slots, and clicks on them (a shift-click moves a stack).
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final int f_38840_;
	private final MenuType<?> menuType;
	public final List<Slot> f_38839_ = new ArrayList<>();

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	public MenuType<?> getType() {
		return menuType;
	}

	protected Slot m_38897_(Slot slot) {
		f_38839_.add(slot);
		return slot;
	}

	public Slot m_38853_(int index) {
		return f_38839_.get(index);
	}

	/** Merges into slots start..end-1 with the same item, then into empty ones; true if any moved. */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		int before = stack.m_41613_();
		for (int pass = 0; pass < 2; pass++) {
			for (int k = start; k < end && !stack.m_41619_(); k++) {
				Slot slot = m_38853_(reverse ? start + end - 1 - k : k);
				ItemStack held = slot.m_7993_();
				if (pass == 0 && !held.m_41619_() && ItemStack.isSameItemSameTags(held, stack)) {
					int moved = Math.min(stack.m_41613_(), held.m_41720_().getMaxStackSize() - held.m_41613_());
					held.m_41764_(held.m_41613_() + moved);
					stack.m_41774_(moved);
				} else if (pass == 1 && held.m_41619_() && slot.m_5857_(stack)) {
					// Empty slots take the whole stack, while Minecraft caps it at the slot's
					// limit.
					slot.m_5852_(stack.m_41777_());
					stack.m_41764_(0);
				}
			}
		}
		return stack.m_41613_() != before;
	}

	public abstract ItemStack m_7648_(Player player, int index);

	public abstract boolean m_6875_(Player player);

	public void m_150399_(int slot, int button, ClickType type, Player player) {
		if (type == ClickType.QUICK_MOVE) {
			// Called once, while Minecraft repeats it as long as the slot still holds the returned
			// item.
			m_7648_(player, slot);
		}
	}
}
