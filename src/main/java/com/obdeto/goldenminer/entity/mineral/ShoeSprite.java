/*
 * Shoe junk pickup with fixed values: score 2, normal speed 60.000004, catch-state index 13 and
 * sound index 10, which its getter overrides return instead of the parent's zeros.
 */
package com.obdeto.goldenminer.entity.mineral;

/**
 * 垃圾鞋class
 */
public class ShoeSprite extends RubbishMineral {
	
	/**
	 * 构造方法
	 * @param pX
	 * @param pY
	 * @param pPackerTiledTextureRegionIndexStr
	 */
	public ShoeSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		score=2;
		speedNormal=60.000004f;
		// Writes the inherited field, while RubbishSprite keeps its own shadowing field.
		catchStateIndex = 13;
		this.soundIndex=10;
	}

	@Override
	public int getScore() {
		return this.score;
	}

	@Override
	public float getSpeedNormal() {
		return speedNormal;
	}

	@Override
	public int getCatchStateIndex() {
		return this.catchStateIndex;
	}

	@Override
	public int getSoundIndex() {
		return this.soundIndex;
	}

}
