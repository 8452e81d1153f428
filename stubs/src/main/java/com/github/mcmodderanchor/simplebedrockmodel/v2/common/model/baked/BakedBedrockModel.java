// Stand-in for SimpleBedrockModel's BakedBedrockModel: one geometry's bones, parents first, with cubes and bind pose (1/16 block units); bones the options don't name as animated are folded: no index.
package com.github.mcmodderanchor.simplebedrockmodel.v2.common.model.baked;

import com.github.mcmodderanchor.simplebedrockmodel.v1.common.BoneIndexProvider;
import com.github.mcmodderanchor.simplebedrockmodel.v1.common.resource.pojo.BedrockModelPOJO;
import com.maydaymemory.mae.basic.*;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.world.phys.AABB;
import org.joml.Vector3f;

public class BakedBedrockModel implements BoneIndexProvider {
	/** A cube is {minX, minY, minZ, maxX, maxY, maxZ}. */
	public record Bone(int parent, Vector3f pivot, List<float[]> cubes) {
	}

	private final List<Bone> bones = new ArrayList<>();
	private final Map<String, Integer> indices = new HashMap<>();
	private final Set<String> animatedBones;
	private final ArrayPoseBuilder bindPose = new ArrayPoseBuilder();
	private final Vector3f min = new Vector3f(Float.POSITIVE_INFINITY);
	private final Vector3f max = new Vector3f(Float.NEGATIVE_INFINITY);

	public BakedBedrockModel(BedrockModelPOJO.Geometry geometry, BakerOptions options) {
		this.animatedBones = options.animatedBones;
		// In file order: a parent comes before its children.
		for (BedrockModelPOJO.Bone bone : geometry.bones == null ? List.<BedrockModelPOJO.Bone>of() : geometry.bones) {
			add(bone);
		}
	}

	private void add(BedrockModelPOJO.Bone bone) {
		int index = bones.size();
		int parent = indices.getOrDefault(bone.parent, -1);
		indices.put(bone.name, index);
		List<float[]> cubes = new ArrayList<>();
		for (BedrockModelPOJO.Cube c : bone.cubes == null ? List.<BedrockModelPOJO.Cube>of() : bone.cubes) {
			if (c != null && c.origin != null && c.size != null) {
				Vector3f from = vector(c.origin);
				Vector3f to = vector(c.size).add(from);
				cubes.add(new float[]{from.x, from.y, from.z, to.x, to.y, to.z});
				min.min(from).min(to);
				max.max(from).max(to);
			}
		}
		bones.add(new Bone(parent, vector(bone.pivot), cubes));
		bindPose.add(new ZYXBoneTransformFactory().create(index, vector(bone.rotation).mul((float) Math.PI / 180), new Vector3f()));
	}

	private static Vector3f vector(@Nullable float[] v) {
		return v == null ? new Vector3f() : new Vector3f(v[0], v[1], v[2]);
	}

	@Override
	public int getBoneIndex(String boneName) {
		return animatedBones.contains(boneName) ? indices.getOrDefault(boneName, -1) : -1;
	}

	public List<Bone> getBones() {
		return bones;
	}

	/** Each bone's own rotation and no translation. */
	public Pose getBindPose() {
		return bindPose.build();
	}

	/** Bounds of all cubes before bone transforms, in blocks; null without cubes. */
	@Nullable
	public AABB getBounds() {
		return min.x > max.x ? null : new AABB(min.x / 16, min.y / 16, min.z / 16, max.x / 16, max.y / 16, max.z / 16);
	}
}
