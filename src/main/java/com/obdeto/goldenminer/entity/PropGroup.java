/*
 * Shows the bomb and clock item buttons with their remaining counts, which are stored through
 * Shared so they persist beyond this group. A bomb click works only while the hook is in state 2
 * with a target attached. It destroys the target, plays the blast, restarts the rewind and
 * disables the bomb button. A clock click adds 10 to the time count and starts the clock effect.
 * Each use decrements the stored count by one and refreshes the count text.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.entity.button.ScaleButtonSprite;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.util.Shared;

import org.anddev.andengine.entity.text.ChangeableText;

/**
 * 
 * @explain 游戏道具
 */
public class PropGroup extends ViewGroupEntity {
	private ScaleButtonSprite bombButton;
	private ScaleButtonSprite clockButton;
	private ChangeableText bombNum;
	private ChangeableText clockNum;

	private GameScene mGameScene;

	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity pButton, float pX, float pY) {
			if (pButton == bombButton) {
				// State 2 is the value that RodHookGroup.startRewind sets.
				if (mGameScene.getmWholeGroup().getRodHookGroup().getHookState() == 2
						&& mGameScene.getmUpdateCheck().getTargetSprite() != null) {
					// With zero stored bombs the click is ignored, even though the button can
					// still be enabled.
					if (Shared.getBombNum(mGameScene.getActivity()) <= 0) {
						return;
					}
					mGameScene.getmUpdateCheck().bombTargetSprite();
					mGameScene.getmWholeGroup().getRodHookGroup()
							.playBombEffect();
					// The running rewind is stopped before a new one starts, so the new duration
					// is computed from the rod's current scale.
					mGameScene.getmWholeGroup().getRodHookGroup()
							.stopRewind();
					// 257 matches none of the three speeds that startRewind compares against, so
					// its swing sound interval is passed as -1.
					mGameScene.getmWholeGroup().getRodHookGroup().startRewind(257);
					updateBombNum(-1);
					bombButton.setCurrentTileIndex(1);
					bombButton.setEnabled(false);
				}
			} else if (pButton == clockButton) {
				if (Shared.getClockNum(mGameScene.getActivity()) <= 0) {
					return;
				}
				mGameScene.getmTimeGroup().updateTimeCount(10);
				updateClockNum(-1);
				mGameScene.startClockEffect();
			}

		}
	};

	public PropGroup(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		mGameScene = pGameScene;
		initView();
		initEvent();

		// Adding 0 rewrites the stored counts unchanged and shows them as text.
		updateBombNum(0);
		updateClockNum(0);
		// Both buttons then start disabled on tile 1 regardless of count, overriding any enabling
		// done by setClockNum just above.
		bombButton.setCurrentTileIndex(1);
		bombButton.setEnabled(false);
		clockButton.setCurrentTileIndex(1);
		clockButton.setEnabled(false);
	}

	private void initView() {
		PackerSprite bombBg = new PackerSprite(0, 0, "game_icon_bg");
		attachChild(bombBg);
		bombBg.setAlpha(0.5f);
		bombButton = new ScaleButtonSprite(13, 19, "game_icon_bomb");
		attachChild(bombButton);
		bombNum = new ChangeableText(59, 53, mGameScene.getmTextureLoader()
				.getFont_white(), "", 2);
		attachChild(bombNum);

		PackerSprite timeBg = new PackerSprite(0, bombBg.getBottomY() + 20,
				"game_icon_bg");
		attachChild(timeBg);
		timeBg.setAlpha(0.5f);
		clockButton = new ScaleButtonSprite(16, timeBg.getY() + 17,
				"game_icon_clock");
		attachChild(clockButton);
		clockNum = new ChangeableText(59, 53 + timeBg.getY(), mGameScene
				.getmTextureLoader().getFont_white(), "", 2);
		attachChild(clockNum);
	}

	private void initEvent() {
		bombButton.setOnClickListener(onClickListener);
		clockButton.setOnClickListener(onClickListener);
	}

	public void updateBombNum(int addNum) {
		int num = Shared.getBombNum(mGameScene.getActivity());
		int newNum = num + addNum;
		setBombNum(newNum);
	}

	/**
	 * Unlike setClockNum, this only disables the button at zero and never re-enables it.
	 */
	private void setBombNum(int num) {
		Shared.setBombNum(mGameScene.getActivity(), num);
		bombNum.setText(String.valueOf(num));
		if (num == 0) {
			bombButton.setCurrentTileIndex(1);
			bombButton.setEnabled(false);
		}
	}

	public void updateClockNum(int addNum) {
		int num = Shared.getClockNum(mGameScene.getActivity());
		int newNum = num + addNum;
		setClockNum(newNum);
	}

	private void setClockNum(int newNum) {
		Shared.setClockNum(mGameScene.getActivity(), newNum);
		clockNum.setText(String.valueOf(newNum));
		if (newNum == 0) {
			clockButton.setCurrentTileIndex(1);
			clockButton.setEnabled(false);
		} else {
			clockButton.setCurrentTileIndex(0);
			clockButton.setEnabled(true);
		}
	}

	public ScaleButtonSprite getBombButton() {
		return bombButton;
	}

	public ScaleButtonSprite getClockButton() {
		return clockButton;
	}

}
