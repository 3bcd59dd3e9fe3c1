/*
 * A catchable mineral with fixed values returned by its getters: 150 points, normal speed 90,
 * catch state 6 and sound 8. The animal sprites also use it as their hidden turn-around companion.
 */
package com.obdeto.goldenminer.entity.mineral;

public class PackageSprite extends BaseMineralSprite {

	public PackageSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY,pPackerTiledTextureRegionIndexStr);
		score = 150;
		speedNormal = 90;
		catchStateIndex = 6;
		soundIndex = 8;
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
