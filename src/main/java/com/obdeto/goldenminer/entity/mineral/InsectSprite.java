/*
 * A crawling insect that walks back and forth between randomly drawn X bounds, using two images.
 * The constructor attaches a hidden mirror-image PackageSprite to the mineral group passed in.
 * move() sets a random velocity and registers the physics handler, and onManagedUpdate() moves the
 * partner onto this sprite and swaps visibility at each bound. remove() detaches the partner.
 * isLeft is true while velocity is positive; catchStateIndex is 11 then and 14 while moving toward
 * smaller X.
 */
package com.obdeto.goldenminer.entity.mineral;

import android.util.Log;

import com.obdeto.goldenminer.entity.MineralGroup_new;

import java.util.Random;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

public class InsectSprite extends AnimalSprite{
	public PhysicsHandler mPhysicsHandler;
	private PackageSprite insectLeft;
	private PackageSprite insectRight;
	private MineralGroup_new mineralGroup_new;
	private boolean isLeft;
	/**
	 * Right-hand turn point, drawn from the inherited rights array at construction and redrawn on
	 * each turn back toward larger X.
	 */
	float right=rights[new Random().nextInt(rights .length)];
	/**
	 * Left-hand turn point, redrawn on each turn toward smaller X.
	 */
	float left=lefts[new Random().nextInt(lefts .length)];
	/**
	 * @param pX    初始化	X坐标
	 * @param pY    初始化Y坐标
	 */
	public InsectSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr, MineralGroup_new mineralGroup_new) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.mineralGroup_new = mineralGroup_new;
		this.mPhysicsHandler = new PhysicsHandler(this);
		this.score = 2;
		this.speedNormal = 90;
		this.catchStateIndex= 11;   //抓到小动物的状态值
		this.soundIndex = 10; //声音值
		// Only one of insectRight or insectLeft is created here. The first branch starts this
		// sprite heading toward larger X with a hidden right-keyed partner, and the else branch
		// does the reverse.
		if(pPackerTiledTextureRegionIndexStr=="mine_cz_left"){
			this.catchStateIndex= 11;
			insectRight=new PackageSprite(0,0, "mine_cz_right");
			insectRight.setVisible(false);
			mineralGroup_new.attachChild(insectRight);
			isLeft=true;
		}else{
			this.catchStateIndex= 14;
			insectLeft=new PackageSprite(0,0, "mine_cz_left");
			insectLeft.setVisible (false);
			mineralGroup_new.attachChild(insectLeft);
			isLeft=false;
		}


	}

	/**
	 * 移动距离动画
	 */
	@Override
	public void move() {
		if (insectRight != null) {
			// speeds and animateDurations share this index, pairing a velocity with its frame
			// duration, so animateDurations must be at least as long as speeds.
			int index=new Random ().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(speeds[index]);
			animate(animateDurations[index]);
		}

		if(insectLeft != null) {
			int index=new Random ().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(-speeds[index]);
			animate(animateDurations[index]);
		}
		// Registering the handler is what applies the velocity on each update.
		this.registerUpdateHandler(mPhysicsHandler);

	}

	/**
	 * 移除反方向的精灵
	 */
	@Override
	public void remove() {
		if(insectRight!=null)
			mineralGroup_new.detachChild(insectRight);
		if(insectLeft!=null)
		mineralGroup_new.detachChild (insectLeft );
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



	@Override
	public boolean isLeft() {
		return isLeft;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		//控制方向
		if(insectRight!=null){
			// This runs before the bound checks, so the partner is already at the current position
			// when it is made visible.
			insectRight.setPosition(this);
			if(isLeft&&this.getX()>right){
				this.setVisible(false);
				insectRight.setVisible(true);

				//设置速度
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				//动画
				this.stopAnimation();
				insectRight.animate(animateDurations[index]);
				this.catchStateIndex = 14;
				isLeft=false;
				left=lefts[new Random().nextInt(lefts.length)];
				Log.v("TAG", "一开始从左往右--换方向--从右往左");
			}else if(!isLeft&&this.getX()<left){
				this.setVisible(true);
				insectRight.setVisible(false);
				this.catchStateIndex = 11;

				//设置速度
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				//动画
				insectRight.stopAnimation();
				this.animate(animateDurations[index]);

				isLeft=true;
				right=rights[new Random().nextInt(rights .length)];
				Log.v("TAG", "一开始从左往右--换方向--从左往右");
			}
		}else if(insectLeft!=null){
			insectLeft.setPosition(this);
			// Here the sprite started heading toward smaller X, so the partner is visible while
			// moving toward larger X and catch state 11 pairs with the partner showing.
			if(!isLeft&&this.getX()<left){
				this.setVisible(false);
				insectLeft.setVisible(true);
				this.catchStateIndex = 11;
				isLeft=true;
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				//动画
				this.stopAnimation();
				insectLeft.animate(animateDurations[index]);

				right=rights[new Random().nextInt(rights .length)];

				Log.d("TAG", "一开始由右往左--换方向-由左往右");
			}else if(isLeft&&this.getX()>right){
				this.setVisible(true);
				insectLeft.setVisible (false);
				this.catchStateIndex = 14;
				isLeft=false;

				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				//动画
				insectLeft.stopAnimation();
				this.animate(animateDurations[index]);
				left=lefts[new Random().nextInt(lefts .length)];
				Log.d("TAG", "一开始由右往左--换方向-由右往左");
			}
		}
	}
}
