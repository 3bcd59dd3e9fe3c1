/*
 * A button that shrinks to 90% while pressed and fires its click listener when released inside its
 * bounds. It responds only while visible and enabled.
 */
package com.obdeto.goldenminer.entity.button;

import com.obdeto.engine.entity.view.widget.ButtonEntity;

import org.anddev.andengine.input.touch.TouchEvent;

public class NextLevelButtonSprite extends ButtonEntity {
	private boolean enabled = true;

	public NextLevelButtonSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// When invisible, it returns false so the touch is not consumed.
		if (!isVisible()) {
			return false;
		}
		// When disabled, a down event falls to the next test: it is not a cancel and is inside the
		// bounds, so nothing changes.
		if (pSceneTouchEvent.isActionDown() && enabled) {
			setScale(0.9f);
		} else if (pSceneTouchEvent.isActionCancel()
				|| !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			setScale(1f);
		} else if (pSceneTouchEvent.isActionUp()) {
			setScale(1f);
			if (getOnClickListener() != null && enabled) {
				getOnClickListener().onClick(this, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		}

		// A visible button consumes every touch it receives, including those while it is disabled.
		return true;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
