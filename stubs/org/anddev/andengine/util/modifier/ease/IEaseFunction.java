/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** Maps the elapsed part of a duration to a progress, 0 at the start and 1 at the end. */
	float getPercentage(float pSecondsElapsed, float pDuration);

	IEaseFunction LINEAR = new IEaseFunction() {
		@Override
		public float getPercentage(float pSecondsElapsed, float pDuration) {
			return pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
		}
	};
}
