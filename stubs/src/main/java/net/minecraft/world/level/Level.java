// Stand-in for Minecraft's Level: block states and block entities by position; y <= 0 is stone, the rest air.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter {
	private final boolean clientSide;
	public final Map<BlockPos, BlockState> states = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new TreeMap<>(
			(a, b) -> a.x() != b.x() ? a.x() - b.x() : a.y() != b.y() ? a.y() - b.y() : a.z() - b.z());
	private RecipeManager recipeManager = new RecipeManager();

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return states.getOrDefault(pos, (pos.y() <= 0 ? Blocks.STONE : Blocks.AIR).m_49966_());
	}

	/** Sets the state; a replaced block's onRemove runs on the server; a new EntityBlock gets its block entity. */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old.equals(state)) {
			return false;
		}
		states.put(pos, state);
		// Flags are ignored and no neighbours update; onRemove runs only when the block changes,
		// whereas Minecraft calls it for any state change on the server.
		if (old.m_60734_() != state.m_60734_()) {
			if (!clientSide) {
				old.m_60734_().m_6810_(old, this, pos, state, false);
			}
			blockEntities.remove(pos);
			BlockEntity blockEntity;
			if (state.m_60734_() instanceof EntityBlock entityBlock && (blockEntity = entityBlock.m_142194_(pos, state)) != null) {
				blockEntity.setLevel(this);
				blockEntities.put(pos, blockEntity);
			}
		}
		return true;
	}

	/**
	 * Does nothing here; Minecraft sends the block change to clients.
	 */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public RecipeManager m_7465_() {
		return recipeManager;
	}

	public void setRecipeManager(RecipeManager recipeManager) {
		this.recipeManager = recipeManager;
	}

	public RegistryAccess m_9598_() {
		return RegistryAccess.f_243945_;
	}
}
