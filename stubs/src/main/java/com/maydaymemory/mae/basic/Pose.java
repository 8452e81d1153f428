// Stand-in for MAE's Pose: bone transforms by bone index.
package com.maydaymemory.mae.basic;

import java.util.*;
import javax.annotation.Nullable;

public final class Pose {
	private final BoneTransform[] transforms;

	public Pose(BoneTransform[] transforms) {
		this.transforms = transforms;
	}

	@Nullable
	public BoneTransform get(int boneIndex) {
		return boneIndex >= 0 && boneIndex < transforms.length ? transforms[boneIndex] : null;
	}

	public List<BoneTransform> getTransforms() {
		return Arrays.stream(transforms).filter(Objects::nonNull).toList();
	}
}
