package com.obdeto.goldenminer.tool;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.entity.ScoreGroup;
import com.obdeto.goldenminer.entity.mineral.BaseMineralSprite;
import com.obdeto.goldenminer.entity.mineral.RockMineral;
import com.obdeto.goldenminer.entity.mineral.RubbishMineral;
import com.obdeto.goldenminer.scene.GameScene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.FadeOutModifier;

/**
 * Scores a catch when the hook is back: raises the score, shows +N under the current score and
 * sets the miner's mood.
 */
public class ScoreManager {
	private GameScene mGameScene;

	public ScoreManager(GameScene pGameScene) {
		mGameScene = pGameScene;
	}

	public void updateCurScore(BaseMineralSprite pTargetSprite) {
		int score = pTargetSprite.getScore();
		ScoreGroup scoreGroup = mGameScene.getmScoreGroup();
		scoreGroup.setCurScore(scoreGroup.getCurScore() + score);
		showAddNum(score);

		// Only a positive score from a mineral that is neither rock nor rubbish makes the miner
		// happy; a score of zero or less, or any rock or rubbish, makes him angry.
		if (score > 0 && !(pTargetSprite instanceof RockMineral)
				&& !(pTargetSprite instanceof RubbishMineral)) {
			mGameScene.getmWholeGroup().getMinerSprite().happyState();
			MusicsManager.getInstance().playSound(26);
		} else {
			mGameScene.getmWholeGroup().getMinerSprite().angryState();
			MusicsManager.getInstance().playSound(23);
		}

		// The button is turned on only once: later catches that still meet the target do not call
		// setNextLevelButton again.
		if (scoreGroup.getCurScore() >= scoreGroup.getTargetScore()
				&& !mGameScene.nextLevelBtIsVisible()) {
			mGameScene.setNextLevelButton(true);
		}
	}

	/**
	 * The +N sits just under the current-score frame, the plus sign left of the number; both rise
	 * and fade out.
	 */
	private void showAddNum(int score) {
		ScoreGroup scoreGroup = mGameScene.getmScoreGroup();
		PackerSprite curScoreBg = scoreGroup.getCurScoreBg();
		NumGroup addNumEffect = mGameScene.getAddNumEffect();
		PackerSprite add = mGameScene.getAdd();

		// A fade still running from the last catch would later put its entity back where it
		// stood mid-rise.
		addNumEffect.clearEntityModifiers();
		add.clearEntityModifiers();
		addNumEffect.updateNum(score);
		// Centres the number under the frame, then shifts it right by half the plus sign's width
		// so that sign and number are centred together.
		addNumEffect.setPosition(scoreGroup.getX() + curScoreBg.getCentreX()
				- addNumEffect.getmWidth() * 0.5f + add.getWidth() * 0.5f,
				scoreGroup.getY() + curScoreBg.getBottomY() + 10f);
		add.setRightPositionX(addNumEffect.getX());
		// get(0) needs the number to have at least one digit sprite; the plus lines up with the
		// middle of the first digit's height.
		add.setCentrePositionY(addNumEffect.getY()
				+ addNumEffect.getNumSpriteList().get(0).getHeight() * 0.5f);

		// The digits keep their own alpha, so they fade beside the group.
		for (PackerSprite numSprite : addNumEffect.getNumSpriteList()) {
			numSprite.clearEntityModifiers();
			numSprite.setAlpha(1.0f);
			numSprite.registerEntityModifier(new FadeOutModifier(1.5f));
		}
		fadeOut(addNumEffect);
		fadeOut(add);
	}

	/**
	 * Resets visibility and alpha first, because a fade that has finished leaves the entity at
	 * alpha 0.
	 */
	private void fadeOut(IEntity pEntity) {
		pEntity.setVisible(true);
		pEntity.setAlpha(1.0f);
		mGameScene.getmActionManager().setFadeOutAction(pEntity);
	}
}
