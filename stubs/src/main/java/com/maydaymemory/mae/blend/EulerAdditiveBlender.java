// Stand-in for MAE's EulerAdditiveBlender: adds one pose's Euler rotations and translations onto another.
package com.maydaymemory.mae.blend;

import com.maydaymemory.mae.basic.Pose;

public interface EulerAdditiveBlender {
	Pose blend(Pose base, Pose additive);
}
