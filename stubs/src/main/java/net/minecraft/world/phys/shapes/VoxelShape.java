// Stand-in for Minecraft's VoxelShape: one box, or none.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public record VoxelShape(AABB bounds) {
	@Override
	public String toString() {
		return bounds == null ? "empty" : bounds.toString();
	}
}
