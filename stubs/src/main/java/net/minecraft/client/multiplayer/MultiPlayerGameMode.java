// Stand-in for Minecraft's MultiPlayerGameMode: a menu click runs on the client's menu and the server's.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
	public void m_171799_(int containerId, int slot, int button, ClickType type, Player player) {
		if (player.f_36096_ == null || player.f_36096_.f_38840_ != containerId) {
			return;
		}
		player.f_36096_.m_150399_(slot, button, type, player);
		ServerPlayer server = MinecraftServer.current().players.get(0);
		if (server.f_36096_ != null && server.f_36096_.f_38840_ == containerId) {
			server.f_36096_.m_150399_(slot, button, type, server);
		}
	}
}
