// Stand-in for Blaze3D's VertexConsumer: takes vertices already placed by a pose.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
	/** One vertex at (x, y, z) moved by the pose matrix. */
	void vertex(Matrix4f pose, float x, float y, float z);
}
