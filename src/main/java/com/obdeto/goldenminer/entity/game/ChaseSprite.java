/*
 * Moves a sprite straight down and stops it once it reaches the scene's vertical centre. A
 * PhysicsHandler registered on the sprite applies a Y velocity of 100, and the update override
 * checks the position after each move.
 */
package com.obdeto.goldenminer.entity.game;

import android.util.Log;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.scene.GameScene;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

@Deprecated
public class ChaseSprite extends PackerSprite {
	
	private PhysicsHandler mPhysicsHandler;
	private GameScene gameScene;
	
	public ChaseSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr, GameScene gameScene) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		this.gameScene = gameScene;
		mPhysicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(mPhysicsHandler);
		mPhysicsHandler.setVelocityY(100);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// setIgnoreUpdate skips later managed updates, including the physics handler, so the
		// sprite stays where it crossed the centre.
		if(this.getCentreY() >= gameScene.getCentreY()){
			this.setIgnoreUpdate(true);
			Log.d("tag", "ChaseSprite.setIgnoreUpdate(true);");
		}
	}

	public PhysicsHandler getmPhysicsHandler() {
		return mPhysicsHandler;
	}
	
}
