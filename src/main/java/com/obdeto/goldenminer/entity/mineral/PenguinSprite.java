/*
 * Paces a penguin animal mineral, worth 2 points, back and forth between random x bounds. A
 * hidden, opposite-facing PackageSprite is attached to the mineral group, and move() sets a random
 * velocity on a PhysicsHandler. Each frame the companion follows this sprite's position. Once x
 * crosses the active bound, the two sprites swap visibility, the velocity reverses at a new random
 * speed, and the animation is handed to the visible one. catchStateIndex alternates between 30
 * (heading right) and 31 (heading left), and remove() detaches the companion.
 */
package com.obdeto.goldenminer.entity.mineral;

import android.util.Log;

import com.obdeto.goldenminer.entity.MineralGroup_new;

import java.util.Random;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

public class PenguinSprite extends AnimalSprite {

	public PhysicsHandler mPhysicsHandler;
	private PackageSprite animalRight;
	private PackageSprite animalLeft;
	private boolean isLeft;
	private MineralGroup_new mineralGroup_new;
	/**
	 * One bound per side, drawn from the inherited arrays and redrawn for the side just left after
	 * each turn.
	 */
	float right = rights[new Random().nextInt(rights.length)];
	float left = lefts[new Random().nextInt(lefts.length)];

	public PenguinSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr,MineralGroup_new mineralGroup_new) {
		super(pX, pY,pPackerTiledTextureRegionIndexStr);
		this.mineralGroup_new = mineralGroup_new;
		mPhysicsHandler = new PhysicsHandler(this);
		score = 2;
		speedNormal = 90;
		catchStateIndex = 30;
		soundIndex = 28;
		// The left-facing region starts heading right and keeps a right-facing companion. Any
		// other string sets up the mirror case.
		if(pPackerTiledTextureRegionIndexStr=="penguin_left"){
			catchStateIndex = 30;//右奔
			animalRight = new PackageSprite(0, 0, "penguin_right");
			animalRight.setVisible(false);
			mineralGroup_new.attachChild(animalRight);
			isLeft = true;
		}else{
			catchStateIndex = 31;//左奔
			animalLeft = new PackageSprite(0, 0, "penguin_left");
			animalLeft.setVisible(false);
			mineralGroup_new.attachChild(animalLeft);
			isLeft = false;
		}
	}

	@Override
	public void move() {
		// Only one branch runs, because the constructor creates a single companion. The shared
		// random index keeps speed and animation duration paired.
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
	 * Removes the companion from the mineral group; this sprite itself stays attached.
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
			// Example: with right drawn as 300, the first frame past 300 shows the companion, sets
			// a negative speed and draws a new left bound. This branch cannot fire again until x
			// drops below left.
			if (isLeft && this.getX() > right) {
				this.setVisible(false);
				animalRight.setVisible(true);
				int index = new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				this.stopAnimation();
				animalRight.animate(animateDurations[index]);
				catchStateIndex = 31;// 左奔
				isLeft = false;
				left = lefts[new Random().nextInt(lefts.length)];
				Log.v("TAG", "一开始从左往右--换方向--从右往左");
			} else if (!isLeft && this.getX() < left) {
				this.setVisible(true);
				animalRight.setVisible(false);
				catchStateIndex = 30;// 右奔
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
				catchStateIndex = 30;// 右奔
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
				catchStateIndex = 31;// 左奔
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
