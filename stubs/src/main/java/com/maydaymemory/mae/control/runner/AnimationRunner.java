// Stand-in for MAE's AnimationRunner: plays an animation through its state; evaluate gives the pose at the current time.
package com.maydaymemory.mae.control.runner;

import com.maydaymemory.mae.basic.*;

public class AnimationRunner {
	private final Animation animation;
	private final AnimationContext context;
	private RunnerState state = new StopState();
	private float timeS;

	public AnimationRunner(Animation animation, AnimationContext context) {
		this.animation = animation;
		this.context = context;
	}

	public void setState(RunnerState state) {
		this.state = state;
	}

	public void tick() {
		state.tick(this);
	}

	public Pose evaluate() {
		return animation.evaluate(timeS);
	}

	public AnimationContext getAnimationContext() {
		return context;
	}

	public void setTimeS(float timeS) {
		this.timeS = timeS;
	}
}
