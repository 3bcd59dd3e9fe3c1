/*
 * Small gold pickup worth 100 points, with normal speed 90 (30*3), catch-state index 2 and sound
 * index 7; each getter returns the field the constructor set.
 */
package com.obdeto.goldenminer.entity.mineral;

/**
 * 小金
 *
 */
public class SmallGoldSprite extends BaseMineralSprite {

	/**
	 * @param pX
	 * @param pY
	 */
	public SmallGoldSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY,pPackerTiledTextureRegionIndexStr);
		score=100;
		speedNormal=30*3;
		catchStateIndex=2;
		this.soundIndex=7;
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
