// Stand-in for Minecraft's Player: a level, a look, a sneak flag, an inventory and the open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player {
	private final Level level;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	public AbstractContainerMenu f_36096_;
	public float yRot;
	public boolean shiftKeyDown;
	public boolean removed;

	protected Player(Level level) {
		this.level = level;
	}

	public Level m_9236_() {
		return level;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public float m_146908_() {
		return yRot;
	}

	public boolean m_6084_() {
		// Ignores health, which Minecraft also checks.
		return !removed;
	}

	public boolean m_213877_() {
		return removed;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public void m_6915_() {
		// Sets null, while Minecraft falls back to the player's inventory menu.
		f_36096_ = null;
	}
}
