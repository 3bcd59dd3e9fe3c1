/*
 * Builds the pause menu as three stacked button backgrounds, each with a word sprite drawn over
 * it, all routed to one click listener. Continue only closes the pause scene. Level and menu first
 * reset the stored login gold to 0, then start a new LevelScene or MenuScene, then finish both the
 * game scene and the pause scene.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.scene.LevelScene;
import com.obdeto.goldenminer.scene.MenuScene;
import com.obdeto.goldenminer.scene.PauseScene;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.util.Shared;

/**
 * 
 * @explain 暂停界面
 */
public class PauseGroup extends ViewGroupEntity {
	private ButtonEntity continueButton; // 继续按钮
	private ButtonEntity levelButton; // 关卡按钮
	private ButtonEntity menuButton; // 菜单按钮
	private PauseScene mPauseScene;
	private GameScene mGameScene;

	/**
	 * Buttons are told apart by reference, so the fields must hold the same instances that receive
	 * this listener in initEvent.
	 */
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity pButton, float pX, float pY) {
			// The click sound plays for every button, before the branch.
			MusicsManager.getInstance().playSound(1);
			if (pButton == continueButton) {
				mPauseScene.finish();
			} else if (pButton == levelButton) {
				Shared.setLoginGold(mGameScene.getActivity(), 0);
				mPauseScene.startScene(new LevelScene());
				mGameScene.finish();
				mPauseScene.finish();
			} else if (pButton == menuButton) {
				Shared.setLoginGold(mGameScene.getActivity(), 0);
				mPauseScene.startScene(new MenuScene());
				mGameScene.finish();
				mPauseScene.finish();
			}
		}
	};

	public PauseGroup(final float pX, final float pY, PauseScene pPauseScene,
			GameScene pGameScene) {
		super(pX, pY);
		mPauseScene = pPauseScene;
		mGameScene = pGameScene;
		initView();
		initEvent();
	}

	private void initView() {
		continueButton = new ButtonEntity(0, 0, "pause_button_bg");
		attachChild(continueButton);
		// Word sprites sit 18 units right of and below their button's top-left corner.
		PackerSprite continueWord = new PackerSprite(18, 18,
				"pause_words_continue");
		attachChild(continueWord);

		// Each button starts 30 units below the bottom of the one above it.
		levelButton = new ButtonEntity(0, continueButton.getBottomY() + 30,
				"pause_button_bg");
		attachChild(levelButton);
		PackerSprite levelWord = new PackerSprite(18, levelButton.getTopY()
				+ 18, "pause_words_level");
		attachChild(levelWord);

		menuButton = new ButtonEntity(0, levelButton.getBottomY() + 30,
				"pause_button_bg");
		attachChild(menuButton);
		PackerSprite menuWord = new PackerSprite(18, menuButton.getTopY() + 18,
				"pause_words_menu");
		attachChild(menuWord);
	}

	private void initEvent() {
		continueButton.setOnClickListener(onClickListener);
		levelButton.setOnClickListener(onClickListener);
		menuButton.setOnClickListener(onClickListener);
	}
}
