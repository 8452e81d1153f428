// Stand-in for Minecraft's client: the local player and level, the open screen, resources and renderers.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public MultiPlayerGameMode f_91072_;
	public final TextureManager f_90987_ = new TextureManager();
	public Screen f_91080_;
	private final ResourceManager resourceManager;
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
	private final EntityModelSet entityModels = new EntityModelSet();

	public Minecraft(ResourceManager resourceManager) {
		this.resourceManager = resourceManager;
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/**
	 * Gives the screen a fixed 427 by 240 size. Minecraft's setScreen uses the window's scaled
	 * size and first calls removed() on the old screen.
	 */
	public void m_91152_(Screen screen) {
		f_91080_ = screen;
		if (screen != null) {
			screen.m_6575_(this, 427, 240);
		}
	}

	public ResourceManager m_91098_() {
		return resourceManager;
	}

	public BlockEntityRenderDispatcher m_167982_() {
		return blockEntityRenderDispatcher;
	}

	public EntityModelSet m_167973_() {
		return entityModels;
	}
}
