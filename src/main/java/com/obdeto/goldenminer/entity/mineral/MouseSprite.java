/*
 * Paces an inland animal mineral, worth 2 points, back and forth between randomly drawn x bounds.
 * A hidden, opposite-facing PackageSprite is attached to the mineral group, and move() starts a
 * PhysicsHandler at a random speed. Every frame the companion takes this sprite's position. Once x
 * crosses the active bound, the two swap visibility, the velocity reverses at a new random speed,
 * and the animation moves to the shown sprite. catchStateIndex alternates between 26 (heading
 * right) and 27 (heading left), and remove() detaches the companion.
 */
package com.obdeto.goldenminer.entity.mineral;

import com.obdeto.goldenminer.entity.MineralGroup_new;

import java.util.Random;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

public class MouseSprite extends AnimalSprite {

	public PhysicsHandler mPhysicsHandler;
	private PackageSprite animalRight;
	private PackageSprite animalLeft;
	private boolean isLeft;
	private MineralGroup_new mineralGroup_new;
	/**
	 * Inherited arrays supply one bound per side. The bound for the side just left behind is
	 * redrawn after each turn.
	 */
	float right = rights[new Random().nextInt(rights.length)];
	float left = lefts[new Random().nextInt(lefts.length)];

	public MouseSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr,MineralGroup_new mineralGroup_new) {
		super(pX, pY,pPackerTiledTextureRegionIndexStr);
		this.mineralGroup_new = mineralGroup_new;
		mPhysicsHandler = new PhysicsHandler(this);
		score = 2;
		speedNormal = 90;
		catchStateIndex = 26;
		soundIndex = 28;
		// The left-facing region starts heading right with a right-facing companion. Any other
		// string sets up the mirror case, heading left.
		if (pPackerTiledTextureRegionIndexStr == "laoshu_left") {
			catchStateIndex = 26;// 右奔
			animalRight = new PackageSprite(0, 0, "laoshu_right");
			animalRight.setVisible(false);
			mineralGroup_new.attachChild(animalRight);
			isLeft = true;
		} else {
			catchStateIndex = 27;// 左奔
			animalLeft = new PackageSprite(0, 0, "laoshu_left");
			animalLeft.setVisible(false);
			mineralGroup_new.attachChild(animalLeft);
			isLeft = false;
		}
	}

	@Override
	public void move() {
		// Only one companion exists, so one branch runs. Its single random index selects both the
		// speed and the matching animation duration.
		if (animalRight != null) {
			int index = new Random().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(speeds[index]);
			this.animate(animateDurations[index]);
		}
		if (animalLeft != null) {
			int index = new Random().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(-speeds[index]);
			this.animate(animateDurations[index]);
		}
		registerUpdateHandler(mPhysicsHandler);
	}

	/**
	 * Takes the companion out of the mineral group but leaves this sprite attached.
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
			// a negative speed and draws a new left bound. It cannot repeat until x drops below
			// left.
			if (isLeft && this.getX() > right) {
				this.setVisible(false);
				animalRight.setVisible(true);
				int index =new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				this.stopAnimation();
				animalRight.animate(animateDurations[index]);
				catchStateIndex = 27;// 左奔
				isLeft = false;
				left = lefts[new Random().nextInt(lefts.length)];
			} else if (!isLeft && this.getX() < left) {
				this.setVisible(true);
				animalRight.setVisible(false);
				catchStateIndex = 26;// 右奔
				int index =new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				animalRight.stopAnimation();
				this.animate(animateDurations[index]);
				isLeft = true;
				right = rights[new Random().nextInt(rights.length)];
			}
		} else if (animalLeft != null) {
			animalLeft.setPosition(this);
			if (!isLeft && this.getX() < left) {
				this.setVisible(false);
				animalLeft.setVisible(true);
				catchStateIndex = 26;// 右奔
				isLeft = true;
				int index =new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				this.stopAnimation();
				animalLeft.animate(animateDurations[index]);
				right = rights[new Random().nextInt(rights.length)];
			} else if (isLeft && this.getX() > right) {
				this.setVisible(true);
				animalLeft.setVisible(false);
				catchStateIndex = 27;// 左奔
				isLeft = false;
				int index =new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				animalLeft.stopAnimation();
				this.animate(animateDurations[index]);
				left = lefts[new Random().nextInt(lefts.length)];
			}
		}
	}
}
