// Stand-in for MAE's PlayingState: moves the runner's time with the clock since this state was made; at the end time, ends the context and goes to the next state.
package com.maydaymemory.mae.control.runner;

import java.util.function.*;

public class PlayingState implements RunnerState {
	private final LongSupplier nanoClock;
	private final Supplier<? extends RunnerState> next;
	private final long startNanos;

	public PlayingState(LongSupplier nanoClock, Supplier<StopState> next) {
		this.nanoClock = nanoClock;
		this.next = next;
		this.startNanos = nanoClock.getAsLong();
	}

	@Override
	public void tick(AnimationRunner runner) {
		float timeS = (nanoClock.getAsLong() - startNanos) / 1.0E9F;
		AnimationContext context = runner.getAnimationContext();
		runner.setTimeS(Math.min(timeS, context.getEndTimeS()));
		if (timeS >= context.getEndTimeS()) {
			context.setEnd(true);
			runner.setState(next.get());
		}
	}
}
