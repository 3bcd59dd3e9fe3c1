/*
 * Shows the level-cleared panel: a large background with the success text centred on it, animated
 * by the scale action from the scene's action manager.
 */
package com.obdeto.goldenminer.entity.game;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.scene.GameScene;

public class GameSuccessGroup extends ViewGroupEntity {

	private GameScene mGameScene;

	public GameSuccessGroup(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		mGameScene = pGameScene;
		initView();
	}

	private void initView() {
		PackerSprite successBg = new PackerSprite(0, 0, "level_round_bg_big");
		this.attachChild(successBg);
		
		PackerSprite successWord = new PackerSprite(0, 0, "level_game_success");
		// Uses the background's centre, which works because both sprites are children of this
		// group.
		successWord.setCentrePosition(successBg.getCentreX(), successBg.getCentreY());
		this.attachChild(successWord);
		mGameScene.getmActionManager().setScaleAction(successWord);
	}
	
}
