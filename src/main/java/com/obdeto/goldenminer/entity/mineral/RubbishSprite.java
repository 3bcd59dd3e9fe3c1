/*
 * Junk pickup whose catch-state index is given by the caller, with fixed score 2, normal speed
 * 60.000004 and sound index 10; the getters return these values in place of the parent's zeros.
 */
package com.obdeto.goldenminer.entity.mineral;

/**
 * 垃圾类
 */
public class RubbishSprite extends RubbishMineral {
	/**
	 * Shadows the inherited catchStateIndex field, so getCatchStateIndex reads this copy and not
	 * the parent's.
	 */
	private int catchStateIndex;
	
	/**
	 * 构造方法
	 * @param pX
	 * @param pY
	 * @param pPackerTiledTextureRegionIndexStr
	 */
	public RubbishSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr,int catchStateIndex) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		score=2;
		speedNormal=60.000004f;
		this.catchStateIndex=catchStateIndex;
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
