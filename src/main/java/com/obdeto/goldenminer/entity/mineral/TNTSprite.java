/*
 * TNT pickup that owns a hidden explosion animation attached to the shared mineral group and kept
 * centred on the TNT every frame. The constructor must receive that group, because initView
 * attaches the effect to it at once. startBombEffect plays the effect a single time.
 * isCanExplodeByTNT decides whether another mineral lies in the blast by treating the TNT as a
 * circle of radius 60 and the other mineral as a circle of radius 25.
 */
package com.obdeto.goldenminer.entity.mineral;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.entity.MineralGroup_new;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * TNT
 */
public class TNTSprite extends BaseMineralSprite{
	private PackerSprite bombEffect;
	private MineralGroup_new mineralGroup_new;
	/**
	 * Two minerals count as hit when their centres are at most 85 units apart (60+25). For
	 * example, centres 50 apart in x and 70 apart in y are about 86 apart, so that mineral is not
	 * hit.
	 */
	private static final float r_TNT = 60;
	private static final float r_OTHER = 25;
	
	public TNTSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr,MineralGroup_new mineralGroup_new) {
		super(pX, pY,pPackerTiledTextureRegionIndexStr);
		this.mineralGroup_new=mineralGroup_new;
		score=0;
		speedNormal=30*3+10;
		catchStateIndex=0;
		this.soundIndex=3;
		initView();
	}
	
	
	/**
	 *初始化精灵 
	 */
	private void initView(){
		bombEffect = new PackerSprite(0, 0, "game_tnt");
		bombEffect.setVisible(false);
		mineralGroup_new.attachChild(bombEffect);
	}
	
	/**
	 * 开始炸弹效果
	 */
	public void startBombEffect(){
		// Each call plays the sheet once at 100 ms per frame without looping.
		bombEffect.setVisible(true);
		bombEffect.animate(100L, false,new AnimatedSprite.IAnimationListener() {
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				// Hidden again when the pass ends, so the effect can be replayed by a later call.
				bombEffect.setVisible(false);
			}
		});
	}
	/**
	 * 炸弹是炸了某个精灵
	 * @param pSprite
	 */
	public boolean isCanExplodeByTNT(BaseMineralSprite pSprite){
		float centreX=this.getCentreX();
		float centreY=this.getCentreY();
		float pCentreX=pSprite.getCentreX();
		float pCentreY=pSprite.getCentreY();
		return this.isCollisionWithCircle(centreX,centreY, pCentreX,pCentreY, r_TNT, r_OTHER);
	}
	
	
	private boolean isCollisionWithCircle(float x1,float y1,float x2,float y2,float r1,float r2){
		double len1 = Math.sqrt(Math.pow((x1-x2), 2)+Math.pow((y1-y2),2));	//圆心距离
		// The distance equal to the radius sum counts as a collision.
		if(len1<=(r1+r2)){
			return true;
		}else{
			return false;
		}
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
		return this.soundIndex;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Moves the effect only when a centre differs, so it stays on the TNT wherever the TNT
		// moves.
		if(bombEffect.getCentreX()!=this.getCentreX()||bombEffect.getCentreY()!=this.getCentreY()){
			bombEffect.setCentrePosition(this.getCentreX(), this.getCentreY());
		}
	}
}
