/*
 * Diamond-type mineral worth 500 points with speed 90, catch state 8 and sound 6. The constructor
 * sets these values and each getter returns its field unchanged.
 */
package com.obdeto.goldenminer.entity.mineral;

public class DiamondBuleSprite extends DiamondMineral {

	public DiamondBuleSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		score=500;
		speedNormal=90.0f;
		catchStateIndex=8;
		soundIndex=6;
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
