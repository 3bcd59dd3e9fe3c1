/*
 * Holds the scrolling play field: a map background, the mineral group, the rod and hook group and
 * the miner sprite. All of them are placed at fixed offsets from the background's top, so they
 * move as one group. An UpdatePhysics handler on the group drives the vertical motion that moveY
 * starts. Each frame, onManagedUpdate stops that motion at one of two points and hands control
 * back to the scene. Before game over it starts the countdown once the group's top reaches the
 * scene top. After game over it asks for the result once the top reaches the scene top plus 355.
 */
package com.obdeto.goldenminer.entity;

import android.util.Log;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.event.UpdatePhysics;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.util.Shared;

/**
 * 矿工组和矿石组（整体组）
 * 
 */
public class WholeGroup extends ViewGroupEntity {

	private MineralGroup_new mineralGroup;// 矿石组
	private RodHookGroup rodHookGroup;// 撞钩组
	private PackerSprite gameBg;// 游戏背景
	private MinerSprite minerSprite;// 矿工

	public WholeGroup(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		this.mGameScene = pGameScene;
		initView();
		// The handler is created after initView, which does not touch it.
		mPhysicsHandler = new UpdatePhysics(this);
		registerUpdateHandler(mPhysicsHandler);
	}

	private GameScene mGameScene;
	private UpdatePhysics mPhysicsHandler;

	private void initView() {
		String map = initMapBg();
		gameBg = new PackerSprite(0f, 0f, map);
		// The background starts with its top 355 units from the scene top. This matches the offset
		// at which the game-over branch stops the group.
		gameBg.setTopPositionY(mGameScene.getTopY()
				- 355f);
		attachChild(gameBg);
		mineralGroup = new MineralGroup_new(0f, 0f, this, mGameScene);
		mineralGroup.setTopPositionY(gameBg.getTopY() + 510f);
		attachChild(mineralGroup);
		
		rodHookGroup = new RodHookGroup(397f, 0f, mGameScene);
		rodHookGroup.setTopPositionY(gameBg.getTopY() + 463f);
		attachChild(rodHookGroup);
		
		minerSprite = new MinerSprite(0f, 0f,
				"gold_miner");
		minerSprite.setCentrePositionX(mGameScene.getCentreX());
		minerSprite.setTopPositionY(gameBg.getTopY() + 363f);
		attachChild(minerSprite);
	}

	/***
	 * 初始化游戏地图
	 */
	private String initMapBg() {
		int mapId = Shared.getMapId(mGameScene.getActivity());
		String mapStr = "";
		// Map ids 1 to 5 each pick one background region key; any other id returns mapStr
		// unchanged.
		switch (mapId) {
		
		case 1:
			mapStr = "game_bg_mine";
			break;
			
		case 2:
			mapStr = "game_bg_grass";
			break;
			
		case 3:
			mapStr = "game_bg_polar";
			break;
			
		case 4:
			mapStr = "game_bg_seas";
			break;
			
		case 5:
			mapStr = "game_bg_sm";
			break;

		default:
			break;
		}
		return mapStr;
	}
	
	/**
	 * Enabling the handler here re-arms the stop checks in onManagedUpdate, which fire only while
	 * it is enabled.
	 */
	public void moveY(final float pVelocityY) {
		mPhysicsHandler.setEnabled(true);
		mPhysicsHandler.setVelocityY(pVelocityY);
	}

	public void animalMove() {
		mineralGroup.animalMove();

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// The isEnabled test below makes each stop fire once per moveY call, even though the
		// position condition stays true on later frames.
		if (!mGameScene.isGameOver() && getTopY() <= mGameScene.getTopY()) {// 游戏开始才进行判断
			if (mPhysicsHandler.isEnabled()) {
				mPhysicsHandler.setEnabled(false);
				mGameScene.startCountDown();
				Log.d("tag", "mPhysicsHandler.setEnabled(false)1");
			}
		} else if (mGameScene.isGameOver() && getTopY() >= mGameScene.getTopY()
				+ 355f) {// 通关完成计分
			if (mPhysicsHandler.isEnabled()) {
				mPhysicsHandler.setEnabled(false);
				mGameScene.setResult();
				Log.d("tag", "mPhysicsHandler.setEnabled(false)2");
			}
		}
	}

	public MinerSprite getMinerSprite() {
		return minerSprite;
	}

	public RodHookGroup getRodHookGroup() {
		return rodHookGroup;
	}

	public MineralGroup_new getMineralGroup() {
		return mineralGroup;
	}

}
