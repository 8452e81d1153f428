// Stand-in for Minecraft's Blocks: the two plain blocks of the world.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_(), true);
	public static final Block STONE = new Block(BlockBehaviour.Properties.m_284310_());
}
