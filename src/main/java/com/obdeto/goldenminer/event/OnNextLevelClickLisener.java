/*
 * Handles the next-level button: it plays sound 1, ends the round as passed with
 * setGameOver(true), hides the button, and puts the miner in its win pose.
 */
package com.obdeto.goldenminer.event;

import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity.OnClickListener;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.tool.MusicsManager;

public class OnNextLevelClickLisener implements OnClickListener {
	private GameScene mGameScene;
	
	public OnNextLevelClickLisener(GameScene pGameScene) {
		this.mGameScene = pGameScene;
	}
	
	@Override
	public void onClick(ButtonEntity pButton, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		MusicsManager.getInstance().playSound(1);
		mGameScene.setGameOver(true);
		mGameScene.setNextLevelButton(false);
		mGameScene.getmWholeGroup().getMinerSprite().winState();
	}

}
