package org.zenmerio.decoration.pojo;

/**
 * A decoration block's whole transform as sent from the settings screen: scale, offsets and
 * rotations in degrees.
 */
public class DecorationAction {
	public float scale = 1.0f;
	public float xOffset;
	public float yOffset;
	public float zOffset;
	public float xRot;
	public float yRot;
	public float zRot;

	public DecorationAction(float scale, float xOffset, float yOffset, float zOffset, float xRot, float yRot, float zRot) {
		this.scale = scale;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.zOffset = zOffset;
		this.xRot = xRot;
		this.yRot = yRot;
		this.zRot = zRot;
	}

	public float[] values() {
		return new float[] {scale, xOffset, yOffset, zOffset, xRot, yRot, zRot};
	}

	public static DecorationAction of(float[] v) {
		return new DecorationAction(v[0], v[1], v[2], v[3], v[4], v[5], v[6]);
	}
}
