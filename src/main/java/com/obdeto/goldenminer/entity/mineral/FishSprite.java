/*
 * A swimming animal that patrols sideways between randomly drawn X bounds. The constructor
 * attaches a hidden mirror-image PackageSprite to the shared mineral group. move() starts the
 * physics-driven motion, and onManagedUpdate() keeps the partner on this sprite's position and
 * swaps which image is visible at each bound. remove() detaches the partner. isLeft is true while
 * velocity is positive, and catchStateIndex follows it: 15 that way, 16 the other way.
 */
package com.obdeto.goldenminer.entity.mineral;

import android.util.Log;

import com.obdeto.goldenminer.entity.MineralGroup_new;

import java.util.Random;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

public class FishSprite extends AnimalSprite {
	private boolean isLeft;
	private PackageSprite fishRight;
	private PackageSprite fishLeft;
	private MineralGroup_new mineralGroup_new;
	/**
	 * Turn bound for travel toward larger X, drawn from the inherited rights array and redrawn
	 * whenever the fish turns back that way.
	 */
	float right=rights[new Random().nextInt(rights .length)];
	/**
	 * Turn bound for travel toward smaller X, redrawn after each turn in that direction.
	 */
	float left=lefts[new Random().nextInt(lefts .length)];
	public PhysicsHandler mPhysicsHandler;
	public FishSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr, MineralGroup_new mineralGroup_new) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.mineralGroup_new = mineralGroup_new;
		this.mPhysicsHandler = new PhysicsHandler(this);
		this.score = 5;
		this.speedNormal = 90;
		this.catchStateIndex= 15;   //抓到小动物的状态值
		this.soundIndex = 28; //声音值
		// The first branch keeps this sprite as the left-keyed image heading toward larger X, with
		// a hidden right-keyed partner. The else branch mirrors that, so only one partner field is
		// ever set.
		if(pPackerTiledTextureRegionIndexStr=="mine_fish_left"){
			this.catchStateIndex= 15;
			fishRight=new PackageSprite(0,0, "mine_fish_right");
			fishRight.setVisible(false);
			mineralGroup_new.attachChild(fishRight);
			isLeft=true;
		}else{
			this.catchStateIndex= 16;
			fishLeft=new PackageSprite(0,0, "mine_fish_left");
			fishLeft.setVisible (false);
			mineralGroup_new.attachChild(fishLeft);
			isLeft=false;
		}
	}



	/**
	 * 移动距离动画
	 */
	@Override
	public void move() {
		if (fishRight != null) {
			// One random index picks both the velocity and the frame duration, so animateDurations
			// needs at least as many entries as speeds.
			int index=new Random ().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(speeds[index]);
			animate(animateDurations[index]);
		}
		if(fishLeft != null) {
			int index=new Random ().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(-speeds[index]);
			animate(animateDurations[index]);
		}
		// The velocity set above only takes effect once the handler is registered on this sprite.
		this.registerUpdateHandler(mPhysicsHandler);
	}

	/**
	 * 移除反方向的精灵
	 */
	@Override
	public void remove() {
		if(fishRight!=null)
			mineralGroup_new .detachChild(fishRight);
		if(fishLeft!=null)
		mineralGroup_new.detachChild (fishLeft );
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
		if(fishRight!=null){
			// Only this sprite is moved by physics; the partner copies its position each frame, so
			// either image appears in the same place.
			fishRight.setPosition(this);
				//设置图片完全不出去
				if(isLeft&&this.getX()>right){
					this.setVisible(false);
					fishRight.setVisible(true);

					//设置速度
					int index=new Random().nextInt(speeds.length);
					mPhysicsHandler.setVelocityX(-speeds[index]);
					//动画
					this.stopAnimation();
					fishRight.animate(animateDurations[index]);
					this.catchStateIndex = 16;
					isLeft=false;
					left=lefts[new Random().nextInt(lefts.length)];
					Log.v("TAG", "一开始从左往右--换方向--从右往左");
				}else if(!isLeft&&this.getX()<left){
					this.setVisible(true);
					fishRight.setVisible(false);
					this.catchStateIndex = 15;

					//设置速度
					int index=new Random().nextInt(speeds.length);
					mPhysicsHandler.setVelocityX(speeds[index]);
					//动画
					fishRight.stopAnimation();
					this.animate(animateDurations[index]);

					isLeft=true;
					right=rights[new Random().nextInt(rights .length)];
					Log.v("TAG", "一开始从左往右--换方向--从左往右");
				}
		}else if(fishLeft!=null){
			fishLeft.setPosition(this);
				// Mirrored logic: here this sprite shows while heading toward smaller X, and the
				// partner shows while heading back.
				if(!isLeft&&this.getX()<left){
					this.setVisible(false);
					fishLeft.setVisible(true);
					this.catchStateIndex = 15;
					isLeft=true;
					int index=new Random().nextInt(speeds.length);
					mPhysicsHandler.setVelocityX(speeds[index]);
					//动画
					this.stopAnimation();
					fishLeft.animate(animateDurations[index]);

					right=rights[new Random().nextInt(rights .length)];

					Log.d("TAG", "一开始由右往左--换方向-由左往右");
				}else if(isLeft&&this.getX()>right){
					this.setVisible(true);
					fishLeft.setVisible (false);
					this.catchStateIndex = 16;
					isLeft=false;

					int index=new Random().nextInt(speeds.length);
					mPhysicsHandler.setVelocityX(-speeds[index]);
					//动画
					fishLeft.stopAnimation();
					this.animate(animateDurations[index]);
					left=lefts[new Random().nextInt(lefts .length)];
					Log.d("TAG", "一开始由右往左--换方向-由右往左");
				}
		}
	}
}
