/*
 * Base for junk pickups in which every getter returns zero, so any subclass that sets score,
 * speed, catch state or sound must override the getter to expose it.
 */
package com.obdeto.goldenminer.entity.mineral;

public class RubbishMineral extends BaseMineralSprite{

	public RubbishMineral(float pX, float pY,String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
	}

	@Override
	public int getScore() {
		return 0;
	}

	@Override
	public float getSpeedNormal() {
		return 0;
	}

	@Override
	public int getCatchStateIndex() {
		return 0;
	}

	@Override
	public int getSoundIndex() {
		return 0;
	}
}
