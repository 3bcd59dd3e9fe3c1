/*
 * A button that shows its sprite while a finger is down and hides it on release, cancel or a move
 * outside its bounds. A release inside the bounds fires the click listener, and the event is then
 * passed on to ButtonEntity's own handling.
 */
package com.obdeto.goldenminer.entity.button;

import com.obdeto.engine.entity.view.widget.ButtonEntity;

import org.anddev.andengine.input.touch.TouchEvent;

public class ShopItemButton extends ButtonEntity {

	private boolean enabled = true;

	public ShopItemButton(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);

	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * When disabled, visibility is left as it is, so a disabled button keeps whatever state it
	 * last had.
	 */
	private void setState(boolean isTouch) {
		if (enabled)
			setVisible(isTouch);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// There is no visibility guard here, so touches are handled even while the sprite is
		// hidden, as it is between presses.
		if (pSceneTouchEvent.isActionDown()) {
			setState(true);
		} else if (pSceneTouchEvent.isActionCancel()
				|| !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			setState(false);
		} else if (pSceneTouchEvent.isActionUp()) {
			setState(false);
			if (getOnClickListener() != null && enabled) {
				getOnClickListener().onClick(this, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		}

		// The result comes from the parent, after the press, release or click handling above.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}
}
