// Stand-in for Minecraft's MultiBufferSource; BufferSource records the vertices drawn per texture.
package net.minecraft.client.renderer;

import java.util.*;
import org.joml.Vector3f;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	/**
	 * Records the posed position of each vertex under its render type instead of drawing it.
	 */
	class BufferSource implements MultiBufferSource {
		public final Map<RenderType, List<Vector3f>> vertices = new LinkedHashMap<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			List<Vector3f> list = vertices.computeIfAbsent(type, t -> new ArrayList<>());
			return (pose, x, y, z) -> list.add(pose.transformPosition(x, y, z, new Vector3f()));
		}
	}
}
