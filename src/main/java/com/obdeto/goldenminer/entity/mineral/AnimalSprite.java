/*
 * Base for minerals that move sideways, holding random-choice tables that subclasses index into.
 * Its score, speed, catch-state and sound getters return 0 unless a subclass overrides them.
 */
package com.obdeto.goldenminer.entity.mineral;

public abstract class AnimalSprite extends BaseMineralSprite{
	private boolean isLeft;
	/**
	 * speeds and animateDurations share one index, so the fastest speed (30) pairs with the
	 * shortest frame time (180).
	 */
	public static final float speeds[]={30.0f,20.0f,15.0f,10.0f};
	public static final long animateDurations[]={180,220,280,350};
	/**
	 * Every lefts value is below every rights value (300 < 500).
	 */
	public static final float lefts[]={0,50,100f,200f,300f};
	public static final float rights[]={800f,750f,700f,600f,500f};
	public AnimalSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY,pPackerTiledTextureRegionIndexStr);
	}
	public abstract void move();
	public abstract void remove();
	public boolean isLeft(){
		return isLeft;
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
