// Stand-in for Minecraft's GuiGraphics: a pose stack and a buffer source.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;

public class GuiGraphics {
	private final PoseStack pose = new PoseStack();
	private final MultiBufferSource.BufferSource buffers;

	public GuiGraphics(MultiBufferSource.BufferSource buffers) {
		this.buffers = buffers;
	}

	public PoseStack m_280168_() {
		return pose;
	}

	public MultiBufferSource.BufferSource m_280091_() {
		return buffers;
	}

	public void m_280262_() {
	}

	/**
	 * Empty in this stub, so no clip area is set, unlike Minecraft's enableScissor.
	 */
	public void m_280588_(int x1, int y1, int x2, int y2) {
	}

	public void m_280618_() {
	}
}
