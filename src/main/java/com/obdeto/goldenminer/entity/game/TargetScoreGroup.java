/*
 * Shows the level's target score on a banner, holds it, shrinks it away, then moves the scene's
 * whole group. setTargetScore fills in the number and runs a 2 s delay followed by a 0.5 s scale
 * from 1 to 0. When that sequence ends, the group's modifiers are cleared and moveY(-150f) is
 * called on the whole group.
 */
package com.obdeto.goldenminer.entity.game;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.scene.GameScene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

public class TargetScoreGroup extends ViewGroupEntity {
	private PackerSprite targetScoreBg;
	private NumGroup mNumGroup;
	private GameScene mGameScene;

	public TargetScoreGroup(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		mGameScene = pGameScene;
		initView();
	}

	private void initView() {
		targetScoreBg = new PackerSprite(0, 0, "level_round_target");
		this.attachChild(targetScoreBg);
		// The number starts 165 right of the banner's left edge and is centred vertically on it.
		mNumGroup = new NumGroup(targetScoreBg.getLeftX() + 165, 0, 0, "clock_num_nor");
		mNumGroup.setCentrePositionY(targetScoreBg.getCentreY());
		this.attachChild(mNumGroup);
	}

	public void setTargetScore(int num) {
		mNumGroup.updateNum(num);
		// Scaling about the banner's centre makes the group shrink toward the banner's middle
		// rather than its origin.
		setScaleCenter(targetScoreBg.getCentreX(), targetScoreBg.getCentreY());
		ScaleModifier mScaleModifier = new ScaleModifier(0.5f, 1f, 0f);
		DelayModifier mDelayModifier = new DelayModifier(2f);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {

					}

					@Override
					public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
						// Each completed sequence calls moveY once, after removing the finished
						// modifier from this group.
						clearEntityModifiers();
						mGameScene.getmWholeGroup().moveY(-150f);
					}
				}, mDelayModifier, mScaleModifier);
		this.registerEntityModifier(mSequenceEntityModifier);
	}
}
