/*
 * Fixed mineral worth 300 points with speed 20, catch state 0 and sound 7. The values are set once
 * in the constructor and each getter returns its field unchanged.
 */
package com.obdeto.goldenminer.entity.mineral;

public class BigGoldSprite extends BaseMineralSprite{
	public BigGoldSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		score=300;
		speedNormal=20f;
		catchStateIndex=0;
		soundIndex=7;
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
