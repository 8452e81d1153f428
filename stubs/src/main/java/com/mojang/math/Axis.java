// Stand-in for Mojang's Axis: rotations about the unit axes.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@FunctionalInterface
public interface Axis {
	Axis f_252529_ = deg -> new Quaternionf().rotationAxis((float) Math.toRadians(deg), new Vector3f(1, 0, 0));
	Axis f_252436_ = deg -> new Quaternionf().rotationAxis((float) Math.toRadians(deg), new Vector3f(0, 1, 0));
	Axis f_252392_ = deg -> new Quaternionf().rotationAxis((float) Math.toRadians(deg), new Vector3f(0, -1, 0));
	Axis f_252403_ = deg -> new Quaternionf().rotationAxis((float) Math.toRadians(deg), new Vector3f(0, 0, 1));

	/**
	 * The constants here take degrees, while Minecraft's Axis constants take radians and turn
	 * degrees into radians in a default method.
	 */
	Quaternionf m_252977_(float degrees);
}
