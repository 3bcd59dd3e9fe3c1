/*
 * Dialog scene for one map's levels: it dims the screen lightly and shows a LevelDialogGroup built
 * for mapIndex, placed 30 up from centre. On destroy it asks the LevelGroup it was given to
 * rebuild its lock state.
 */
package com.obdeto.goldenminer.scene;

import android.util.Log;

import com.obdeto.engine.entity.scene.DialogScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.goldenminer.entity.level.LevelDialogGroup;
import com.obdeto.goldenminer.entity.level.LevelGroup;

import org.anddev.andengine.entity.primitive.Rectangle;

/**
 * 关卡界面对话框
 * */
public class LevelDialogScene extends DialogScene {
	private int mapIndex;
	private LevelGroup levelGroup;

	/**
	 * Both values are kept until later: mapIndex is used in initView, and levelGroup only in
	 * onDestroy.
	 */
	public LevelDialogScene(int mapIndex, LevelGroup levelGroup) {
		this.mapIndex = mapIndex;
		this.levelGroup = levelGroup;
	}

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		initView();
	}

	private void initView() {
		Rectangle mRectangle = new Rectangle(0, 0, getRightX(), getBottomY());
		mRectangle.setColor(0, 0, 0, 0.2f);
		this.attachChild(mRectangle);
		LevelDialogGroup mLevelDialogGroup = new LevelDialogGroup(0, 0, this, mapIndex);
		mLevelDialogGroup.setCentrePosition(getCentreX(), getCentreY() - 30);
		this.attachChild(mLevelDialogGroup);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Refreshes the caller's locks after the dialog closes, so any change made in the dialog
		// shows on the level screen.
		levelGroup.initLockMap();
		Log.d("TAG", "刷新锁的状态");
	}

}
