/*
 * A button that shrinks to 90% while pressed and fires its click listener when released inside its
 * bounds, unless it is hidden or disabled. Unlike the other scaling buttons, it never consumes the
 * touch event.
 */
package com.obdeto.goldenminer.entity.button;

import com.obdeto.engine.entity.view.widget.ButtonEntity;

import org.anddev.andengine.input.touch.TouchEvent;

public class ScaleButtonSprite extends ButtonEntity {
	
	private boolean enabled = true;

	public ScaleButtonSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (!isVisible()) {
			return false;
		}
		if (pSceneTouchEvent.isActionDown()&&enabled) {
			setScale(0.9f);
		} else if (pSceneTouchEvent.isActionCancel() || !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			setScale(1f);
		} else if (pSceneTouchEvent.isActionUp()) {
			setScale(1f);
			if (getOnClickListener() != null&&enabled) {
				getOnClickListener().onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}

		// Returning false even after a click leaves the event unhandled from the engine's point of
		// view.
		return false;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled=enabled;
	}

}
