// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import net.minecraft.world.flag.FeatureFlagSet;

public class ClientPacketListener {
	/**
	 * Builds a new FeatureFlagSet on each call instead of returning the features the server sent,
	 * as Minecraft does.
	 */
	public FeatureFlagSet m_247016_() {
		return new FeatureFlagSet();
	}
}
