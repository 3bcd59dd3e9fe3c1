/*
 * Handles the pause button: it plays click sound 1 and starts a pause scene over the game scene.
 */
package com.obdeto.goldenminer.event;

import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity.OnClickListener;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.scene.PauseScene;
import com.obdeto.goldenminer.tool.MusicsManager;

public class OnPauseClickLisener implements OnClickListener {
	private GameScene mGameScene;
	
	public OnPauseClickLisener(GameScene pGameScene) {
		this.mGameScene = pGameScene;
	}

	@Override
	public void onClick(ButtonEntity pButton, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		MusicsManager.getInstance().playSound(1);
		// Each click builds a new PauseScene and passes it the game scene it pauses.
		mGameScene.startScene(new PauseScene(mGameScene));
	}

}
