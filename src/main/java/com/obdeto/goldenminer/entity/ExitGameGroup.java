/*
 * Builds a confirmation dialog shown over a running game, made of a frame and yes and no buttons,
 * each with a label. Yes resets the stored login gold to 0, opens MenuScene, and finishes both the
 * dialog scene and the game scene beneath it. No closes only the dialog, which returns to the
 * game. One listener serves both buttons and tells them apart by reference.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.scene.ExitGameScene;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.scene.MenuScene;
import com.obdeto.goldenminer.util.Shared;

public class ExitGameGroup extends ViewGroupEntity{
	
	/**
	 * Kept so that Yes can finish the game scene as well as the dialog.
	 */
	private GameScene mGameScene ;
	private ExitGameScene exitGameScene ;
	private ButtonEntity yesButton ;
	private ButtonEntity noButton ;
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {
		
		@Override
		public void onClick(ButtonEntity pButton, float pX, float pY) {
			if (yesButton == pButton) {
				Shared.setLoginGold(exitGameScene.getActivity(), 0);
				exitGameScene.startScene(new MenuScene());
				exitGameScene.finish();
				mGameScene.finish();
			}else if (noButton == pButton) {
				exitGameScene.finish();
			}
		}
	};
	
	public ExitGameGroup(float pX, float pY, ExitGameScene exitGameScene, GameScene pGameScene) {
		super(pX, pY);
		this.exitGameScene = exitGameScene;
		mGameScene = pGameScene;
		initView();
	}

	private void initView() {
		PackerSprite frameSprite = new PackerSprite(0, 0, "game_back_bg");
		attachChild(frameSprite);
		yesButton = new ButtonEntity(74, 109, "leave_button");
		attachChild(yesButton);
		yesButton.setOnClickListener(onClickListener);
		PackerSprite yesWord = new PackerSprite(0, 0, "leave_yes");
		// Labels are created at 0,0 and then centred on their buttons, so they stay aligned if the
		// button coordinates are edited.
		yesWord.setCentrePosition(yesButton.getCentreX(), yesButton.getCentreY());
		attachChild(yesWord);
		noButton = new ButtonEntity(225, 109, "leave_button");
		attachChild(noButton);
		noButton.setOnClickListener(onClickListener);
		PackerSprite noWord = new PackerSprite(0, 0, "leave_no");
		noWord.setCentrePosition(noButton.getCentreX(), noButton.getCentreY());
		attachChild(noWord);
	}
	
}
