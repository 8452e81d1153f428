// Stand-in for MAE's ZYXBoneTransformFactory: makes bone transforms from Euler angles applied in Z, Y, X order.
package com.maydaymemory.mae.basic;

import org.joml.*;

public class ZYXBoneTransformFactory {
	public BoneTransform create(int boneIndex, Vector3fc rotation, Vector3fc translation) {
		Quaternionf quaternion = new Quaternionf().rotationZYX(rotation.z(), rotation.y(), rotation.x());
		return new BoneTransform(boneIndex, new Vector3f(rotation), quaternion, new Vector3f(translation));
	}
}
