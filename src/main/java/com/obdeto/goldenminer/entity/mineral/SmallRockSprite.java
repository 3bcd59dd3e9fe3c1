/*
 * Small rock pickup built on RockMineral, worth 10 points, with normal speed 90, catch-state index
 * 5 and sound index 9; the overrides return these constructor-set fields.
 */
package com.obdeto.goldenminer.entity.mineral;

/** 
 * 小石头class
 */
public class SmallRockSprite extends RockMineral {

	/**
	 * 构造方法
	 * @param pX
	 * @param pY
	 * @param pPackerTiledTextureRegionIndexStr
	 */
	public SmallRockSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		score=10;
		speedNormal=30*3;
		catchStateIndex=5;
		this.soundIndex=9;
	}

	@Override
	public int getScore() {
		return score;
	}

	@Override
	public float getSpeedNormal() {
		return speedNormal;
	}

	@Override
	public int getCatchStateIndex() {
		return catchStateIndex;
	}

	@Override
	public int getSoundIndex() {
		return this.soundIndex;
	}

}
