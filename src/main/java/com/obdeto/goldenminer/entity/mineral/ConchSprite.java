/*
 * Rubbish-type mineral worth 2 points with speed 90, catch state 17 and sound 10. The constructor
 * sets these values and the getters return them unchanged.
 */
package com.obdeto.goldenminer.entity.mineral;

public class ConchSprite extends RubbishMineral {

	public ConchSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		score=2;
		speedNormal=90;
		catchStateIndex=17;
		soundIndex=10;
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
