// Stand-in for Minecraft's PreparableReloadListener: run on every resource reload.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
	void reload(ResourceManager manager);
}
