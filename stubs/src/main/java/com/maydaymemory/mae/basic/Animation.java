// Stand-in for MAE's animation: gives a pose at a time in seconds.
package com.maydaymemory.mae.basic;

public interface Animation {
	Pose evaluate(float timeS);
}
