/*
 * Draws a non-negative integer as a horizontal row of digit sprites, each showing the tile whose
 * index equals its digit in one tiled packer region. updateNum adds or removes sprites one at a
 * time, recursing until their count matches the number's digit count, then sets each tile and
 * recomputes the total width. updateNumDynamic animates toward a target by registering a repeating
 * timer on mScene. The timer's callback steps curUpdateNum, calls updateNum and recentres the
 * group over a score background. The dynamic path and setNum use mScene, which only the
 * five-argument constructor sets.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.scene.BaseScene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * 
 * @explain 自定义数字图片显示
 */
public class NumGroup extends ViewGroupEntity {
	private List<PackerSprite> numSpriteList;
	private float mGap; // 数字间隙
	private int mDigit; // 位数
	private float mWidth; // 总宽度
	private float perWidth; // 单个数字的宽度

	/**
	 * Starts at -1 so the first non-negative number passed to updateNum is always parsed into
	 * digits.
	 */
	private int oldNum = -1;
	private String mPackerTiledTextureRegionIndexStr;

	/**
	 * Digit characters of the last parsed number and their count, cached so the recursive
	 * updateNum calls on the same number skip reparsing.
	 */
	private int len = 0;
	private char[] numbers;

	private TimerHandler mTimerHandler;
	/**
	 * curUpdateNum is the value the animation currently shows and persists between
	 * updateNumDynamic calls, so each new animation counts from where the last one stopped.
	 */
	private int curUpdateNum = 0;
	private int targetNum = 0;
	private int perAddNum = 0;
	private PackerSprite mScoreBg;

	private BaseScene mScene;

	/**
	 * 
	 * @param pX
	 * @param pY
	 * @param pGap
	 * @param pPackerTiledTextureRegionIndexStr
	 */
	public NumGroup(float pX, float pY, float pGap,
			String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY);
		init(pX, pY, pGap, pPackerTiledTextureRegionIndexStr);
	}

	public NumGroup(float pX, float pY, float pGap,
			String pPackerTiledTextureRegionIndexStr, BaseScene pGameScene) {
		super(pX, pY);
		mScene = pGameScene;
		init(pX, pY, pGap, pPackerTiledTextureRegionIndexStr);
	}

	private void init(float pX, float pY, float pGap,
			String pPackerTiledTextureRegionIndexStr) {
		mGap = pGap;
		mPackerTiledTextureRegionIndexStr = pPackerTiledTextureRegionIndexStr;
		numSpriteList = new ArrayList<PackerSprite>();
		initView();
		initTimerHander();
	}

	private void initView() {
		// Starts with one sprite, so mDigit never drops below 1, and perWidth is taken from it on
		// the assumption that every digit tile has this width.
		mDigit = 1;
		PackerSprite numSprite = new PackerSprite(0, 0,
				mPackerTiledTextureRegionIndexStr);
		attachChild(numSprite);
		numSpriteList.add(numSprite);

		perWidth = numSprite.getWidth();
	}

	/**
	 * 动态改变数字
	 * 
	 * @param number
	 */
	public void updateNumDynamic(int number, float pDurationSeconds,
			float pPerTimerSeconds, PackerSprite pScoreBg) {
		targetNum = number;
		mScoreBg = pScoreBg;
		// A zero difference returns before the timer is registered, so nothing animates.
		int addNum = targetNum - curUpdateNum;
		if (addNum == 0) {
			return;
		}
		// The step per tick is the difference divided by the tick count: 100 over 1 s at 0.1 s
		// ticks gives 100 / 10 = 10 per tick. A difference of 3 gives 0.3, which truncates to 0
		// and is then raised to 1 so the count still moves.
		float perNum = (float) addNum / (pDurationSeconds / pPerTimerSeconds);
		perAddNum = (int) perNum;
		if (perAddNum == 0) {
			if (perNum > 0) {
				perAddNum = 1;
			} else if (perNum < 0) {
				perAddNum = -1;
			}
		}
		mTimerHandler.setTimerSeconds(pPerTimerSeconds);
		mScene.registerUpdateHandler(mTimerHandler);
	}

	private void initTimerHander() {
		mTimerHandler = new TimerHandler(0.1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Overshoot is clamped to targetNum and the timer unregistered, so the last tick
				// always lands exactly on the target.
				curUpdateNum = curUpdateNum + perAddNum;
				if (perAddNum > 0) {
					if (curUpdateNum >= targetNum) {
						curUpdateNum = targetNum;
						mScene.unregisterUpdateHandler(mTimerHandler);
					}
				} else {
					if (curUpdateNum <= targetNum) {
						curUpdateNum = targetNum;
						mScene.unregisterUpdateHandler(mTimerHandler);
					}
				}
				updateNum(curUpdateNum);
				if (mScoreBg != null) {
					// Centres the digits horizontally on a point half of (background width + 33)
					// right of the background's x, at y 15, so the width change made by updateNum
					// keeps them centred.
					setPosition(mScoreBg.getX()
							+ (mScoreBg.getWidth() + 33) * 0.5f - getmWidth()
							* 0.5f, 15);
				}
			}
		});
	}

	public void updateNum(int number) {
		if (number < 0) {
			return;
		}
		if (oldNum != number) {
			numbers = String.valueOf(number).toCharArray();
			len = numbers.length;
			oldNum = number;
		}
		// With too few sprites, one is appended at the last sprite's right edge plus the gap, and
		// the method recurses. For 123 on one sprite, two are added, then the next branch sets
		// tiles 1, 2, 3 and mWidth = 3 * perWidth + 2 * mGap.
		if (len > mDigit) {
			float pX = numSpriteList.get(mDigit - 1).getRightX() + mGap;
			PackerSprite numSprite = new PackerSprite(pX, 0,
					mPackerTiledTextureRegionIndexStr);
			attachChild(numSprite);
			numSpriteList.add(numSprite);
			mDigit++;

			updateNum(number);
		} else if (len >= mDigit) {
			int index;
			for (int i = 0; i < mDigit; i++) {
				index = Integer.valueOf(String.valueOf(numbers[i]));
				numSpriteList.get(i).setCurrentTileIndex(index);
			}
			mWidth = mDigit * perWidth + mGap * (mDigit - 1);
		} else {
			// With too many sprites, the last one is dropped and the method recurses until the
			// counts match.
			this.detachChild(numSpriteList.get(mDigit - 1));
			numSpriteList.remove(mDigit - 1);
			mDigit--;
			updateNum(number);
		}
	}

	/**
	 * 
	 * setNumber:
	 * 
	 * @param number
	 */
	@Deprecated
	public void setNum(final int number) {
		if (number < 0) {
			return;
		}
		// The rebuild runs on the engine's update thread rather than the caller's.
		mScene.getActivity().runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// Removes every child, including the initial sprite, and rebuilds numSpriteList.
				detachChildren();
				numSpriteList.clear();
				char[] numbers = String.valueOf(number).toCharArray();
				mDigit = numbers.length;
				mWidth = mDigit * perWidth + mGap * (mDigit - 1);
				PackerSprite[] numSprites = new PackerSprite[mDigit];
				for (int i = 0; i < mDigit; i++) {
					numSprites[i] = new PackerSprite(0, 0,
							mPackerTiledTextureRegionIndexStr);
					if (i > 0) {
						// Each later sprite's left edge sits at the previous sprite's right edge
						// plus the gap.
						numSprites[i].setLeftPositionX(numSprites[i - 1]
								.getRightX() + mGap);
					}
					attachChild(numSprites[i]);
					numSpriteList.add(numSprites[i]);
					int index = Integer.valueOf(String.valueOf(numbers[i]));
					numSprites[i].setCurrentTileIndex(index);
				}
			}
		});
	}

	public float getmGap() {
		return mGap;
	}

	public void setmGap(float pGap) {
		this.mGap = pGap;
		mWidth = mDigit * perWidth + mGap * (mDigit - 1);
	}

	public int getmDigit() {
		return mDigit;
	}

	public float getPerWidth() {
		return perWidth;
	}

	public float getmWidth() {
		return mWidth;
	}

	public List<PackerSprite> getNumSpriteList() {
		return numSpriteList;
	}

}
