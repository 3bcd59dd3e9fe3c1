/*
 * A sprite that acts as a button by feeding its touches to an andengine ClickDetector. The
 * detector decides when a click happened and calls the listener given in
 * setOnClickDetectorListener. Touches reach the detector only while the sprite is visible and
 * enabled.
 */
package com.obdeto.goldenminer.entity.button;

import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ClickDetector;

public class levelButton extends PackerSprite {
	private ClickDetector mClickDetector;
	private ClickDetector.IClickDetectorListener mClickDetectorListener;
	private boolean enabled = true;

	public levelButton(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Before a listener is set, mClickDetector is null and every touch is ignored.
		if (isVisible() && mClickDetector != null && enabled) {
			mClickDetector.onTouchEvent(pSceneTouchEvent);
		}
		// It always returns false, so the touch is never consumed, even when it forms a click.
		return false;
	}

	public void setOnClickDetectorListener(
			ClickDetector.IClickDetectorListener pClickDetectorListener) {
		this.mClickDetectorListener = pClickDetectorListener;
		// The detector is built only on the first call. Later calls update the stored field, while
		// the detector keeps the listener it was constructed with.
		if (mClickDetector == null) {
			mClickDetector = new ClickDetector(mClickDetectorListener);
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
