/*
 * A diamond mineral whose constructor sets the inherited score, speedNormal, catch state and sound
 * fields. Its overridden getters return those fields in place of DiamondMineral's zeros.
 */
package com.obdeto.goldenminer.entity.mineral;

public class DiamondWhiteSprite extends DiamondMineral {
	/**
	 * 白色钻石：550分，重量90
	 */
	public DiamondWhiteSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.score = 550;
		this.speedNormal = 90;
		this.catchStateIndex = 9;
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
