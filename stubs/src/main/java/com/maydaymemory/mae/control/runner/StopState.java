// Stand-in for MAE's StopState: the runner stays where it is.
package com.maydaymemory.mae.control.runner;

public class StopState implements RunnerState {
	@Override
	public void tick(AnimationRunner runner) {
	}
}
