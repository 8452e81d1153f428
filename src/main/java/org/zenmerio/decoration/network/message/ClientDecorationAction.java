/*
 * Carries a block position and a seven-float transform from client to server and applies it there.
 * encode writes the position, then the floats from DecorationAction.values(); decode reads them
 * back in that order and rebuilds the action with DecorationAction.of. On the server thread, the
 * handler updates the decoration block entity at that position and sends a block update.
 */
package org.zenmerio.decoration.network.message;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;

import org.zenmerio.decoration.blockentity.DecorationBlockEntity;
import org.zenmerio.decoration.pojo.DecorationAction;

/**
 * Client to server: the new transform of the decoration block at pos, from the settings screen.
 */
public record ClientDecorationAction(BlockPos pos, DecorationAction action) {
	public static void encode(ClientDecorationAction message, FriendlyByteBuf buf) {
		buf.m_130064_(message.pos);
		for (float value : message.action.values()) {
			buf.writeFloat(value);
		}
	}

	public static ClientDecorationAction decode(FriendlyByteBuf buf) {
		BlockPos pos = buf.m_130135_();
		// Seven to match the length of DecorationAction.values(); no count is written, so both
		// ends must agree on it.
		float[] values = new float[7];
		for (int i = 0; i < values.length; i++) {
			values[i] = buf.readFloat();
		}
		return new ClientDecorationAction(pos, DecorationAction.of(values));
	}

	public static void handle(ClientDecorationAction message, Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> {
			ServerPlayer sender = context.get().getSender();
			Level level = sender.m_9236_();
			// A position that no longer holds a decoration block entity is ignored.
			if (level.m_7702_(message.pos) instanceof DecorationBlockEntity decoration) {
				decoration.applyUpdate(message.action);
				BlockState state = level.m_8055_(message.pos);
				// Same state as old and new with flag 3 sends the update to clients without
				// changing the block.
				level.m_7260_(message.pos, state, state, 3);
			}
		});
		context.get().setPacketHandled(true);
	}
}
