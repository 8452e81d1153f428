// Stand-in for Minecraft's TextureManager: registered textures by location.
package net.minecraft.client.renderer.texture;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	public final Map<ResourceLocation, AbstractTexture> textures = new LinkedHashMap<>();

	public void m_118495_(ResourceLocation location, AbstractTexture texture) {
		textures.put(location, texture);
	}
}
