/*
 * Builds a score panel: a target-score frame with a level badge under it, and a current-score
 * frame to its right, each holding a NumGroup digit display. The constructor lays out every sprite
 * first and then reads the saved level to fill the level number. Callers push values through
 * setTargetScore and setCurScore. Each stores the int and redraws its digits, and the current
 * score is also saved through Shared on every change. The two score frames are exposed so other
 * code can place things relative to them.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.util.Shared;

public class ScoreGroup extends ViewGroupEntity {

	private PackerSprite targetScoreBg;

	private PackerSprite levelBg;
	private NumGroup levelText;// 当前等级

	private PackerSprite curScoreBg;

	private int targetScore;
	private NumGroup targetScoreText;// 目标关卡分数

	private int curScore;
	private NumGroup curScoreText;// 当前关卡分数
	private GameScene mGameScene;

	public ScoreGroup(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		this.mGameScene = pGameScene;
		// initView must run first, because setLevel writes into levelText and reads levelBg's
		// centre.
		initView();
		setLevel();
	}

	private void initView() {
		targetScoreBg = new PackerSprite(0, 0, "game_frame");
		PackerSprite targetScoreIcon = new PackerSprite(0.5f, 0.0f,
				"game_inner_ache");

		targetScoreText = new NumGroup(0, 0, 0.5f,
				"num_white", mGameScene);

		// The current-score frame sits 20 units to the right of the target frame's right edge, on
		// the same row.
		curScoreBg = new PackerSprite(
				targetScoreBg.getRightX() + 20f, 0,
				"game_frame");
		attachChild(curScoreBg);

		curScoreText = new NumGroup(0, 0, 0.5f,
				"num_white", mGameScene);
		attachChild(curScoreText);
		// Centres the digits within the frame widened by 33 units. For example, with a frame at x
		// 200, a frame width of 150 and digits 40 wide, x = 200 + 91.5 - 20 = 271.5.
		curScoreText.setPosition(
				curScoreBg.getX() + ((curScoreBg.getWidth() + 33) * 0.5f)
						- curScoreText.getmWidth() * 0.5f, 15f);
		PackerSprite curScoreIcon = new PackerSprite(curScoreBg.getLeftX()
				+ 4.5f, 2f, "game_inner_my");
		attachChild(curScoreIcon);

		// The level badge is centred under the target frame, with its top 8 units above that
		// frame's bottom edge, so the two overlap.
		levelBg = new PackerSprite(0, 0, "game_frame_levle");
		levelBg.setCentrePositionX(targetScoreBg.getCentreX());
		levelBg.setTopPositionY(targetScoreBg.getBottomY() - 8);

		levelText = new NumGroup(0, 0, 0, "num_white");
		levelText.setBottomPositionY(levelBg.getBottomY() - 10);

		// Attach order sets draw order, so the target frame, attached after the badge, is drawn
		// over the 8-unit overlap.
		attachChild(levelBg);
		attachChild(levelText);

		attachChild(targetScoreBg);
		attachChild(targetScoreIcon);
		attachChild(targetScoreText);

	}

	public int getTargetScore() {
		return targetScore;
	}

	/**
	 * The digits are recentred on each call because their width changes with the number of digits.
	 * The x here is relative to the group, since the target frame sits at 0.
	 */
	public void setTargetScore(int targetScore) {
		this.targetScore = targetScore;
		targetScoreText.updateNum(targetScore);
		targetScoreText.setPosition(
				(targetScoreBg.getWidth() + 33) * 0.5f - targetScoreText
						.getmWidth() * 0.5f, 15f);

	}

	/**
	 * 根据当前关卡获取关卡数
	 */
	private void setLevel() {
		int level = Shared.getLevel(mGameScene.getActivity());
		levelText.updateNum(level);
		levelText.setLeftPositionX(levelBg.getCentreX()
				- levelText.getmWidth() * 0.5f - 2.5f);
	}

	public int getCurScore() {
		return curScore;
	}

	/**
	 * Every call saves the score through Shared, so the stored value always tracks the latest
	 * displayed score.
	 */
	public void setCurScore(int curScore) {
		this.curScore = curScore;
		
			curScoreText.updateNumDynamic(curScore, 0.5f, 0.05f, curScoreBg);
		
		//保存当前分数
		Shared.setScore(mGameScene.getActivity(), curScore);
	}

	public PackerSprite getTargetScoreBg() {
		return targetScoreBg;
	}
	
	public PackerSprite getCurScoreBg() {
		return curScoreBg;
	}

}
