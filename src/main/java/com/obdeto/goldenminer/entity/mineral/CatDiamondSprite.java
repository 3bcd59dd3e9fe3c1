/*
 * Moves a sprite back and forth horizontally between random turning points, swapping to a mirrored
 * companion sprite at each turn. The constructor picks the companion from the texture key and
 * attaches it, hidden, to the MineralGroup_new. move() starts the motion by registering the
 * PhysicsHandler; onManagedUpdate keeps the companion at the same position and reverses at the
 * bounds; remove() detaches the companion. catchStateIndex follows the direction: 35 while heading
 * right, 36 while heading left.
 */
package com.obdeto.goldenminer.entity.mineral;

import android.util.Log;

import com.obdeto.goldenminer.entity.MineralGroup_new;

import java.util.Random;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

public class CatDiamondSprite extends AnimalSprite {
	private PackageSprite animalRight;
	private PackageSprite animalLeft;
	private MineralGroup_new mineralGroup_new;
	public PhysicsHandler mPhysicsHandler;
	 /**
	  * Turning bounds chosen at construction. Each turn re-picks the bound on the far side, so one
	  * lap might use left 100 and right 700 and the next lap left 100 and right 500.
	  */
	 float left=lefts[new Random().nextInt(lefts.length)];
	 float right=rights[new Random().nextInt(rights.length)];
	/**
	 * Shadows AnimalSprite's private flag and is what the overridden isLeft() returns; true here
	 * means the sprite is heading right.
	 */
	private boolean isLeft;
	public CatDiamondSprite(float pX, float pY,String pPackerTiledTextureRegionIndexStr,MineralGroup_new mineralGroup_new) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.mineralGroup_new=mineralGroup_new;
		mPhysicsHandler=new PhysicsHandler(this);
		score=502;
		speedNormal=90.0f;
		catchStateIndex=35;
		soundIndex=28;
		// Only the exact key "mouse_left" creates a "mouse_right" companion and starts heading
		// right. Any other key creates a "mouse_left" companion and starts heading left.
		if("mouse_left".equals(pPackerTiledTextureRegionIndexStr)){
			catchStateIndex=35;
			animalRight=new PackageSprite(0, 0, "mouse_right");
			animalRight.setVisible(false);
			mineralGroup_new.attachChild(animalRight);
			isLeft=true;
		}else{
			catchStateIndex=36;
			animalLeft=new PackageSprite(0, 0, "mouse_left");
			animalLeft.setVisible(false);
			mineralGroup_new.attachChild(animalLeft);	
			isLeft=false;
		}
	
	}
	/**
	 * Until this is called the handler is not registered and the sprite stays still. One random
	 * index picks both speed and frame time; for example, index 2 gives velocity 15 with 280 ms
	 * frames.
	 */
	@Override
	public void move() {
		if(animalRight!=null){
			int index=new Random().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(speeds[index]);
			this.animate(animateDurations[index]);
		}
		if(animalLeft!=null){
			int index=new Random().nextInt(speeds.length);
			mPhysicsHandler.setVelocityX(-speeds[index]);
			this.animate(animateDurations[index]);
		}	
		this.registerUpdateHandler(mPhysicsHandler);
	}
	@Override
	public void remove() {
		if(animalRight!=null){
			mineralGroup_new.detachChild(animalRight);
		}
		if(animalLeft!=null){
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
		// The companion is moved to this sprite's position every frame, so whichever of the two is
		// visible follows the physics.
		if(animalRight!=null){
			animalRight.setPosition(this);
			// Checked every frame. Passing right while heading right hides this sprite, shows the
			// companion, reverses at a new random speed and re-picks the left bound. The next
			// branch undoes this once x drops below left.
			if(isLeft&&getX()>right){
				this.setVisible(false);
				animalRight.setVisible(true);
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				this.stopAnimation();
				animalRight.animate(animateDurations[index]);
				catchStateIndex=36;
				isLeft=false;
				left=lefts[new Random().nextInt(lefts.length)];
			    Log.v("TAG","一开始从左往右--换方向--从右往左");			
			}else if(isLeft==false&&getX()<left){
				this.setVisible(true);
				animalRight.setVisible(false);
				catchStateIndex=35;
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				animalRight.stopAnimation();
				this.animate(animateDurations[index]);
				isLeft=true;
				right=rights[new Random().nextInt(rights.length)];
				Log.v("TAG","一开始从左往右--换方向--从左往右");
			}
		}else if(animalLeft!=null){
			// Mirror of the branch above for a sprite that started heading left; here the
			// companion is shown while heading right.
			animalLeft.setPosition(this);
			if(isLeft==false&&getX()<left){
				this.setVisible(false);
				animalLeft.setVisible(true);
				catchStateIndex=35;
				isLeft=true;
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(speeds[index]);
				this.stopAnimation();
				animalLeft.animate(animateDurations[index]);
				right=rights[new Random().nextInt(rights.length)];
				Log.d("TAG","一开始由右往左--换方向-由左往右");
			}else if(isLeft&&getX()>right){
				this.setVisible(true);
				animalLeft.setVisible(false);
				catchStateIndex=36;
				isLeft=false;
				int index=new Random().nextInt(speeds.length);
				mPhysicsHandler.setVelocityX(-speeds[index]);
				animalLeft.stopAnimation();
				this.animate(animateDurations[index]);
				left=lefts[new Random().nextInt(lefts.length)];
				Log.d("TAG","一开始由右往左--换方向-由右往左");
			}
		}
	
	}
}
