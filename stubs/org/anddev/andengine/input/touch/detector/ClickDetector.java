/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.input.touch.detector;

import org.anddev.andengine.input.touch.TouchEvent;

/** Reports a release that follows a press it saw. */
public class ClickDetector {
	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, TouchEvent pTouchEvent);
	}

	private final IClickDetectorListener mListener;
	private boolean mPressed;

	public ClickDetector(IClickDetectorListener pListener) {
		mListener = pListener;
	}

	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		if (pTouchEvent.isActionDown()) {
			mPressed = true;
		} else if (pTouchEvent.isActionUp() && mPressed) {
			mPressed = false;
			// No time limit here, unlike AndEngine, whose ClickDetector ignores long presses.
			mListener.onClick(this, pTouchEvent);
			return true;
		} else if (pTouchEvent.isActionCancel()) {
			mPressed = false;
		}
		return false;
	}
}
