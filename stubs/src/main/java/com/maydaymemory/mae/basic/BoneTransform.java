// Stand-in for MAE's bone transform: one bone's Euler rotation (radians), the same as a quaternion, and a translation.
package com.maydaymemory.mae.basic;

import org.joml.*;

public record BoneTransform(int boneIndex, Vector3fc rotation, Quaternionfc quaternion, Vector3fc translation) {
}
