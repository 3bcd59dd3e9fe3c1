/*
 * Abstract sprite for catchable items. Subclass constructors fill the protected score, speed,
 * catch-state and sound fields, and the abstract getters expose them.
 */
package com.obdeto.goldenminer.entity.mineral;

import com.obdeto.engine.entity.sprite.PackerSprite;

public abstract class BaseMineralSprite extends PackerSprite {
	protected int score; 
	protected float speedNormal; //正常钩子回收速度
	protected int catchStateIndex;
	protected int soundIndex;
	public BaseMineralSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY,pPackerTiledTextureRegionIndexStr);
	}
	public abstract int getScore();
	public abstract float getSpeedNormal();
	public abstract int getCatchStateIndex();
	public abstract int getSoundIndex();
}
