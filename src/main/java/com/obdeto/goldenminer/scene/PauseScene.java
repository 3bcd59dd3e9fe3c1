/*
 * Shows a dialog over a running GameScene: a half-transparent black layer, a centred PauseGroup
 * that gets both this dialog and the game scene, and stacked music and sound toggles. The toggles
 * use the menu's tile convention (0 on, 1 off) and write through Shared, so changes made here are
 * what the next read of those settings returns. Every click first plays sound 1 through
 * MusicsManager. onResume sets the game scene's ignore-update flag, and onKeyUp swallows every
 * key, including back.
 */
package com.obdeto.goldenminer.scene;

import android.util.Log;
import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.DialogScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.entity.PauseGroup;
import com.obdeto.goldenminer.entity.button.SelectButton;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.util.Shared;

import org.anddev.andengine.entity.primitive.Rectangle;

public class PauseScene extends DialogScene {
	private SelectButton musicButton;
	private SelectButton soundButton;
	private boolean isMusic;
	private boolean isSound;
	private GameScene mGameScene;

	/**
	 * The game scene is kept for PauseGroup and for onResume, which dereferences it, so it must
	 * not be null.
	 */
	public PauseScene(GameScene pGameScene) {
		mGameScene = pGameScene;
	}

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		initView();
		initSoundMusicState();
	}

	private void initView() {
		// The rectangle runs from the origin to the scene's right and bottom edges and is filled
		// black at alpha 0.5, which dims the game behind the dialog.
		Rectangle mRectangle = new Rectangle(0, 0, getRightX(), getBottomY());
		mRectangle.setColor(0, 0, 0, 0.5f);
		attachChild(mRectangle);

		PauseGroup mPauseGroup = new PauseGroup(0, 0, this, mGameScene);
		mPauseGroup.setCentrePosition(getCentreX(), getCentreY());
		attachChild(mPauseGroup);

		musicButton = new SelectButton(0, 0, "pasuse_button_music");
		// Unlike the menu, the music button sits flush with the bottom right corner, with no
		// margin.
		musicButton.setRightPositionX(getRightX());
		musicButton.setBottomPositionY(getBottomY());
		attachChild(musicButton);
		musicButton.setOnClickListener(onClickListener);

		soundButton = new SelectButton(0, 0, "pasuse_button_sound");
		// The sound button shares the music button's right edge and sits 10 px above its top,
		// stacking the two buttons vertically.
		soundButton.setRightPositionX(musicButton.getRightX());
		soundButton.setBottomPositionY(musicButton.getTopY() - 10);
		attachChild(soundButton);
		soundButton.setOnClickListener(onClickListener);
	}

	private void initSoundMusicState() {
		isSound = Shared.getIsSound(getActivity());
		isMusic = Shared.getIsMusic(getActivity());
		if (isSound) {
			soundButton.setCurrentTileIndex(0);
		} else {
			soundButton.setCurrentTileIndex(1);
		}

		if (isMusic) {
			musicButton.setCurrentTileIndex(0);
		} else {
			musicButton.setCurrentTileIndex(1);
		}
	}
	
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity button, float pTouchX, float pTouchY) {
			// The click sound plays before the branch runs, so it is played for either button
			// before any flag changes.
			MusicsManager.getInstance().playSound(1);
			if (button == musicButton) {
				if (isMusic) {
					isMusic = false;
					Shared.setIsMusic(getActivity(), isMusic);
					musicButton.setCurrentTileIndex(1);
					MusicsManager.getInstance().bgMusicPause();
				} else {
					isMusic = true;
					Shared.setIsMusic(getActivity(), isMusic);
					musicButton.setCurrentTileIndex(0);
					MusicsManager.getInstance().bgMusicPlay();
				}
			} else if (button == soundButton) {
				if (isSound) {
					isSound = false;
					Shared.setIsSound(getActivity(), isSound);
					soundButton.setCurrentTileIndex(1);
				} else {
					isSound = true;
					Shared.setIsSound(getActivity(), isSound);
					soundButton.setCurrentTileIndex(0);
				}
			}
		}
	};
	
	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		// Returns true without acting, so back and every other key are consumed while the pause
		// dialog is up.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("TAG", "PauseScene onResume");
		// keep the game frozen while the pause dialog is shown
		if(!mGameScene.isIgnoreUpdate()){
			mGameScene.setIgnoreUpdate(true);
		}
	}
	
}
