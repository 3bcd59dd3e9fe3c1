/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.input.touch.detector;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Once the finger has moved more than a few pixels from where it went down, each move reports the
 * distance since the last reported event, and the release reports once more.
 */
public class ScrollDetector {
	public interface IScrollDetectorListener {
		void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY);
	}

	private static final float TRIGGER_DISTANCE = 10;

	private final IScrollDetectorListener mListener;
	private float mDownX, mDownY;
	private float mLastX, mLastY;
	private boolean mTriggered;

	public ScrollDetector(IScrollDetectorListener pListener) {
		mListener = pListener;
	}

	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		float x = pTouchEvent.getX(), y = pTouchEvent.getY();
		if (pTouchEvent.isActionDown()) {
			mDownX = mLastX = x;
			mDownY = mLastY = y;
			mTriggered = false;
		} else if (pTouchEvent.isActionMove()) {
			if (!mTriggered && Math.hypot(x - mDownX, y - mDownY) > TRIGGER_DISTANCE) {
				mTriggered = true;
			}
			if (mTriggered) {
				report(pTouchEvent, x, y);
			}
		} else if (pTouchEvent.isActionUp() || pTouchEvent.isActionCancel()) {
			if (mTriggered) {
				mTriggered = false;
				report(pTouchEvent, x, y);
			}
		}
		return true;
	}

	private void report(TouchEvent pTouchEvent, float pX, float pY) {
		float dx = pX - mLastX, dy = pY - mLastY;
		mLastX = pX;
		mLastY = pY;
		mListener.onScroll(this, pTouchEvent, dx, dy);
	}
}
