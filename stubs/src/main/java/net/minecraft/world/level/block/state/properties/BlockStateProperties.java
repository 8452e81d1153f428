// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
	/**
	 * Holds only a name; Minecraft's FACING also lists its six directions.
	 */
	public static final DirectionProperty f_61374_ = new DirectionProperty("facing");
}
