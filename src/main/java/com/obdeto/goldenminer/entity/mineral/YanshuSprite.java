/*
 * Moving animal pickup that walks back and forth between turn points drawn at random. The sprite
 * itself shows its starting facing. A hidden companion sprite with the opposite facing is attached
 * to the shared mineral group and follows it every frame. At each turn the two sprites swap
 * visibility, the velocity changes sign and takes a new random speed with its matching animation
 * duration, and catchStateIndex switches between 37 (isLeft true, x increasing) and 38. Motion
 * starts only after move is called. remove detaches the companion from the group.
 */
package com.obdeto.goldenminer.entity.mineral;

import android.util.Log;

import com.obdeto.goldenminer.entity.MineralGroup_new;

import java.util.Random;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

/**
 * 鼹鼠Class
 */
public class YanshuSprite extends AnimalSprite {
	public PhysicsHandler mPhysicsHandler;
	private MineralGroup_new mineralGroup_new;
	private PackageSprite animalLeft;
	private PackageSprite animalRight;
	private boolean isLeft;
	/**
	 * While x is increasing the sprite turns once x passes right, and while x is decreasing it
	 * turns once x drops below left. Each threshold is drawn again from rights or lefts after the
	 * opposite turn.
	 */
	float right;//这是目前左向--右
	float left;
	
	/**
	 * 构造方法
	 * @param pX
	 * @param pY
	 * @param pPackerTiledTextureRegionIndexStr
	 */
	public YanshuSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr,MineralGroup_new mineralGroup_new) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		right =rights[new Random().nextInt(rights.length)];
		left =lefts[new Random().nextInt(lefts.length)];
		this.mineralGroup_new=mineralGroup_new;
		mPhysicsHandler=new PhysicsHandler(this);
		score=2;
		speedNormal=30*3;
		catchStateIndex=37;
		this.soundIndex=28;
		// The string is compared by reference with ==, so this branch runs only when the caller
		// passes the same String instance as this literal. Any other value takes the else branch
		// and gets a left-facing companion.
		if(pPackerTiledTextureRegionIndexStr=="yanshu_left"){
			catchStateIndex=37;
			animalRight=new PackageSprite(0,0, "yanshu_right");
			animalRight.setVisible(false);
			mineralGroup_new.attachChild(animalRight);
			isLeft=true;
		}else{
			catchStateIndex=38;
			animalLeft=new PackageSprite(0,0, "yanshu_left");
			animalLeft.setVisible(false);
			mineralGroup_new.attachChild(animalLeft);
			isLeft=false;
		}
	}
	
	
	@Override
	public void move() {
		if(animalRight!=null){
			// The same index picks both the speed and its animation duration, keeping the pace of
			// the walk cycle tied to the velocity.
			int index=new Random().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(speeds[index]);
			this.animate(animateDurations[index]);
		}
		if(animalLeft!=null){
			int index=new Random().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(-speeds[index]);
			this.animate(animateDurations[index]);
		}
		// The physics handler applies the velocity on each update, so the sprite does not move
		// until this registration.
		registerUpdateHandler(mPhysicsHandler);
	}
	
	@Override
	public void remove() {
		// Detaches whichever companion sprite the constructor attached.
		if(animalRight!=null)mineralGroup_new.detachChild(animalRight);
		if(animalLeft!=null)mineralGroup_new.detachChild(animalLeft);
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
	public boolean isLeft() {
		return isLeft;
	}


	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(animalRight!=null){//初始为右
			// The companion copies this sprite's position every frame, so swapping visibility at a
			// turn shows no jump.
			animalRight.setPosition(this);
			// For example, with right at 400 and a positive velocity, in the first frame where x
			// exceeds 400 the companion is shown, the velocity turns negative and a new left
			// threshold is drawn.
			if(isLeft&&this.getX()>right){
				this.setVisible(false);
				animalRight.setVisible(true);
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				this.stopAnimation();
				animalRight.animate(animateDurations[index]);
				catchStateIndex=38;
				isLeft=false;
				left=lefts[new Random().nextInt(lefts.length)];
				Log.v("TAG", "一开始从左往右--换方向--从右往左");
			}else if(!isLeft&&this.getX()<left){
				this.setVisible(true);
				animalRight.setVisible(false);
				catchStateIndex=37;
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				animalRight.stopAnimation();
				this.animate(animateDurations[index]);
				isLeft=true;
				right=rights[new Random().nextInt(rights.length)];
				Log.v("TAG", "一开始从左往右--换方向--从左往右");
			}
		}else if(animalLeft!=null){//初始为左
			animalLeft.setPosition(this);
			//从左-右，当前为右
			if(!isLeft&&this.getX()<left){
				this.setVisible(false);
				animalLeft.setVisible(true);
				catchStateIndex=37;
				isLeft=true;
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				this.stopAnimation();
				animalLeft.animate(animateDurations[index]);
				right=rights[new Random().nextInt(rights.length)];
				Log.d("TAG", "一开始由右往左--换方向-由左往右");
			}else if(isLeft&&this.getX()>right){
				this.setVisible(true);
				animalLeft.setVisible(false);
				catchStateIndex=38;
				isLeft=false;
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				animalLeft.stopAnimation();
				this.animate(animateDurations[index]);
				left=lefts[new Random().nextInt(lefts.length)];
				Log.d("TAG", "一开始由右往左--换方向-由右往左");
			}
		}
	}
	
}
