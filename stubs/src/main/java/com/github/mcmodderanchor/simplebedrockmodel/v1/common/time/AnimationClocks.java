// Stand-in for SimpleBedrockModel's AnimationClocks: nanosecond clocks for animation.
package com.github.mcmodderanchor.simplebedrockmodel.v1.common.time;

import java.util.function.LongSupplier;

public final class AnimationClocks {
	private AnimationClocks() {
	}

	public static LongSupplier client() {
		return System::nanoTime;
	}
}
