package com.obdeto.goldenminer.entity.mineral;

/**
 * Description：中块石头：20分，重量60
 */
public class MiddleRockSprite extends RockMineral {

	/**
	 * The weight matches the middle gold, but the score is a tenth of it.
	 */
	public MiddleRockSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.score = 20;
		this.speedNormal = 60.000004F;
		this.catchStateIndex = 4;
		this.soundIndex = 9;
	}

	/**
	 * The getters only return the fields set in the constructor.
	 */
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
