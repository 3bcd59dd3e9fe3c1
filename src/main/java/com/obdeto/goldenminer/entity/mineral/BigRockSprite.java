/*
 * Rock-type mineral worth 30 points with speed 20, catch state 3 and sound 9. The constructor sets
 * these values and the getters return them unchanged.
 */
package com.obdeto.goldenminer.entity.mineral;

public class BigRockSprite extends RockMineral {

	public BigRockSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		score=30;
		speedNormal=20.0f;
		catchStateIndex=3;
		soundIndex=9;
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
		return soundIndex;
	}

}
