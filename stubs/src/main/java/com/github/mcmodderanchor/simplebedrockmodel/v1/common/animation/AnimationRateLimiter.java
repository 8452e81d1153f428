// Stand-in for SimpleBedrockModel's AnimationRateLimiter: recomputes a value at most once per interval.
package com.github.mcmodderanchor.simplebedrockmodel.v1.common.animation;

import java.util.function.*;

public class AnimationRateLimiter<T> {
	private final LongSupplier clock;
	private final long intervalNanos;
	private T cached;
	private long lastNanos;
	private boolean valid;

	public AnimationRateLimiter(LongSupplier clock, long intervalNanos) {
		this.clock = clock;
		this.intervalNanos = intervalNanos;
	}

	public T update(Supplier<T> compute) {
		long now = clock.getAsLong();
		if (!valid || now - lastNanos >= intervalNanos) {
			cached = compute.get();
			lastNanos = now;
			valid = true;
		}
		return cached;
	}

	public void reset() {
		valid = false;
		cached = null;
	}
}
