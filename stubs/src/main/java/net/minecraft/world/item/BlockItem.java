// Stand-in for Minecraft's BlockItem: places its block where the player clicks.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		BlockPlaceContext place = new BlockPlaceContext(context);
		BlockState state = place.m_7059_() ? block.m_5573_(place) : null;
		// Unlike Minecraft, no sound, no setPlacedBy and no block entity data from the stack
		// follow placement.
		if (state == null || !context.m_43725_().m_7731_(place.m_8083_(), state, 11)) {
			return InteractionResult.FAIL;
		}
		if (!context.m_43723_().m_150110_().f_35937_) {
			context.m_43722_().m_41774_(1);
		}
		return InteractionResult.m_19078_(context.m_43725_().m_5776_());
	}

	@Override
	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(block);
		return "block." + id.m_135827_() + "." + id.m_135815_();
	}
}
