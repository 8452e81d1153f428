/*
 * Sends the server's decoration sizes to the client as a map from decoration id to width, length
 * and height. encode writes each entry as the id followed by three floats in that order, and
 * decode must read them back in the same order to rebuild a DecorationData for each id. The
 * handler passes the received map to Decorations.setClientData on the main thread.
 */
package org.zenmerio.decoration.network.message;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

import org.zenmerio.decoration.custom.DecorationData;
import org.zenmerio.decoration.custom.Decorations;

/**
 * Server to client: the decoration sizes the server loaded from data.
 */
public record ServerDecorationData(Map<ResourceLocation, DecorationData> data) {
	public static void encode(ServerDecorationData message, FriendlyByteBuf buf) {
		buf.m_236831_(message.data, FriendlyByteBuf::m_130085_, (out, size) -> {
			out.writeFloat(size.getWidth());
			out.writeFloat(size.getLength());
			out.writeFloat(size.getHeight());
		});
	}

	public static ServerDecorationData decode(FriendlyByteBuf buf) {
		return new ServerDecorationData(buf.m_236847_(FriendlyByteBuf::m_130281_, in -> {
			var size = new DecorationData();
			size.setWidth(in.readFloat());
			size.setLength(in.readFloat());
			size.setHeight(in.readFloat());
			return size;
		}));
	}

	public static void handle(ServerDecorationData message, Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> Decorations.setClientData(message.data));
		context.get().setPacketHandled(true);
	}
}
