/*
 * Builds the game-over panel that shows the level reached and the score, and keeps each as a
 * per-map best. The scene supplies the values through the two update methods. Each method draws
 * the number, then compares it with the value stored in Shared for the current map id and writes
 * only when the new one is higher. The confirm button opens the level scene and finishes the game
 * scene.
 */
package com.obdeto.goldenminer.entity.game;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.entity.button.ScaleButtonSprite;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.scene.LevelScene;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.util.Shared;

public class GameEndGroup extends ViewGroupEntity {

	private GameScene mGameScene;
	private NumGroup maxLevelText;
	private NumGroup maxScoreText;
	private ScaleButtonSprite confirmButton;
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {
		@Override
		public void onClick(ButtonEntity arg0, float arg1, float arg2) {
			MusicsManager.getInstance().playSound(1);
			mGameScene.startScene(new LevelScene());
			mGameScene.finish();
		}
	};

	public GameEndGroup(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		mGameScene = pGameScene;
		initView();
	}

	private void initView() {
		PackerSprite bg = new PackerSprite(0, 0, "level_round_lost_bg");
		this.attachChild(bg);
		PackerSprite loseWord = new PackerSprite(14, 0, "level_game_lost");
		this.attachChild(loseWord);
		// 确认按钮
		confirmButton = new ScaleButtonSprite(136, 175, "level_confirm_button");
		this.attachChild(confirmButton);
		confirmButton.setOnClickListener(onClickListener);
		// 最大关卡
		maxLevelText = new NumGroup(191, 111, 0, "lost_number");
		this.attachChild(maxLevelText);
		// 最大分数
		maxScoreText = new NumGroup(191, 149, 0, "lost_number", mGameScene);
		this.attachChild(maxScoreText);
	}

	public void updateMaxLevelNum(int number) {
		maxLevelText.updateNum(number);
		int mapId = Shared.getMapId(mGameScene.getActivity());
		int maxLevel = Shared.getMaxLevel(mGameScene.getActivity(), mapId);
		// The test is strictly greater: with a stored best of 7, passing 9 writes 9, while passing
		// 7 leaves storage untouched.
		if (number > maxLevel) {
			Shared.setMaxLevel(mGameScene.getActivity(), number, mapId);
		}
	}

	public void updateMaxScoreNum(int number) {
		// Unlike the level, the score goes through updateNumDynamic with the extra arguments 1.0f
		// and 0.08f instead of being set directly.
		maxScoreText.updateNumDynamic(number, 1.0f, 0.08f, null);
		int mapId = Shared.getMapId(mGameScene.getActivity());
		int maxScore = Shared.getMaxScore(mGameScene.getActivity(), mapId);
		if (number > maxScore) {
			Shared.setMaxScore(mGameScene.getActivity(), number, mapId);
		}
	}

}
