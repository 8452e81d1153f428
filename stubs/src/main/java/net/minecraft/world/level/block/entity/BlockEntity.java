// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos f_58858_;
	protected Level f_58857_;

	/**
	 * The state is dropped here; Minecraft keeps it as the entity's block state.
	 */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public BlockPos m_58899_() {
		return f_58858_;
	}

	public void setLevel(Level level) {
		f_58857_ = level;
	}

	/**
	 * Does nothing here; Minecraft marks the chunk as changed and updates comparators.
	 */
	public void m_6596_() {
	}

	protected void m_183515_(CompoundTag tag) {
	}

	public void m_142466_(CompoundTag tag) {
	}

	/** Saves the entity's own data, as Minecraft does for a chunk. */
	public CompoundTag saveWithoutMetadata() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}

	public CompoundTag m_5995_() {
		return new CompoundTag();
	}

	public Packet<ClientGamePacketListener> m_58483_() {
		return null;
	}

	public void handleUpdateTag(CompoundTag tag) {
		m_142466_(tag);
	}

	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
		if (packet.m_131708_() != null) {
			m_142466_(packet.m_131708_());
		}
	}

	public AABB getRenderBoundingBox() {
		return new AABB(f_58858_);
	}
}
