/*
 * Drifts horizontally at 10 units per second, starting leftward. After each engine step it
 * reverses to rightward once its left edge passes x 0, and back to leftward once its right edge
 * passes x 800.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

/**
 * 云朵
 * 
 */
public class SmallCloudSprite extends PackerSprite {

	private PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);

	public SmallCloudSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		registerUpdateHandler(mPhysicsHandler);
		mPhysicsHandler.setVelocityX(-10f);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The parent update runs first, so the checks below see the position after this frame's
		// movement.
		super.onManagedUpdate(pSecondsElapsed);
		if (mX < 0f) {
			mPhysicsHandler.setVelocityX(10f);
		} else if (mX + getWidth() > 800f) {
			mPhysicsHandler.setVelocityX(-10f);
		}
	}
}
