/*
 * Rubbish-type mineral worth 5 points with speed 60.000004, catch state 10 and sound 10. The
 * constructor sets these values and each getter returns them.
 */
package com.obdeto.goldenminer.entity.mineral;

public class CoralSprite extends RubbishMineral {

	public CoralSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		score=5;
		speedNormal=60.000004f;
		catchStateIndex=10;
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
