/*
 * Base for diamond minerals. It passes the position and texture key to BaseMineralSprite, and its
 * four getters return zero until a subclass overrides them.
 */
package com.obdeto.goldenminer.entity.mineral;

/**
 * Description：钻石
 */
public class DiamondMineral extends BaseMineralSprite {

	public DiamondMineral(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr) {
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
