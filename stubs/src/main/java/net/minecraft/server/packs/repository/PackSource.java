// Stand-in for Minecraft's PackSource: where a pack comes from.
package net.minecraft.server.packs.repository;

public interface PackSource {
	PackSource f_10528_ = new PackSource() {
	};
}
