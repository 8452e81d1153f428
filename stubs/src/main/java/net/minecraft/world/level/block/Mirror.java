// Stand-in for Minecraft's Mirror.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	public Rotation m_54846_(Direction direction) {
		// Any direction whose isXAxis is false counts for LEFT_RIGHT here; Minecraft counts only
		// the Z axis.
		if (this == NONE || direction.isXAxis() != (this == FRONT_BACK)) {
			return Rotation.NONE;
		}
		return Rotation.CLOCKWISE_180;
	}
}
