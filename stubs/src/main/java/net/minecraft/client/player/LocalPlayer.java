// Stand-in for Minecraft's LocalPlayer: the client's player; closing its menu closes the server's too.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ClientPacketListener f_108617_ = new ClientPacketListener();

	public LocalPlayer(ClientLevel level) {
		super(level);
	}

	@Override
	public void m_6915_() {
		super.m_6915_();
		MinecraftServer.current().players.get(0).m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}
}
