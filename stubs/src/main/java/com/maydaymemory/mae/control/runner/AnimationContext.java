// Stand-in for MAE's AnimationContext: an animation's end time and whether it has ended.
package com.maydaymemory.mae.control.runner;

public class AnimationContext {
	private final float endTimeS;
	private boolean end;

	public AnimationContext(float endTimeS) {
		this.endTimeS = endTimeS;
	}

	public float getEndTimeS() {
		return endTimeS;
	}

	public boolean isEnd() {
		return end;
	}

	public void setEnd(boolean end) {
		this.end = end;
	}
}
