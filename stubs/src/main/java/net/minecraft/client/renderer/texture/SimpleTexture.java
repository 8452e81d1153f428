// Stand-in for Minecraft's SimpleTexture: a texture registered by its resource location; nothing is read or drawn.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class SimpleTexture extends AbstractTexture {
	public SimpleTexture(ResourceLocation location) {
	}
}
