/*
 * Rubbish-type mineral worth 2 points with speed 60.000004, catch state 12 and sound 10. The
 * constructor sets these and each getter returns its field unchanged.
 */
package com.obdeto.goldenminer.entity.mineral;

public class BrokenVaseSprite extends RubbishMineral {

	public BrokenVaseSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		score=2;
		speedNormal=60.000004f;
		catchStateIndex=12;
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
