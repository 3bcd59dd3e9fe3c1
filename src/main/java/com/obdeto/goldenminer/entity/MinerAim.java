/*
 * Animates the menu miner. It idles on tile 4 until move starts a looping walk and registers the
 * physics handler. The miner then starts at 50 px/s and gains 100 px/s each second. Once it has
 * walked past the scene's right edge, it opens LevelScene and finishes the current scene.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.scene.BaseScene;
import com.obdeto.goldenminer.scene.LevelScene;

import java.util.Arrays;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;

public class MinerAim extends PackerSprite{

		private PhysicsHandler mPhysicsHandler ;
		
		private BaseScene mBaseScene ;
		
		public MinerAim(float pX, float pY,
				String pPackerTiledTextureRegionIndexStr, BaseScene pBaseScene) {
			super(pX, pY, pPackerTiledTextureRegionIndexStr);
			mBaseScene = pBaseScene;
			// The handler is created here but registered only in move, so the sprite stays still
			// until then.
			mPhysicsHandler = new PhysicsHandler(this);
			mPhysicsHandler.setVelocityX(50);
			mPhysicsHandler.setAccelerationX(100);
			initView();
		}
		
		private void initView() {
			setCurrentTileIndex(4);
		}
		
		public void move() {
			//设置动画周期。
			long[] pFrameDurations  =  new long[4];
			Arrays.fill(pFrameDurations, 300);  
			this.animate(pFrameDurations, 0, 3, true);
			registerUpdateHandler(mPhysicsHandler);
		}
		
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);
			// isAnimationRunning is false before move and false again after stopAnimation, so this
			// switch fires only once.
			if (getLeftX() > mBaseScene.getRightX() && isAnimationRunning()) {
				stopAnimation();
				// Clearing the handlers stops the motion once the scene change is under way.
				clearUpdateHandlers();
				mBaseScene.startScene(new LevelScene());
				mBaseScene.finish();
			}
		}

}
