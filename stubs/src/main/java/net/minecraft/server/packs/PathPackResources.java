// Stand-in for Minecraft's PathPackResources: a pack's files in a folder.
package net.minecraft.server.packs;

import java.nio.file.Path;

public class PathPackResources {
	public final Path root;

	public PathPackResources(String name, Path root, boolean builtin) {
		this.root = root;
	}
}
