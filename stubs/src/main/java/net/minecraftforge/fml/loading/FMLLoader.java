// Stand-in for Forge's FMLLoader: the dist this process runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLLoader {
	public static Dist getDist() {
		return FMLEnvironment.dist;
	}
}
