/*
 * Builds the main menu backdrop: a background, two drifting clouds, a start button and the walking
 * miner. Clicking start plays a sound, sets the miner moving and disables the button. The miner
 * itself switches to LevelScene once it walks off screen, so this group never changes scenes
 * directly.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.entity.button.SelectButton;
import com.obdeto.goldenminer.scene.MenuScene;
import com.obdeto.goldenminer.tool.MusicsManager;

public class MenuBgGroup extends ViewGroupEntity{
	
	private MenuScene mMenuScene ;
	private MinerAim minerAim ;
	private SelectButton startButton ;
	
	private  ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity pButton, float pX, float pY) {
			MusicsManager.getInstance().playSound(20);
			minerAim.move();
			// Disabling the button stops repeated taps from calling move again while the miner is
			// already walking.
			startButton.setEnabled(false);
		}
	};
	
	public MenuBgGroup(float pX, float pY, MenuScene pMenuScene) {
		super(pX, pY);
		mMenuScene = pMenuScene;
		initView();
	}
	
	private void initView() {
		// Children are attached in drawing order, so the background goes first and the miner,
		// attached last, draws on top.
		PackerSprite bgSprite = new PackerSprite(0, 0, "huan_bg");
		attachChild(bgSprite);
		SmallCloudSprite mSmallCloudSprite = new SmallCloudSprite(599, 155, "cloud_small");
		attachChild(mSmallCloudSprite);
		BigCloudSprite mBigCloudSprite = new BigCloudSprite(-9, 65, "cloud_big");
		attachChild(mBigCloudSprite);
		startButton = new SelectButton(303, 435,
				"huan_start");
		attachChild(startButton);
		startButton.setOnClickListener(onClickListener);
		minerAim = new MinerAim(0, 439, "start_aim", mMenuScene);
		attachChild(minerAim);
	}

}
