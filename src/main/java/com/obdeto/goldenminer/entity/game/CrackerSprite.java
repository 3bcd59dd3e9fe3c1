/*
 * Plays a short firework burst from four animated sprites laid over the game scene. The
 * constructor builds and attaches all four at fixed positions and hides them. playCracker then
 * starts each one in turn on a new thread, with sleeps setting the gaps between starts. Each start
 * goes through setAnimation, which shows the sprite, plays a sound and hides it again when its
 * single run of frames ends.
 */
package com.obdeto.goldenminer.entity.game;

import android.util.Log;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.tool.MusicsManager;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class CrackerSprite implements ITimerCallback {
	
	private PackerSprite crackerYellowLeft;
	private PackerSprite crackerYellowRight;
	private PackerSprite crackerRedLeft;
	private PackerSprite crackerRedRight;
	private GameScene mGameScene;
	
	private TimerHandler mTimerHandler;
	private int count;
	
	public CrackerSprite(GameScene pGameScene){
		mGameScene = pGameScene;
		initView();
		// Must follow initView, because hiding dereferences the four sprites that initView
		// creates.
		setCrackerVisible(false);
	}

	private void initView() {
		crackerYellowLeft = new PackerSprite(29, 34, "cracker");
		mGameScene.attachChild(crackerYellowLeft);
		crackerYellowRight = new PackerSprite(518, 152, "cracker");
		mGameScene.attachChild(crackerYellowRight);
		crackerRedLeft = new PackerSprite(160, 223, "cracker_red");
		mGameScene.attachChild(crackerRedLeft);
		crackerRedRight = new PackerSprite(361 , 0, "cracker_red");
		mGameScene.attachChild(crackerRedRight);
	}
	
	private void setCrackerVisible(boolean pVisible){
		crackerYellowLeft.setVisible(pVisible);
		crackerYellowRight.setVisible(pVisible);
		crackerRedLeft.setVisible(pVisible);
		crackerRedRight.setVisible(pVisible);
	}
	
	/**
	 * Start times from the call are: red left at 0 ms, yellow right at 500, yellow left at 800 and
	 * red right at 860. The final 100 ms sleep only delays the end of the thread.
	 */
	public void playCracker(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				setAnimation(crackerRedLeft, 80);
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				setAnimation(crackerYellowRight, 100);
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				setAnimation(crackerYellowLeft, 90);
				try {
					Thread.sleep(60);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				setAnimation(crackerRedRight, 80);
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * animate takes the frame duration in milliseconds per frame, and false makes the animation
	 * run once without looping.
	 */
	private void setAnimation(final PackerSprite mSprite, long pFrameDurationEach){
		mSprite.setVisible(true);
		MusicsManager.getInstance().playSound(22);
		mSprite.animate(pFrameDurationEach, false, new AnimatedSprite.IAnimationListener() {
			@Override
			public void onAnimationEnd(AnimatedSprite arg0) {
				mSprite.setVisible(false);
				mSprite.setCurrentTileIndex(0);
			}
		});
	}
	
	private void initTimerHandler(){
		mTimerHandler = new TimerHandler(0.5f, true, this);
	}
	
	@Override
	public void onTimePassed(TimerHandler arg0) {
		Log.d("TAG", "onTimePassed Thread: " + Thread.currentThread().getName());
		count++;
		if(count == 1){
			setAnimation(crackerYellowRight, 80);
			mTimerHandler.setTimerSeconds(0.3f);
		}else if(count == 2){
			setAnimation(crackerYellowLeft, 100);
			mTimerHandler.setTimerSeconds(0.1f);
		}else if(count == 3){
			setAnimation(crackerRedRight, 100);
			mGameScene.unregisterUpdateHandler(mTimerHandler);
		}
	}

	
}
