/*
 * A cloud sprite that drifts at 15 px/s, reversing direction at the edges of an 800-wide area.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

public class BigCloudSprite extends PackerSprite {

	private PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);
	
	public BigCloudSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.registerUpdateHandler(mPhysicsHandler);
		mPhysicsHandler.setVelocityX(15);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Only the sign of the velocity changes: the cloud turns right once it is fully off the
		// left edge, and turns left once its left edge passes x 800.
		if (mX + this.getWidth() < 0) {
			mPhysicsHandler.setVelocityX(15);
		}else if (mX > 800) {
			mPhysicsHandler.setVelocityX(-15);
		}
	}

}
