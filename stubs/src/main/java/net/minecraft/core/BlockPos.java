// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	public BlockPos m_121945_(Direction direction) {
		return new BlockPos(x + direction.dx, y + direction.dy, z + direction.dz);
	}

	/**
	 * Prints "x y z", while Minecraft prints named fields such as BlockPos{x=1, y=2, z=3}.
	 */
	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
