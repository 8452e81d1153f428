// Stand-in for Forge's FMLPaths; the host sets the game dir at boot.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR;

	private static Path gameDir = Path.of(".");

	public static void setGameDir(Path dir) {
		gameDir = dir;
	}

	public Path get() {
		return gameDir;
	}
}
