/*
 * Runs the countdown shown before play, then calls the scene's startMyGame. startCountDown
 * registers a repeating UpdateTimer with this object as its callback. Each callback lowers
 * countNum and alternates between showing a scaling digit tile and hiding it.
 */
package com.obdeto.goldenminer.entity.game;

import android.util.Log;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.event.UpdateTimer;
import com.obdeto.goldenminer.scene.GameScene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.ScaleModifier;

public class RedyGo implements ITimerCallback {
	private PackerSprite countDownNumSprite;
	private GameScene mGameScene;

	private int countNum = 5;
	private UpdateTimer mUpdateTimer;

	public RedyGo(GameScene pGameScene) {
		this.mGameScene = pGameScene;
		initView();
		initTimerHandler();
	}

	private void initView() {
		countDownNumSprite = new PackerSprite(0, 0, "font_Rc");
		countDownNumSprite.setCentrePosition(mGameScene.getCentreX(), mGameScene.getCentreY());
		countDownNumSprite.setVisible(false);
		mGameScene.attachChild(countDownNumSprite);
	}

	private void initTimerHandler() {
		mUpdateTimer = new UpdateTimer(0.5f, true, this);
	}

	public void startCountDown() {
		mGameScene.registerUpdateHandler(mUpdateTimer);
	}

	@Override
	public void onTimePassed(TimerHandler arg0) {
		countNum --;
		// countNum runs 4, 3, 2, 1, 0, -1. Even values show tiles 2, 1 and 0, scaling from 1.3 to
		// 0.8 over 0.5 s, and odd values hide the sprite. In Java -1 % 2 is -1, so the last tick
		// also hides it.
		if(countNum % 2 == 0){
			countDownNumSprite.setVisible(true);
			countDownNumSprite.setCurrentTileIndex(countNum / 2);
			countDownNumSprite.registerEntityModifier(new ScaleModifier(0.5f, 1.3f, 0.8f));
		}else{
			countDownNumSprite.setVisible(false);
			countDownNumSprite.clearEntityModifiers();
		}
		// Unregistering before startMyGame stops further ticks, so the game is started only once.
		if(countNum == -1){
			countDownNumSprite.setVisible(false);
			countDownNumSprite.clearEntityModifiers();
			mGameScene.unregisterUpdateHandler(mUpdateTimer);
			Log.d("TAG", "--start game--");
			mGameScene.startMyGame();
		}
	}

}
