/*
 * A diamond mineral whose constructor sets the inherited score, speedNormal, catch state and sound
 * fields. Its getters return those fields instead of the zeros that DiamondMineral returns.
 */
package com.obdeto.goldenminer.entity.mineral;

/**
 * Description：绿色钻石：450分，重量90
 */
public class DiamondGreenSprite extends DiamondMineral{

	public DiamondGreenSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.score = 450;
		this.speedNormal = 90;
		this.catchStateIndex = 7;
		this.soundIndex = 6;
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
