// Stand-in for SimpleBedrockModel's BakedModelInstance: a baked model with its own pose; draws each cube as 6 quads in block units.
package com.github.mcmodderanchor.simplebedrockmodel.v2.common.model.runtime;

import com.github.mcmodderanchor.simplebedrockmodel.v2.common.model.baked.BakedBedrockModel;
import com.maydaymemory.mae.basic.*;
import com.mojang.blaze3d.vertex.*;
import java.util.List;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.world.phys.AABB;
import org.joml.*;

public class BakedModelInstance {
	/** Cube corners of the 6 faces; bit 1 picks max x, bit 2 max y, bit 4 max z. */
	private static final int[] FACES = {0, 4, 6, 2, 1, 3, 7, 5, 0, 1, 5, 4, 2, 6, 7, 3, 0, 2, 3, 1, 4, 5, 7, 6};

	private final BakedBedrockModel model;
	private final Pose bindPose;
	private Pose pose;

	public BakedModelInstance(BakedBedrockModel model) {
		this.model = model;
		this.bindPose = model.getBindPose();
		this.pose = bindPose;
	}

	public Pose getBindPose() {
		return bindPose;
	}

	public void applyPose(Pose pose) {
		this.pose = pose;
	}

	public void resetPose() {
		this.pose = bindPose;
	}

	public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight) {
		corners(v -> consumer.vertex(poseStack.pose(), v.x, v.y, v.z));
	}

	/** Bounds of the current pose as drawn, in blocks; null without cubes. */
	@Nullable
	public AABB getBounds() {
		Vector3f min = new Vector3f(Float.POSITIVE_INFINITY);
		Vector3f max = new Vector3f(Float.NEGATIVE_INFINITY);
		corners(v -> {
			min.min(v);
			max.max(v);
		});
		return min.x > max.x ? null : new AABB(min.x, min.y, min.z, max.x, max.y, max.z);
	}

	/** Each face's corners in blocks, moved by the bone matrix: parent's, then the pose's translation, then a rotation about the pivot. */
	private void corners(Consumer<Vector3f> out) {
		List<BakedBedrockModel.Bone> bones = model.getBones();
		Matrix4f[] matrices = new Matrix4f[bones.size()];
		for (int i = 0; i < matrices.length; i++) {
			BakedBedrockModel.Bone bone = bones.get(i);
			BoneTransform t = pose.get(i) != null ? pose.get(i) : bindPose.get(i);
			Vector3f pivot = new Vector3f(bone.pivot()).div(16);
			matrices[i] = new Matrix4f(bone.parent() < 0 ? new Matrix4f() : matrices[bone.parent()])
					.translate(t.translation().div(16, new Vector3f()).add(pivot))
					.rotate(t.quaternion())
					.translate(pivot.negate());
			for (float[] c : bone.cubes()) {
				for (int corner : FACES) {
					out.accept(matrices[i].transformPosition(c[(corner & 1) * 3] / 16, c[1 + (corner >> 1 & 1) * 3] / 16, c[2 + (corner >> 2 & 1) * 3] / 16, new Vector3f()));
				}
			}
		}
	}
}
