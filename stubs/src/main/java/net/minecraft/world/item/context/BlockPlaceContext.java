// Stand-in for Minecraft's BlockPlaceContext: places into the clicked block if it is air, else beside the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
	private final BlockPos pos;

	public BlockPlaceContext(UseOnContext context) {
		super(context.m_43723_(), net.minecraft.world.InteractionHand.MAIN_HAND, context.hitResult);
		BlockPos clicked = context.m_8083_();
		pos = m_43725_().m_8055_(clicked).isAir() ? clicked : clicked.m_121945_(hitResult.direction);
	}

	public boolean m_7059_() {
		return m_43725_().m_8055_(pos).isAir();
	}

	@Override
	public BlockPos m_8083_() {
		return pos;
	}

	public Direction m_8125_() {
		return Direction.m_122364_(m_43723_().m_146908_());
	}
}
