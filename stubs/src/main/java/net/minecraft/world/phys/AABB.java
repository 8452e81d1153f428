// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
	public final double minX;
	public final double minY;
	public final double minZ;
	public final double maxX;
	public final double maxY;
	public final double maxZ;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2);
		minY = Math.min(y1, y2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxY = Math.max(y1, y2);
		maxZ = Math.max(z1, z2);
	}

	public AABB(BlockPos pos) {
		this(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1);
	}

	public AABB m_82400_(double amount) {
		return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
	}

	public Vec3 m_82399_() {
		return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
	}

	public double m_82362_() {
		return maxX - minX;
	}

	public double m_82376_() {
		return maxY - minY;
	}

	public double m_82385_() {
		return maxZ - minZ;
	}

	/**
	 * Formats to four decimals, unlike Minecraft's AABB[...] -> [...] form.
	 */
	@Override
	public String toString() {
		return String.format("%.4f %.4f %.4f .. %.4f %.4f %.4f", minX, minY, minZ, maxX, maxY, maxZ);
	}
}
