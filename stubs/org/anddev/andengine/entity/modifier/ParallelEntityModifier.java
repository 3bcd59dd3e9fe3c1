/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Runs its modifiers side by side; it is finished when all of them are. */
public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private boolean mFinished;

	/**
	 * Takes an empty list, unlike AndEngine, which throws IllegalArgumentException.
	 */
	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		float used = 0;
		boolean all = true;
		for (IEntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			all &= modifier.isFinished();
		}
		mFinished = all;
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for (IEntityModifier modifier : mModifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	public void reset() {
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
		mFinished = false;
	}
}
