// Stand-in for Blaze3D's PoseStack: a stack of JOML pose matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

/**
 * Keeps only the pose matrix for each level, while Minecraft's PoseStack also tracks a normal
 * matrix for each one.
 */
public class PoseStack {
	private final Deque<Matrix4f> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.push(new Matrix4f());
	}

	public void m_85836_() {
		stack.push(new Matrix4f(stack.peek()));
	}

	public void m_85849_() {
		stack.pop();
	}

	public void m_85837_(double x, double y, double z) {
		stack.peek().translate((float) x, (float) y, (float) z);
	}

	public void m_85841_(float x, float y, float z) {
		stack.peek().scale(x, y, z);
	}

	public void m_252781_(Quaternionf rotation) {
		stack.peek().rotate(rotation);
	}

	public void m_252931_(Matrix4f matrix) {
		stack.peek().mul(matrix);
	}

	/** The current pose matrix. */
	public Matrix4f pose() {
		return stack.peek();
	}
}
