// Stand-in for Forge's OnDatapackSyncEvent: a player joined (or null: every player after a reload).
package net.minecraftforge.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class OnDatapackSyncEvent extends Event {
	private final ServerPlayer player;

	public OnDatapackSyncEvent(ServerPlayer player) {
		this.player = player;
	}

	public ServerPlayer getPlayer() {
		return player;
	}
}
