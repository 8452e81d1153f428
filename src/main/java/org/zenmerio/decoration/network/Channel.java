/*
 * Creates the mod's single SimpleChannel and registers its three message types on it. The protocol
 * supplier and both acceptance checks use the same PROTOCOL value, so a client and server connect
 * only when their protocol strings are equal. Registration runs inside the common setup event's
 * enqueueWork.
 */
package org.zenmerio.decoration.network;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.zenmerio.decoration.YwzjDecoration;
import org.zenmerio.decoration.network.message.ClientDecorationAction;
import org.zenmerio.decoration.network.message.ClientSewingAction;
import org.zenmerio.decoration.network.message.ServerDecorationData;

/**
 * The mod's network channel; every message is registered here during common setup.
 */
public class Channel {
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
			YwzjDecoration.modLocation(YwzjDecoration.CHANNEL),
			() -> YwzjDecoration.PROTOCOL,
			YwzjDecoration.PROTOCOL::equals,
			YwzjDecoration.PROTOCOL::equals);

	@SubscribeEvent
	public static void onCommonSetup(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			// Ids are handed out from 0 in call order, so both sides must register the same
			// messages in the same order; reordering these lines shifts the id of every message
			// after the change.
			int id = 0;
			CHANNEL.registerMessage(id++, ServerDecorationData.class, ServerDecorationData::encode, ServerDecorationData::decode, ServerDecorationData::handle);
			CHANNEL.registerMessage(id++, ClientDecorationAction.class, ClientDecorationAction::encode, ClientDecorationAction::decode, ClientDecorationAction::handle);
			CHANNEL.registerMessage(id++, ClientSewingAction.class, ClientSewingAction::encode, ClientSewingAction::decode, ClientSewingAction::handle);
		});
	}
}
