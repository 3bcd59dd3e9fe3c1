/*
 * Builds the main menu: a background group, a logo, an animated star sprite, and music and sound
 * toggle buttons in the bottom right corner. onCreate builds the view before reading the stored
 * sound and music flags, because initSoundMusicState sets tiles on buttons that initView creates.
 * One shared click listener flips a flag, saves it through Shared and shows it on the button's
 * tile, and the music toggle also pauses or resumes background music. Releasing the back key opens
 * a LeaveScene.
 */
package com.obdeto.goldenminer.scene;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.entity.MenuBgGroup;
import com.obdeto.goldenminer.entity.button.SelectButton;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.util.Shared;

public class MenuScene extends BaseScene {
	private SelectButton musicButton;
	private SelectButton soundButton;
	private boolean isMusic;
	private boolean isSound;
	private ButtonEntity moveGameButton;

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);		
		initView();
		initSoundMusicState();		
		// Logs the stored login count under the "TAG" tag.
		Log.d("TAG", "getLoginNum:　"+Shared.getLoginNum(getActivity()));
		// Background music starts here only while the stored music setting is on.
		MusicsManager.getInstance().bgMusicPlay();
	}

	private void initView() {
		MenuBgGroup bgGroup = new MenuBgGroup(0, 0, this);
		setBackground(bgGroup);

		PackerSprite logoSprite = new PackerSprite(0, 0, "huan_logo");
		logoSprite.setCentrePositionX(getCentreX() + 50);
		logoSprite.setTopPositionY(getTopY() + 30);
		attachChild(logoSprite);

		PackerSprite starAnimation = new PackerSprite(0, 0, "start_ani");
		starAnimation.setCentrePositionX(getCentreX());
		starAnimation.setTopPositionY(getTopY() + 20);
		attachChild(starAnimation);
		starAnimation.animate(300);

		musicButton = new SelectButton(0, 0, "pasuse_button_music");
		// The music button is anchored 10 px from the right edge and 5 px from the bottom.
		musicButton.setRightPositionX(getRightX() - 10);
		musicButton.setBottomPositionY(getBottomY() - 5);
		attachChild(musicButton);
		musicButton.setOnClickListener(onClickListener);

		soundButton = new SelectButton(0, 0, "pasuse_button_sound");
		// The sound button is placed relative to the music button: 10 px to its left, on the same
		// bottom edge, so the music button must be positioned first.
		soundButton.setRightPositionX(musicButton.getLeftX() - 10);
		soundButton.setBottomPositionY(musicButton.getBottomY());
		attachChild(soundButton);
		soundButton.setOnClickListener(onClickListener);
		
		// created but not attached to the scene
		moveGameButton = new ButtonEntity(53, 416, "moregame");
		moveGameButton.setBottomPositionY(getBottomY() -5);
		moveGameButton.setOnClickListener(onClickListener);
	}

	private void initSoundMusicState() {
		isSound = Shared.getIsSound(getActivity());
		isMusic = Shared.getIsMusic(getActivity());
		// Tile convention shared with onClick: tile 0 means on and tile 1 means off.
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
			// Buttons are matched by identity. Each branch flips its flag, saves the new value,
			// and then updates the tile so it matches the saved state.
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
				// The sound toggle only changes the saved flag and the tile; this branch makes no
				// playback call.
				if (isSound) {
					isSound = false;
					Shared.setIsSound(getActivity(), isSound);
					soundButton.setCurrentTileIndex(1);
				} else {
					isSound = true;
					Shared.setIsSound(getActivity(), isSound);
					soundButton.setCurrentTileIndex(0);
				}
			} else if (button  == moveGameButton ){
				Uri uri =Uri.parse("http://m.games-portal.example/gamelist");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
		        getActivity().startActivity(it);
			}
		}
	};

	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		// Only KEYCODE_BACK is handled, and true is returned for every key, so each key-up is
		// reported as consumed.
		switch (pKeyCode) {
		case KeyEvent.KEYCODE_BACK:
			startScene(new LeaveScene());
		}
		return true;
	}
}
