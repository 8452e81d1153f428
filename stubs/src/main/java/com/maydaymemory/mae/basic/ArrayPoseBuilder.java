// Stand-in for MAE's ArrayPoseBuilder: collects bone transforms into a Pose; a later one for the same bone wins.
package com.maydaymemory.mae.basic;

import java.util.Arrays;

public class ArrayPoseBuilder {
	private BoneTransform[] transforms = new BoneTransform[0];

	public ArrayPoseBuilder add(BoneTransform transform) {
		if (transform.boneIndex() >= transforms.length) {
			transforms = Arrays.copyOf(transforms, transform.boneIndex() + 1);
		}
		transforms[transform.boneIndex()] = transform;
		return this;
	}

	public Pose build() {
		return new Pose(transforms.clone());
	}
}
