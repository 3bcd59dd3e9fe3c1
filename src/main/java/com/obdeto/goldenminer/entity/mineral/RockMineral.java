/*
 * Obstacle mineral whose four getters each return 0, ignoring the inherited fields, which its
 * constructor never sets.
 */
package com.obdeto.goldenminer.entity.mineral;

/**
 * 
 * 石头 游戏中障碍石头
 */
public class RockMineral extends BaseMineralSprite {
	
	public RockMineral(float pX, float pY,String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY,pPackerTiledTextureRegionIndexStr);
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
