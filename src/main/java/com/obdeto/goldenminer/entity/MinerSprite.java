/*
 * Sets the miner's pose by tile index. Each state first stops any running animation, so the new
 * pose replaces the old one. Normal shows tile 0 and shooting shows tile 1. Rewinding loops tiles
 * 0 and 1, strenuous loops 2 and 3, win loops 8 and 9, and cry loops 10 to 13. Happy (tiles 4 and
 * 5) and angry (tiles 6 and 7) run a fixed loop count and then fall back to normalState through
 * the animation listener.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.Arrays;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * 矿工
 */
public class MinerSprite extends PackerSprite {

	public MinerSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
	}

	/**
	 * 普通
	 */
	public void normalState() {
		if (isAnimationRunning()) {
			stopAnimation();
		}
		// A static tile with no animation, so the pose holds until another state is set.
		setCurrentTileIndex(0);
	}

	/**
	 * 射击
	 */
	public void shootState() {
		if (isAnimationRunning()) {
			stopAnimation();
		}
		setCurrentTileIndex(1);
	}

	/**
	 * 正在拉回
	 */
	public void rewindState() {
		if (isAnimationRunning()) {
			stopAnimation();
		}
		{
			//设置动画周期。
			long[] pFrameDurations  =  new long[2];
			// The array length matches the two frames 0 and 1; at 350 ms each, one pull cycle
			// takes 700 ms.
			Arrays.fill(pFrameDurations, 350);  
			this.animate(pFrameDurations, 0, 1, true);
		}
	}

	/**
	 * 努力！！！
	 */
	public void strenuousState() {
		if (isAnimationRunning()) {
			stopAnimation();
		}
		{
			//设置动画周期。
			long[] pFrameDurations  =  new long[2];
			// Slower than rewinding, at 400 ms per frame across tiles 2 and 3.
			Arrays.fill(pFrameDurations, 400);  
			this.animate(pFrameDurations, 2, 3, true);
		}
	}

	/**
	 * 快乐
	 */
	public void happyState() {
		if (isAnimationRunning()) {
			stopAnimation();
		}
		{
			//设置动画周期。
			long[] pFrameDurations  =  new long[2];
			Arrays.fill(pFrameDurations, 150);  
			// A loop count of 4, against 2 for angry, keeps the happy reaction on screen longer,
			// at 150 ms per frame.
			this.animate(pFrameDurations, 4, 5, 4, new AnimatedSprite.IAnimationListener() {
				
				@Override
				public void onAnimationEnd(
						AnimatedSprite pAnimatedSprite) {
					// The listener is what returns the miner to tile 0; without it the last happy
					// frame would stay shown.
					normalState();
				}
			});
		}
	}

	/**
	 * 生气
	 */
	public void angryState() {
		if (isAnimationRunning()) {
			stopAnimation();
		}
		{
			//设置动画周期。
			long[] pFrameDurations  =  new long[2];
			Arrays.fill(pFrameDurations, 150);  
			this.animate(pFrameDurations, 6, 7, 2, new AnimatedSprite.IAnimationListener() {
				
				@Override
				public void onAnimationEnd(
						AnimatedSprite pAnimatedSprite) {
					// Same fallback as in happyState, after the shorter angry run.
					normalState();
				}
			});
		}
	}

	/**
	 * 胜利
	 */
	public void winState() {
		if (isAnimationRunning()) {
			stopAnimation();
		}
		{
			//设置动画周期。
			long[] pFrameDurations  =  new long[2];
			Arrays.fill(pFrameDurations, 350);  
			this.animate(pFrameDurations, 8, 9, true);
		}
	}

	/**
	 * 失败时哭
	 */
	public void cryState() {
		if (isAnimationRunning()) {
			stopAnimation();
		}
		{
			//设置动画周期。
			long[] pFrameDurations  =  new long[4];
			// Four durations match frames 10 to 13; this loops until another state method stops
			// it.
			Arrays.fill(pFrameDurations, 350);  
			this.animate(pFrameDurations, 10, 13, true);
		}

	}

}
