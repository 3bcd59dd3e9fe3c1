/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.util.modifier.ease;

/** Springs around 0 at the start and around 1 at the end, reaching 1 exactly at the end. */
public class EaseElasticInOut implements IEaseFunction {
	private static EaseElasticInOut INSTANCE;

	public static EaseElasticInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseElasticInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pDuration <= 0 ? 1 : Math.min(1, pSecondsElapsed / pDuration);
		if (t >= 1) {
			return 1;
		}
		// A damped sine, so values differ from AndEngine's elastic curve.
		double wave = Math.sin(t * Math.PI * 6);
		double damp = t < 0.5f ? t * 2 : (1 - t) * 2;
		return (float) (t + wave * damp * 0.1);
	}
}
