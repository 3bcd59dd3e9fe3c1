/*
 * A button that shrinks to 90% while pressed and fires its click listener on a release inside its
 * bounds, gated by its own enabled flag. It consumes every touch while visible.
 */
package com.obdeto.goldenminer.entity.button;

import com.obdeto.engine.entity.view.widget.ButtonEntity;

import org.anddev.andengine.input.touch.TouchEvent;

public class SelectButton extends ButtonEntity {
	private boolean enabled = true;

	public SelectButton(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (!isVisible()) {
			return false;
		}
		// When disabled, a down event passes through all three tests without effect, because it is
		// inside the bounds and is not an up event.
		if (pSceneTouchEvent.isActionDown()
				&& enabled) {
			setScale(0.9f);
		} else if (pSceneTouchEvent.isActionCancel()
				|| !contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY())) {
			setScale(1f);
		} else if (pSceneTouchEvent.isActionUp()) {
			setScale(1f);
			if (getOnClickListener() != null && enabled) {
				getOnClickListener().onClick(this,
						pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}

		return true;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled=enabled;
	}

}
