/*
 * Shows a clock icon beside a number that counts down from 60, one step per callback from an
 * UpdateTimer that has this object as its listener. The timer runs only between startTime, which
 * registers it on the game scene, and stopTime, which unregisters it. Building the group does not
 * start it. updateTimeCount shifts the remaining count by any amount, and the display never shows
 * a value below zero.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.event.UpdateTimer;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.tool.MusicsManager;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class TimeGroup2 extends ViewGroupEntity implements ITimerCallback {

	private PackerSprite timeBg;

	private int timeCount = 60;// 倒计时
	private NumGroup timeText;// 显示

	private UpdateTimer mUpdateTimer;
	private GameScene mGameScene;

	public TimeGroup2(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		this.mGameScene = pGameScene;
		initView();
	}

	private void initView() {
		timeBg = new PackerSprite(0, 0, "game_clock");
		attachChild(timeBg);
		timeText = new NumGroup(0, 10, 0.5f, "clock_num_nor", mGameScene);
		timeText.setLeftPositionX(timeBg.getRightX() + 5f);
		attachChild(timeText);
		// The timer is created after the first display update, so startTime can be called at any
		// point after construction.
		setTime(timeCount);
		initTimerHandler();
	}

	public void startTime() {
		mGameScene.registerUpdateHandler(mUpdateTimer);
	}

	public void stopTime() {
		mGameScene.unregisterUpdateHandler(mUpdateTimer);
	}

	private void setTime(int time) {
		// The count itself may go negative through updateTimeCount; only the shown number is
		// clamped.
		int shownTime = time < 0 ? 0 : time;
		timeText.updateNum(shownTime);
	}

	private void initTimerHandler() {
		mUpdateTimer = new UpdateTimer(1, true, this);
	}

	public int getTimeCount() {
		return timeCount;
	}

	/**
	 * The amount may be negative. For example, 3 plus -5 stores -2 and shows 0.
	 */
	public void updateTimeCount(int addTimeCount) {
		timeCount += addTimeCount;
		setTime(timeCount);
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// Ticks stop changing the count once it reaches 0, but the timer stays registered until
		// stopTime is called.
		if (timeCount > 0) {
			timeCount--;
			// Sound 12 plays on the ticks that leave 5, 4, 3, 2, 1 and 0, which is six warning
			// ticks.
			if (timeCount < 6) {
				MusicsManager.getInstance().playSound(12);
			}
			setTime(timeCount);
		}
	}

}
