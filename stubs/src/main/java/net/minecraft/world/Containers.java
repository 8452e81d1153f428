// Stand-in for Minecraft's Containers: dropped contents go where the example's break puts drops, the player's inventory.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class Containers {
	public static void m_19002_(Level level, BlockPos pos, Container container) {
		for (int i = 0; i < container.m_6643_(); i++) {
			MinecraftServer.current().players.get(0).m_150109_().m_36054_(container.m_8020_(i).m_41777_());
		}
	}
}
