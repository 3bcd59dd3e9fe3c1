package com.obdeto.goldenminer.entity.mineral;

/**
 * Description：中块金块：200分，重量60
 */
public class MiddleGoldSprite extends BaseMineralSprite {

	/**
	 * Speed is slightly above 60, matching the middle rock. Score and catch state set it apart.
	 */
	public MiddleGoldSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.score = 200;
		this.speedNormal = 60.000004F;
		this.catchStateIndex = 1;
		this.soundIndex = 7;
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
