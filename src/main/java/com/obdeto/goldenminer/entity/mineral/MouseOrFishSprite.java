/*
 * Paces an animal mineral back and forth horizontally: a fish on map 4, a mouse on any other map.
 * The constructor picks a heading and attaches a hidden, opposite-facing PackageSprite to the
 * mineral group. move() starts a PhysicsHandler at a random speed. Each frame, onManagedUpdate
 * keeps the companion on this sprite's position. When x passes the current turn bound, the two
 * sprites swap visibility, the velocity reverses, the animation moves to the shown sprite, and a
 * new bound is drawn for the far side. catchStateIndex follows the heading, and remove() detaches
 * the companion.
 */
package com.obdeto.goldenminer.entity.mineral;

import android.util.Log;

import com.obdeto.goldenminer.entity.MineralGroup_new;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.util.Shared;

import java.util.Random;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

public class MouseOrFishSprite extends AnimalSprite {

	/**
	 * Moves x by the velocity set in move() and at each turn, but only after move() registers it.
	 */
	public PhysicsHandler mPhysicsHandler;
	private PackageSprite mouseRight;
	private PackageSprite mouseLeft;
	/**
	 * True while heading right (positive velocity, checked against right). It flips at every turn.
	 */
	private boolean isLeft;
	private boolean isSea;
	private GameScene mGameScene;
	private MineralGroup_new mineralGroup_new;
	/**
	 * One bound per side, drawn per instance from the inherited rights and lefts arrays. The bound
	 * for the side just left behind is redrawn at each turn, so trips vary in length.
	 */
	float right = rights[new Random().nextInt(rights.length)];
	float left = lefts[new Random().nextInt(lefts.length)];

	public MouseOrFishSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr, GameScene pGameScene, MineralGroup_new mineralGroup_new) {
		super(pX, pY,pPackerTiledTextureRegionIndexStr);
		mGameScene = pGameScene;
		this.mineralGroup_new = mineralGroup_new;
		mPhysicsHandler = new PhysicsHandler(this);
		// Inherited defaults served by the getters. catchStateIndex is overwritten right after by
		// the init method.
		score = 505;
		speedNormal = 90;
		catchStateIndex = 20;
		soundIndex = 28;
		// 是否是海洋关卡
		if (Shared.getMapId(mGameScene.getActivity()) == 4) {
			// The sea setup already gives a velocity, but move() replaces it with a fresh random
			// speed.
			initInSea(pPackerTiledTextureRegionIndexStr,mineralGroup_new);
		} else {
			initInland(pPackerTiledTextureRegionIndexStr,mineralGroup_new);
		}
	}

	/**
	 * 
	 * 海洋中老鼠(fish)
	 */
	private void initInSea(String pPackerTiledTextureRegionIndexStr , MineralGroup_new mineralGroup_new) {
		isSea = true;
		// The left-facing fish heads right with a positive speed, and a right-facing companion is
		// kept for the return. The other branch mirrors this.
		if (pPackerTiledTextureRegionIndexStr == "fish__diamond_left") {
			mPhysicsHandler.setVelocityX(speeds[new Random().nextInt(speeds.length)]);
			catchStateIndex = 18;// 右奔
			isLeft = true;
			mouseRight = new PackageSprite(0, 0,"fish__diamond_right");
			mouseRight.setVisible(false);
			// The companion is a child of the mineral group, not of this sprite. That is why it is
			// repositioned every frame and detached in remove().
			mineralGroup_new.attachChild(mouseRight);
		} else {
			mPhysicsHandler.setVelocityX(-speeds[new Random().nextInt(speeds.length)]);
			catchStateIndex = 19;// 左奔
			isLeft = false;
			mouseLeft = new PackageSprite(0, 0, "fish__diamond_left");
			mouseLeft.setVisible(false);
			mineralGroup_new.attachChild(mouseLeft);
		}
	}

	/**
	 * 
	 * 陆地上老鼠
	 */
	private void initInland(String pPackerTiledTextureRegionIndexStr, MineralGroup_new mineralGroup_new) {
		// Same pairing as at sea, but no velocity is set, so the mouse stays still until move().
		if (pPackerTiledTextureRegionIndexStr == "mouse__diamond_left") {
			catchStateIndex = 20;// 右奔
			isLeft = true;
			mouseRight = new PackageSprite(0, 0,"mouse__diamond_right");
			mouseRight.setVisible(false);
			mineralGroup_new.attachChild(mouseRight);
		} else {
			catchStateIndex = 21;// 左奔
			isLeft = false;
			mouseLeft = new PackageSprite(0, 0,	"mouse__diamond_left");
			mouseLeft.setVisible(false);
			mineralGroup_new.attachChild(mouseLeft);
		}
	}

	@Override
	public void move() {
		// The constructor creates exactly one companion, so only one branch runs. One random index
		// picks both speed and duration, so animateDurations needs at least speeds.length entries.
		if (mouseRight != null) {
			int index = new Random().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(speeds[index]);
			this.animate(animateDurations[index]);
		}
		if (mouseLeft != null) {
			int index = new Random().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(-speeds[index]);
			this.animate(animateDurations[index]);
		}
		registerUpdateHandler(mPhysicsHandler);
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

	/**
	 * Only the companion is detached here; this sprite itself is not.
	 */
	@Override
	public void remove() {
		if (mouseRight != null) {
			mineralGroup_new.detachChild(mouseRight);
		}
		if (mouseLeft != null) {
			mineralGroup_new.detachChild(mouseLeft);
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mouseRight != null) {
			mouseRight.setPosition(this);
			// Example: if right was drawn as 300, the first frame with x above 300 hides this
			// sprite and shows the companion. It sets -speeds[i] and draws a new left bound. This
			// branch cannot fire again until x drops below left.
			if (isLeft && this.getX() > right) {
				this.setVisible(false);
				mouseRight.setVisible(true);
				// 海洋关卡
				if (isSea) {
					catchStateIndex = 19;// 左奔
				} else {
					catchStateIndex = 21;// 左奔
				}
				isLeft = false;
				int index =new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				this.stopAnimation();
				mouseRight.animate(animateDurations[index]);
				Log.d("TAG", "111111111");
				left = lefts[new Random().nextInt(lefts.length)];
			} else if (!isLeft && this.getX() < left) {
				this.setVisible(true);
				mouseRight.setVisible(false);
				// 海洋关卡
				if (isSea) {
					catchStateIndex = 18;// 右奔
				} else {
					catchStateIndex = 20;// 右奔
				}
				int index =new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				mouseRight.stopAnimation();
				this.animate(animateDurations[index]);
				isLeft = true;
				Log.d("TAG", "2222222222");
				right = rights[new Random().nextInt(rights.length)];
			}
		} else if (mouseLeft != null) {
			mouseLeft.setPosition(this);
			if (!isLeft && this.getX() < left) {
				this.setVisible(false);
				mouseLeft.setVisible(true);
				if (isSea) {
					catchStateIndex = 18;// 右奔
				} else {
					catchStateIndex = 20;// 右奔
				}
				isLeft = true;
				int index =new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				this.stopAnimation();
				mouseLeft.animate(animateDurations[index]);
				right = rights[new Random().nextInt(rights.length)];
				Log.d("TAG", "3333333");
			} else if (isLeft && this.getX() > right) {
				this.setVisible(true);
				mouseLeft.setVisible(false);
				if (isSea) {
					catchStateIndex = 19;// 左奔
				} else {
					catchStateIndex = 21;// 左奔
				}
				isLeft = false;
				int index =new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				mouseLeft.stopAnimation();
				this.animate(animateDurations[index]);
				Log.d("TAG", "444444444");
				left = lefts[new Random().nextInt(lefts.length)];
			}
		}
	}
}
