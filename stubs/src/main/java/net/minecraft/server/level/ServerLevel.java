// Stand-in for Minecraft's ServerLevel: copies block changes and block entity packets to the client level, if any.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	public ClientLevel client;

	public ServerLevel() {
		super(false);
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		boolean changed = super.m_7731_(pos, state, flags);
		if (changed && client != null) {
			client.m_7731_(pos, state, flags);
		}
		return changed;
	}

	@Override
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		if (client == null) {
			return;
		}
		client.m_7731_(pos, newState, flags);
		BlockEntity server = m_7702_(pos);
		BlockEntity local = client.m_7702_(pos);
		if (server != null && local != null && server.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
			// The packet is delivered at once in process, while Minecraft batches changes and
			// sends them to watching players during the chunk tick.
			local.onDataPacket(new Connection(), packet);
		}
	}
}
