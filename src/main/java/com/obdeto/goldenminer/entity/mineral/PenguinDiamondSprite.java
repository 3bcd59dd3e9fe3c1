/*
 * Paces a penguin animal mineral, worth 505 points, back and forth between random x bounds. The
 * constructor attaches a hidden, opposite-facing PackageSprite to the mineral group, and move()
 * starts a PhysicsHandler at a random speed. Each frame, onManagedUpdate pins the companion to
 * this sprite's position. When x crosses the current bound, visibility swaps, the velocity
 * reverses at a new random speed, the animation moves to the visible sprite, and a new bound is
 * drawn for the other side. catchStateIndex alternates between 32 (heading right) and 33 (heading
 * left).
 */
package com.obdeto.goldenminer.entity.mineral;

import android.util.Log;

import com.obdeto.goldenminer.entity.MineralGroup_new;

import java.util.Random;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

public class PenguinDiamondSprite extends AnimalSprite {

	public PhysicsHandler mPhysicsHandler;
	private PackageSprite animalRight;
	private PackageSprite animalLeft;
	private boolean isLeft;
	private MineralGroup_new mineralGroup_new;
	/**
	 * Drawn once per instance from the inherited arrays, then redrawn for the side just left
	 * behind after each turn.
	 */
	float right = rights[new Random().nextInt(rights.length)];
	float left = lefts[new Random().nextInt(lefts.length)];

	public PenguinDiamondSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr,MineralGroup_new mineralGroup_new) {
		super(pX, pY,pPackerTiledTextureRegionIndexStr);
		this.mineralGroup_new = mineralGroup_new;
		mPhysicsHandler = new PhysicsHandler(this);
		score = 505;
		speedNormal = 90;
		catchStateIndex = 32;
		soundIndex = 28;
		// The left-facing region heads right with a right-facing companion for the return trip.
		// Any other string gets the mirror setup.
		if(pPackerTiledTextureRegionIndexStr=="penguin_zuan_left"){
			catchStateIndex = 32;//右奔
			animalRight = new PackageSprite(0, 0, "penguin_zuan_right");
			animalRight.setVisible(false);
			mineralGroup_new.attachChild(animalRight);
			isLeft = true;
		}else{
			catchStateIndex = 33;//左奔
			animalLeft = new PackageSprite(0, 0, "penguin_zuan_left");
			animalLeft.setVisible(false);
			mineralGroup_new.attachChild(animalLeft);
			isLeft = false;
		}
	}

	@Override
	public void move() {
		// Only one companion is non-null, so one branch runs. One random index picks the speed and
		// the matching animation duration, so animateDurations needs at least speeds.length
		// entries.
		if(animalRight!=null){
			int index =new Random().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(speeds[index]);
			this.animate(animateDurations[index]);
		}
		if(animalLeft!=null){
			int index =new Random().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(-speeds[index]);
			this.animate(animateDurations[index]);
		}
		registerUpdateHandler(mPhysicsHandler);
	}

	/**
	 * Detaches the companion only; this sprite is not removed here.
	 */
	@Override
	public void remove() {
		if (animalRight != null) {
			mineralGroup_new.detachChild(animalRight);
		}
		if (animalLeft != null) {
			mineralGroup_new.detachChild(animalLeft);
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
		return soundIndex;
	}

	@Override
	public boolean isLeft() {
		return isLeft;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (animalRight != null) {
			animalRight.setPosition(this);
			// Example: with right drawn as 300, the first frame with x above 300 shows the
			// companion and sets -speeds[i]. It also draws a new left bound, so this branch waits
			// until x falls below left.
			if (isLeft && this.getX() > right) {
				this.setVisible(false);
				animalRight.setVisible(true);
				int index = new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				this.stopAnimation();
				animalRight.animate(animateDurations[index]);
				catchStateIndex = 33;// 左奔
				isLeft = false;
				left = lefts[new Random().nextInt(lefts.length)];
				Log.v("TAG", "一开始从左往右--换方向--从右往左");
			} else if (!isLeft && this.getX() < left) {
				this.setVisible(true);
				animalRight.setVisible(false);
				catchStateIndex = 32;// 右奔
				int index = new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				animalRight.stopAnimation();
				this.animate(animateDurations[index]);
				isLeft = true;
				right = rights[new Random().nextInt(rights.length)];
				Log.v("TAG", "一开始从左往右--换方向--从左往右");
			}
		} else if (animalLeft != null) {
			animalLeft.setPosition(this);
			if (!isLeft && this.getX() < left) {
				this.setVisible(false);
				animalLeft.setVisible(true);
				catchStateIndex = 32;// 右奔
				isLeft = true;
				int index = new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				this.stopAnimation();
				animalLeft.animate(animateDurations[index]);
				right = rights[new Random().nextInt(rights.length)];
				Log.d("TAG", "一开始由右往左--换方向-由左往右");
			} else if (isLeft && this.getX() > right) {
				this.setVisible(true);
				animalLeft.setVisible(false);
				catchStateIndex = 33;// 左奔
				isLeft = false;
				int index = new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				animalLeft.stopAnimation();
				this.animate(animateDurations[index]);
				left = lefts[new Random().nextInt(lefts.length)];
				Log.d("TAG", "一开始由右往左--换方向-由右往左");
			}
		}
	}
}
