/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite showing one tile of its region at a time, with frame animation. */
public class AnimatedSprite extends RectangularShape {
	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}

	private static final int LOOP_CONTINUOUS = -1;

	private final TiledTextureRegion mTextureRegion;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopsLeft;
	private int mFrame;
	private float mFrameElapsed;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
	}

	public TiledTextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mTextureRegion.getCurrentTileIndex();
	}

	public void setCurrentTileIndex(int pTileIndex) {
		mTextureRegion.setCurrentTileIndex(pTileIndex);
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, true);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		animate(pFrameDurationEach, pLoop, null);
	}

	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener) {
		long[] durations = new long[mTextureRegion.getTileCount()];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		animate(durations, pLoop, pAnimationListener);
	}

	public void animate(long[] pFrameDurations, boolean pLoop) {
		animate(pFrameDurations, pLoop, null);
	}

	public void animate(long[] pFrameDurations, boolean pLoop, IAnimationListener pAnimationListener) {
		animate(pFrameDurations, 0, pFrameDurations.length - 1, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoopCount, null);
	}

	/** Plays tiles first..last; a loop count of 0 plays them once, N plays them N + 1 times. */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount,
			IAnimationListener pAnimationListener) {
		int count = pLastTileIndex - pFirstTileIndex + 1;
		if (pFrameDurations.length != count) {
			throw new IllegalArgumentException("frame durations must match the tiles " + pFirstTileIndex + ".." + pLastTileIndex);
		}
		mFrames = new int[count];
		for (int i = 0; i < count; i++) {
			mFrames[i] = pFirstTileIndex + i;
		}
		mFrameDurations = pFrameDurations;
		mLoopsLeft = pLoopCount;
		mAnimationListener = pAnimationListener;
		mFrame = 0;
		mFrameElapsed = 0;
		setCurrentTileIndex(mFrames[0]);
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameElapsed += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameElapsed >= Math.max(1, mFrameDurations[mFrame])) {
			mFrameElapsed -= Math.max(1, mFrameDurations[mFrame]);
			if (mFrame + 1 < mFrames.length) {
				mFrame++;
			} else if (mLoopsLeft == LOOP_CONTINUOUS || mLoopsLeft > 0) {
				if (mLoopsLeft > 0) {
					mLoopsLeft--;
				}
				mFrame = 0;
			} else {
				mAnimationRunning = false;
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationEnd(this);
				}
				return;
			}
			setCurrentTileIndex(mFrames[mFrame]);
		}
	}
}
