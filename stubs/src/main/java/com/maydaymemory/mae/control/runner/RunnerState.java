// Stand-in for MAE's runner state: what a runner does on each tick.
package com.maydaymemory.mae.control.runner;

public interface RunnerState {
	void tick(AnimationRunner runner);
}
