/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.util.modifier.ease;

/** Bounces up from 0 in the first half and settles on 1 in the second. */
public class EaseBounceInOut implements IEaseFunction {
	private static EaseBounceInOut INSTANCE;

	public static EaseBounceInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBounceInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pDuration <= 0 ? 1 : Math.min(1, pSecondsElapsed / pDuration);
		if (t < 0.5f) {
			return (1 - bounceOut(1 - 2 * t)) * 0.5f;
		}
		return bounceOut(2 * t - 1) * 0.5f + 0.5f;
	}

	/**
	 * Own arc curve, so values differ from AndEngine's bounce.
	 */
	private static float bounceOut(float t) {
		// Three arcs of falling height: a quick rise, then two smaller bounces that end on 1.
		if (t < 0.5f) {
			return 4 * t * t;
		} else if (t < 0.8f) {
			float d = t - 0.65f;
			return 1 - 0.09f + 4 * d * d;
		}
		float d = t - 0.9f;
		return 1 - 0.04f + 4 * d * d;
	}
}
