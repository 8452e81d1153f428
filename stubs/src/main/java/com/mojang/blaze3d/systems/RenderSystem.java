// Stand-in for Blaze3D's RenderSystem.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static void runAsFancy(Runnable runnable) {
		runnable.run();
	}
}
