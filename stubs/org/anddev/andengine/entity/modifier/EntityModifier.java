/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * A change over a duration in seconds. It keeps its own time, so one instance registered on two
 * entities advances on each; started is called on the first update and finished once.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEase;
	private float mElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEase) {
		mDuration = pDuration;
		mListener = pListener;
		mEase = pEase == null ? IEaseFunction.LINEAR : pEase;
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onStarted(pItem);
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float used = Math.min(pSecondsElapsed, mDuration - mElapsed);
		mElapsed += used;
		onProgress(pItem, mEase.getPercentage(mElapsed, mDuration));
		if (mElapsed >= mDuration) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	protected void onStarted(IEntity pItem) {
	}

	/** Applies the change at the given progress, 0 at the start and 1 at the end. */
	protected abstract void onProgress(IEntity pItem, float pPercentage);

	protected static float between(float pFrom, float pTo, float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
