/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.engine.handler.physics;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;

/** Moves its entity by a velocity that an acceleration changes, in pixels per second. */
public class PhysicsHandler implements IUpdateHandler {
	private final IEntity mEntity;
	private boolean mEnabled = true;
	private float mVelocityX, mVelocityY;
	private float mAccelerationX, mAccelerationY;

	public PhysicsHandler(IEntity pEntity) {
		mEntity = pEntity;
	}

	public boolean isEnabled() {
		return mEnabled;
	}

	public void setEnabled(boolean pEnabled) {
		mEnabled = pEnabled;
	}

	public float getVelocityX() {
		return mVelocityX;
	}

	public float getVelocityY() {
		return mVelocityY;
	}

	public void setVelocityX(float pVelocityX) {
		mVelocityX = pVelocityX;
	}

	public void setVelocityY(float pVelocityY) {
		mVelocityY = pVelocityY;
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	public void setAccelerationX(float pAccelerationX) {
		mAccelerationX = pAccelerationX;
	}

	public void setAccelerationY(float pAccelerationY) {
		mAccelerationY = pAccelerationY;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mEnabled) {
			onUpdate(pSecondsElapsed, mEntity);
		}
	}

	protected void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		mVelocityX += mAccelerationX * pSecondsElapsed;
		mVelocityY += mAccelerationY * pSecondsElapsed;
		// Unlike AndEngine's PhysicsHandler, which calls setPosition only when a velocity
		// component is non-zero, this stub sets the position on every enabled update, even when
		// the entity is standing still.
		pEntity.setPosition(pEntity.getX() + mVelocityX * pSecondsElapsed, pEntity.getY() + mVelocityY * pSecondsElapsed);
	}

	@Override
	public void reset() {
		mVelocityX = mVelocityY = 0;
		mAccelerationX = mAccelerationY = 0;
	}
}
