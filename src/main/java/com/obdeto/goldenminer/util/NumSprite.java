/*
 * Shows a non-negative integer as a row of NumUtil sprites, one per decimal place, each set to the
 * tile whose index is its digit. Places are laid out left to right at a stride of sprite width
 * plus gap. update adds places on the right when a value needs more, and the count never shrinks.
 * Position, width and height are read from the first sprite.
 */
package com.obdeto.goldenminer.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;

public class NumSprite {
	private float mWidth;
	private String mPackerTiledTextureRegionIndexStr;
	private int mDigit;
	private IEntity mParent;
	private float mGap;
	/**
	 * Index 0 is the leftmost, most significant place.
	 */
	private List<NumUtil> mNumUtilList;
	private float perWidth;

	public NumSprite(float x, float y, int digit, float gap, String pPackerTiledTextureRegionIndexStr) {
		super();
		mPackerTiledTextureRegionIndexStr = pPackerTiledTextureRegionIndexStr;
		mDigit = digit;
		mGap = gap;
		init(x, y, digit, gap, pPackerTiledTextureRegionIndexStr);
	}

	public NumSprite(float x, float y, float gap, String pPackerTiledTextureRegionIndexStr) {
		this(x, y, 1, gap, pPackerTiledTextureRegionIndexStr);
	}

	/**
	 * perWidth is read from the first sprite as soon as it exists, so the later digits sit one
	 * width and gap apart.
	 */
	private void init(float x, float y, int digit, float gap, String pPackerTiledTextureRegionIndexStr) {
		mNumUtilList = new ArrayList<NumUtil>();
		for (int i = 0; i < digit; i++) {
			NumUtil mNumUtil = new NumUtil(x + (perWidth + gap) * i, y, pPackerTiledTextureRegionIndexStr);
			mNumUtilList.add(mNumUtil);
			perWidth = getPerWidth();
		}
		// With 3 places of width 20 and gap 2, the width is 3*20 + 2*2 = 64.
		mWidth = digit * perWidth + (digit - 1) * gap;
	}

	public void update(int value) {
		long begin = System.currentTimeMillis();
		// For example, with 2 places and value 345, 345 >= 100, so a third sprite is added on the
		// right and mDigit becomes 3. The recursive call, where 345 < 1000, then sets the digits
		// 3, 4 and 5.
		if (value >= power10(mDigit)) {
			float f = mNumUtilList.get(mNumUtilList.size() - 1).getX() + mGap + perWidth;
			float y = mNumUtilList.get(0).getY();
			NumUtil mNumUtil = new NumUtil(f, y, mPackerTiledTextureRegionIndexStr);
			if (mParent != null)
				mNumUtil.attachToEntity(mParent);
			mNumUtilList.add(mNumUtil);
			for (int i = 0; i < mNumUtilList.size(); i++) {
				mNumUtilList.get(mNumUtilList.size() - 1 - i).update(
						(value / (power10(i) == 0 ? 1 : power10(i)) % 10));
			}
			mDigit++;
			update(value);
			mWidth = mDigit * perWidth + mGap * (mDigit - 1);
		} else {
			// Places are filled from the right, with the i-th sprite from the end showing (value /
			// 10^i) % 10. A shorter value gets leading zeros, so 7 on 3 places shows 007.
			for (int i = 0; i < mNumUtilList.size(); i++) {
				mNumUtilList.get(mNumUtilList.size() - 1 - i).update(
						(value / (power10(i) == 0 ? 1 : power10(i)) % 10));
			}
		}
		long temp = System.currentTimeMillis() - begin;
		// Logs the elapsed milliseconds at warning level on every update.
		Log.w("TAG", "更新数字所用的毫秒：" + temp);
	}

	private int power10(int time) {
		int result = 1;
		for (int i = 0; i < time; i++) {
			result *= 10;
		}
		return result;
	}

	public void attachToEntity(IEntity pEntity) {
		mParent = pEntity;
		for (int i = 0; i < mNumUtilList.size(); i++) {
			mNumUtilList.get(i).attachToEntity(mParent);
		}
	}

	public void detachFromEntity(IEntity pEntity) {
		for (int i = 0; i < mNumUtilList.size(); i++) {
			mNumUtilList.get(i).detachFromEntity(pEntity);
		}
	}
	
	public void setVisible(boolean pVisible){
		for (int i = 0; i < mNumUtilList.size(); i++) {
			mNumUtilList.get(i).setVisible(pVisible);
		}
	}

	public void setPosition(float pX, float pY) {
		for (int i = 0; i < mNumUtilList.size(); i++)
			mNumUtilList.get(i).setPosition((mGap + perWidth) * i + pX, pY);
	}

	/**
	 * Layout restarts from the first digit's current position, so the left edge stays put.
	 */
	public void setGap(float pGap) {
		mGap = pGap;
		mWidth = mDigit * perWidth + mGap * (mDigit - 1);
		setPosition(getX(), getY());
	}

	public float getX() {
		return mNumUtilList.get(0).getX();
	}

	public float getY() {
		return mNumUtilList.get(0).getY();
	}

	public float getPerWidth() {
		return mNumUtilList.get(0).getWidth();
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mNumUtilList.get(0).getHeight();
	}

	public float getGap() {
		return mGap;
	}
}
