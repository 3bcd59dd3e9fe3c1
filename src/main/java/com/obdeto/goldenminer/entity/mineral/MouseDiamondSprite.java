/*
 * An animal sprite worth 502 points that runs back and forth between random X bounds. Its
 * constructor attaches a hidden mirror-image PackageSprite to the mineral group. move() gives it a
 * random horizontal velocity and registers the physics handler, and onManagedUpdate() keeps the
 * partner aligned and swaps which image is visible at each bound. remove() detaches the partner.
 * isLeft is true while velocity is positive; catchStateIndex is 28 then and 29 while moving toward
 * smaller X.
 */
package com.obdeto.goldenminer.entity.mineral;

import android.util.Log;

import com.obdeto.goldenminer.entity.MineralGroup_new;

import java.util.Random;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

public class MouseDiamondSprite extends AnimalSprite {
	private boolean isLeft;
	private PackageSprite animalRight;
	private PackageSprite animalLeft;
	private MineralGroup_new mineralGroup_new;
	/**
	 * Bound for travel toward larger X, drawn from the inherited rights array and redrawn after
	 * every turn back that way.
	 */
	float right=rights[new Random().nextInt(rights .length)];
	/**
	 * Bound for travel toward smaller X, redrawn after every turn in that direction.
	 */
	float left=lefts[new Random().nextInt(lefts .length)];
	public PhysicsHandler mPhysicsHandler;
	public MouseDiamondSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr, MineralGroup_new mineralGroup_new) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.mineralGroup_new = mineralGroup_new;
		this.mPhysicsHandler = new PhysicsHandler(this);
		this.score = 502;
		this.speedNormal = 90;
		this.catchStateIndex= 28;   //抓到小动物的状态值
		this.soundIndex = 28; //声音值
		// The first branch makes this sprite head toward larger X first, with a hidden right-keyed
		// partner. The else branch mirrors it, so just one of animalRight and animalLeft is
		// non-null.
		if(pPackerTiledTextureRegionIndexStr=="laoshu_zuan_left"){
			this.catchStateIndex= 28;
			animalRight=new PackageSprite(0,0, "laoshu_zuan_right");
			animalRight.setVisible(false);
			mineralGroup_new.attachChild(animalRight);
			isLeft=true;
		}else{
			this.catchStateIndex= 29;
			animalLeft=new PackageSprite(0,0, "laoshu_zuan_left");
			animalLeft.setVisible (false);
			mineralGroup_new.attachChild(animalLeft);
			isLeft=false;
		}
	}



	/**
	 * 移动距离动画
	 */
	@Override
	public void move() {
		if (animalRight != null) {
			// The index is shared with animateDurations so each velocity keeps its paired frame
			// duration, which means animateDurations needs at least speeds.length entries.
			int index=new Random ().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(speeds[index]);
			animate(animateDurations[index]);
		}
		if(animalLeft != null) {
			int index=new Random ().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(-speeds[index]);
			animate(animateDurations[index]);
		}
		// The velocity set above only moves the sprite once this handler is registered.
		this.registerUpdateHandler(mPhysicsHandler);
	}

	/**
	 * 移除反方向的精灵
	 */
	@Override
	public void remove() {
		if(animalRight !=null)
			mineralGroup_new .detachChild(animalRight);
		if(animalLeft !=null)
			mineralGroup_new.detachChild(animalLeft);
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
		if(animalRight !=null){
			// This is done every frame before the checks, so the partner is already at the right
			// spot when it becomes visible.
			animalRight.setPosition(this);
			//设置图片完全不出去
			if(isLeft&&this.getX()>right){
				this.setVisible(false);
				animalRight.setVisible(true);

				//设置速度
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				//动画停止
				this.stopAnimation();
				animalRight.animate(animateDurations[index]);
				this.catchStateIndex = 29;
				isLeft=false;
				left=lefts[new Random().nextInt(lefts.length)];
				Log.v("TAG", "一开始从左往右--换方向--从右往左");
			}else if(!isLeft&&this.getX()<left){
				this.setVisible(true);
				animalRight.setVisible(false);
				this.catchStateIndex = 28;

				//设置速度
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				//动画
				animalRight.stopAnimation();
				this.animate(animateDurations[index]);

				isLeft=true;
				right=rights[new Random().nextInt(rights .length)];
				Log.v("TAG", "一开始从左往右--换方向--从左往右");
			}
		}else if(animalLeft !=null){
			animalLeft.setPosition(this);
			// Mirror case: this image shows while heading toward smaller X, so reaching left hands
			// the display to the partner and sets catch state 28.
			if(!isLeft&&this.getX()<left){
				this.setVisible(false);
				animalLeft.setVisible(true);
				this.catchStateIndex = 28;
				isLeft=true;
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				//动画
				this.stopAnimation();
				animalLeft.animate(animateDurations[index]);

				right=rights[new Random().nextInt(rights .length)];

				Log.d("TAG", "一开始由右往左--换方向-由左往右");
			}else if(isLeft&&this.getX()>right){
				this.setVisible(true);
				animalLeft.setVisible (false);
				this.catchStateIndex = 29;
				isLeft=false;

				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				//动画
				animalLeft.stopAnimation();
				this.animate(animateDurations[index]);
				left=lefts[new Random().nextInt(lefts .length)];
				Log.d("TAG", "一开始由右往左--换方向-由右往左");
			}
		}
	}
}
