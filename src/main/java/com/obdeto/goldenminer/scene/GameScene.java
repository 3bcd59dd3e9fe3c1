/*
 * Runs one level of play: onCreate reads bought item indexes from the bundle, initView builds and
 * attaches the HUD and game groups, and resetGame applies the items and seeds the scores. While
 * isPlayingGame is true, a screen tap away from the buttons shoots the hook. startMyGame and
 * stopMyGame switch the timer, rod rotation and clock button together. setGameOver stops play and
 * stores isPass, and setResult must come after it because it reads that flag. On a pass it shows
 * the win effects, and three seconds later setNextLevel opens the shop or, on a map's last level,
 * the finish scene.
 */
package com.obdeto.goldenminer.scene;

import android.util.Log;
import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.entity.PropBuyGroup;
import com.obdeto.goldenminer.entity.PropGroup;
import com.obdeto.goldenminer.entity.ScoreGroup;
import com.obdeto.goldenminer.entity.TimeGroup2;
import com.obdeto.goldenminer.entity.WholeGroup;
import com.obdeto.goldenminer.entity.button.NextLevelButtonSprite;
import com.obdeto.goldenminer.entity.button.PauseButton;
import com.obdeto.goldenminer.entity.game.CrackerSprite;
import com.obdeto.goldenminer.entity.game.GameEndGroup;
import com.obdeto.goldenminer.entity.game.GameLostGroup;
import com.obdeto.goldenminer.entity.game.GameSuccessGroup;
import com.obdeto.goldenminer.entity.game.RedyGo;
import com.obdeto.goldenminer.entity.game.TargetScoreGroup;
import com.obdeto.goldenminer.event.OnNextLevelClickLisener;
import com.obdeto.goldenminer.event.OnPauseClickLisener;
import com.obdeto.goldenminer.event.UpdateCheck;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.tool.ScoreManager;
import com.obdeto.goldenminer.tool.TextureLoader;
import com.obdeto.goldenminer.tool.mmsdk.MMSDK;
import com.obdeto.goldenminer.util.Shared;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

public class GameScene extends BaseScene {
	private TextureLoader mTextureLoader;
	private WholeGroup mWholeGroup;
	private ScoreGroup mScoreGroup;
	private TimeGroup2 mTimeGroup;
	private PauseButton mPauseButton;
	private PropGroup mPropGroup;
	private PropBuyGroup mPropBuyGroup;
	private NumGroup addNumEffect;
	private PackerSprite add;
	private PackerSprite clockEffect;
	private RedyGo mRedyGo;

	private TargetScoreGroup mTargetScoreGroup;
	private GameEndGroup mGameEndGroup;
	private GameSuccessGroup mGameSuccessGroup;
	private GameLostGroup mGameLostGroup;
	private NextLevelButtonSprite nextLevelBt;

	private int targetScore;

	private UpdateCheck mUpdateCheck;
	private CrackerSprite mCrackerSprite;

	/**
	 * Item indexes from the bundle; stays null when no bundle is given, which updateProp checks
	 * for.
	 */
	private List<Integer> itemBuyIndexs;
	/**
	 * The bought items other than indexes 1 and 5, handed to mPropBuyGroup for display.
	 */
	private List<Integer> rightBuyIndexs;
	private ScoreManager mScoreManager;

	private boolean isPlayingGame, isGameOver, isPass;

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		Log.d("TAG", "GameScene onCreate");
		mTextureLoader = new TextureLoader(this);
		rightBuyIndexs = new ArrayList<Integer>();
		if (bundle != null) {
			itemBuyIndexs = (List<Integer>) bundle.getObjectExtra("itemBuyIndexs");
		}
		initView();
		mScoreManager = new ScoreManager(this);
		// Runs after initView because it reads mWholeGroup, mScoreGroup and the other groups that
		// initView creates.
		resetGame();
	}

	private void resetGame() {
		updateProp();
		// 初始化Score
		targetScore = mWholeGroup.getMineralGroup().getPerLevelTargetScore();
		mScoreGroup.setTargetScore(targetScore);
		// The stored score and the login gold are added, and the gold is then zeroed so it counts
		// only once: a score of 500 and gold of 100 show 600, and the gold becomes 0.
		mScoreGroup.setCurScore(Shared.getScore(getActivity()) + Shared.getLoginGold(getActivity()));
		Shared.setLoginGold(getActivity(), 0);
		mTargetScoreGroup.setTargetScore(targetScore);
	}

	private void initView() {
		// 初始化基本部分
		mWholeGroup = new WholeGroup(0, 0, this);
		mWholeGroup.setCentrePositionX(getCentreX());
		mWholeGroup.setTopPositionY(getTopY() + 355);
		attachChild(mWholeGroup);
		mScoreGroup = new ScoreGroup(10, 10, this);
		attachChild(mScoreGroup);
		mTimeGroup = new TimeGroup2(10, 15, this);
		mTimeGroup.setRightPositionX(getRightX() - 40f);
		attachChild(mTimeGroup);

		mPauseButton = new PauseButton(0, 0, "game_pause");
		mPauseButton.setRightPositionX(getRightX() - 2);
		mPauseButton.setBottomPositionY(getBottomY() - 2);
		attachChild(mPauseButton);
		mPauseButton.setOnClickListener(new OnPauseClickLisener(this));

		mPropGroup = new PropGroup(5, 0, this);
		mPropGroup.setTopPositionY(getBottomY() - 330);
		attachChild(mPropGroup);

		mPropBuyGroup = new PropBuyGroup(0, 0, this);
		attachChild(mPropBuyGroup);

		// The number effect and its add sprite start at alpha 0, so they are hidden until an
		// effect fades them in.
		addNumEffect = new NumGroup(0, 0, -2.0f, "number_color", this);
		attachChild(addNumEffect);
		addNumEffect.getNumSpriteList().get(0).setAlpha(0.0f);
		add = new PackerSprite(0, 0, "number_color_add");
		attachChild(add);
		add.setAlpha(0.0f);

		clockEffect = new PackerSprite(0, 0, "add_clock");
		clockEffect.setCentrePosition(getCentreX(), getCentreY());
		clockEffect.setVisible(false);
		attachChild(clockEffect);

		// mRedyGo, mGameLostGroup, mGameEndGroup and mCrackerSprite are not attached here; the
		// lost group is attached only in setResult on a loss.
		mRedyGo = new RedyGo(this);

		// 任务图层
		mTargetScoreGroup = new TargetScoreGroup(0, 0, this);
		mTargetScoreGroup.setCentrePosition(getCentreX(), getCentreY() - 60);
		attachChild(mTargetScoreGroup);

		mGameSuccessGroup = new GameSuccessGroup(0, 0, this);
		mGameSuccessGroup.setCentrePosition(getCentreX(), getCentreY() - 60);
		mGameSuccessGroup.setVisible(false);
		attachChild(mGameSuccessGroup);

		mGameLostGroup = new GameLostGroup(0, 0, this);
		mGameLostGroup.setCentrePosition(getCentreX(), getCentreY());

		mGameEndGroup = new GameEndGroup(0, 0, this);
		mGameEndGroup.setCentrePosition(getCentreX(), getCentreY());

		mCrackerSprite = new CrackerSprite(this);

		nextLevelBt = new NextLevelButtonSprite(0, 76, "next_level_button");
		nextLevelBt.setRightPositionX(getRightX() - 165);
		setNextLevelButton(false);
		attachChild(nextLevelBt);
		nextLevelBt.setOnClickListener(new OnNextLevelClickLisener(this));

		mUpdateCheck = new UpdateCheck(this);
		// Registered last, so every group it may read already exists.
		registerUpdateHandler(mUpdateCheck);
	}

	public boolean setNextLevelButton(boolean isShow) {
		// Visibility and enabled state always change together, so the hidden button takes no
		// clicks.
		nextLevelBt.setVisible(isShow);
		nextLevelBt.setEnabled(isShow);
		if (isShow) {
			MusicsManager.getInstance().playSound(18);
			getmActionManager().flashAction(nextLevelBt, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// Restores full opacity when the flash ends, so the button never stays partly
					// faded.
					nextLevelBt.setAlpha(1.0f);
				}
			});
		}
		return isShow;
	}

	public boolean nextLevelBtIsVisible() {
		return nextLevelBt.isVisible();
	}

	public void setGameOver(boolean isPass) {
		MusicsManager.getInstance().swingPause(this);
		isGameOver = true;
		stopMyGame();
		this.isPass = isPass;
		// Besides moving the whole group down 150, this hides the pause button and props so no
		// input reaches them after play ends.
		mWholeGroup.moveY(150);
		setNextLevelButton(false);
		mPauseButton.setEnabled(false);
		mPauseButton.setVisible(false);
		mPropGroup.setVisible(false);
	}

	public boolean isGameOver() {
		return isGameOver;
	}

	public void setResult() {
		if (isPass) { // 过关
			MusicsManager.getInstance().playSound(14);
			mWholeGroup.getMinerSprite().winState();
			mCrackerSprite.playCracker();
			mGameSuccessGroup.setVisible(true);
			// The Timer thread calls setNextLevel about 3000 ms later, off the engine update
			// thread, and then ends.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					setNextLevel();
					timer.cancel();
				}
			}, 3000);
		} else {// 失败
			MusicsManager.getInstance().playSound(13);
			// The shortfall shown to the player, e.g. target 1000 and score 650 give 350.
			int decScore = mScoreGroup.getTargetScore() - mScoreGroup.getCurScore();
			attachChild(mGameLostGroup);
			mGameLostGroup.updateDecScore(decScore);
			mGameLostGroup.defaultSelected(decScore);
		}
	}

	public void startMyGame() {
		isPlayingGame = true;
		mTimeGroup.startTime();
		mWholeGroup.getRodHookGroup().startRotation(true);
		mPropGroup.getClockButton().setEnabled(true);
		mPropGroup.getClockButton().setCurrentTileIndex(0);
		mWholeGroup.animalMove();
		// A score that already meets the target at the start, such as one carried over, shows the
		// next-level button at once.
		if (mScoreGroup.getCurScore() >= mScoreGroup.getTargetScore()) {
			setNextLevelButton(true);
		}
	}

	public void stopMyGame() {
		isPlayingGame = false;
		mTimeGroup.stopTime();
		mWholeGroup.getRodHookGroup().stopRotation(true);
		mWholeGroup.getRodHookGroup().stopRewind();
		// Also hides the rod, which startMyGame does not show again.
		mWholeGroup.getRodHookGroup().setVisible(false);
		mPropGroup.getClockButton().setEnabled(false);
		mPropGroup.getClockButton().setCurrentTileIndex(1);
	}

	public void setNextLevel() {
		int mapId = Shared.getMapId(getActivity());
		int curLevel = Shared.getLevel(getActivity());
		// For level 2 on map 1 while the stored flag is false, the method returns before any scene
		// change, so play does not advance.
		if (curLevel == 2 && mapId == 1 && !Shared.getIsKsOpen(getActivity())) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
			return;
		}
		// Each map has its own last level (1→20, 2→30, 3→60, 4→50, 5→40), and any other map id
		// changes nothing; e.g. map 2 at level 30 opens FinishScene, while level 12 saves level 13
		// and opens ShopScene.
		switch (mapId) {
		case 1:
			setStartScene(curLevel, 20);
			break;
		case 2:
			setStartScene(curLevel, 30);
			break;
		case 3:
			setStartScene(curLevel, 60);
			break;
		case 4:
			setStartScene(curLevel, 50);
			break;
		case 5:
			setStartScene(curLevel, 40);
			break;
		default:
			break;
		}
	}

	private void setStartScene(int curLevel, int totalLevel) {
		if (curLevel == totalLevel) {
			startScene(new FinishScene());
		} else {
			Shared.setLevel(getActivity(), curLevel + 1);
			startScene(new ShopScene());
		}
		// Called on both branches, so this scene always closes after the next one starts.
		finish();
	}

	public void startCountDown() {
		mRedyGo.startCountDown();
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Only action-down taps count, and only while playing.
		if (pSceneTouchEvent.isActionDown()) {
			if (!isPlayingGame) {
			} else {
				float pX = pSceneTouchEvent.getX();
				float pY = pSceneTouchEvent.getY();
				// Taps on the pause, bomb, clock or next-level buttons are left to those buttons
				// so they do not also shoot the hook.
				if (mPauseButton.contains(pX, pY) || mPropGroup.getBombButton().contains(pX, pY) || mPropGroup.getClockButton().contains(pX, pY)
						|| nextLevelBt.contains(pX, pY)) {
				} else {
					if (mWholeGroup.getRodHookGroup().getHookState() != 0) { // 表示非普通状态，一个点击事件的作用是运作钩子，并不是射出钩子
					} else {
						mWholeGroup.getRodHookGroup().startShootHook(257.0f); // 射出钩子
						mWholeGroup.getMinerSprite().shootState();
					}
				}
			}
		}
		// Every event still goes to the base class, which lets the buttons receive their touches.
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	private void updateProp() {
		if (itemBuyIndexs == null || itemBuyIndexs.size() <= 0)
			return;
		rightBuyIndexs.clear();
		// Each bomb (1) or clock (5) entry adds one, so a duplicate index adds one more.
		for (Integer index : itemBuyIndexs) {
			if (index == 1) {// 炸弹
				mPropGroup.updateBombNum(1);
			} else if (index == 5) { // 时钟
				mPropGroup.updateClockNum(1);
			} else {
				rightBuyIndexs.add(index);
			}
		}
		mPropBuyGroup.updateView(rightBuyIndexs);
	}

	public List<Integer> getRightBuyIndexs() {
		return rightBuyIndexs;
	}

	public void startClockEffect() {
		getmActionManager().setClockAction(clockEffect);
	}

	public GameEndGroup getmGameEndGroup() {
		return mGameEndGroup;
	}

	public TextureLoader getmTextureLoader() {
		return mTextureLoader;
	}

	public WholeGroup getmWholeGroup() {
		return mWholeGroup;
	}

	public TimeGroup2 getmTimeGroup() {
		return mTimeGroup;
	}

	public PropGroup getmPropGroup() {
		return mPropGroup;
	}

	public ScoreGroup getmScoreGroup() {
		return mScoreGroup;
	}

	public ScoreManager getmScoreManager() {
		return mScoreManager;
	}

	public UpdateCheck getmUpdateCheck() {
		return mUpdateCheck;
	}

	public List<Integer> getItemBuyIndexs() {
		return itemBuyIndexs;
	}

	public NumGroup getAddNumEffect() {
		return addNumEffect;
	}

	public PackerSprite getAdd() {
		return add;
	}

	public boolean isPlayingGame() {
		return isPlayingGame;
	}

	public boolean isPass() {
		return isPass;
	}

	public void setPass(boolean isPass) {
		this.isPass = isPass;
	}

	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			// Returns true for every key, so all key-up events are consumed here.
			startScene(new ExitGameScene(this));
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ignoring updates while paused stops the update handlers, UpdateCheck among them, from
		// running until onResume.
		setIgnoreUpdate(true);
		Log.d("TAG", "GameScene onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isIgnoreUpdate())
			setIgnoreUpdate(false);
		Log.d("TAG", "GameScene onResume");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Copies the stored level and score into mGameEndGroup as this scene is destroyed.
		mGameEndGroup.updateMaxLevelNum(Shared.getLevel(getActivity()));
		mGameEndGroup.updateMaxScoreNum(Shared.getScore(getActivity()));
		Log.d("TAG", "GameScene onDestroy");

	}

	private MMSDK.MMSDKCallBack mMMSDKCallBack = new MMSDK.MMSDKCallBack() {
		@Override
		public void paySuccess(String msg) {
			Shared.setIsKsOpen(getActivity(), true);
			// Passing -1 as the total means level 2 never matches it, so level 3 is saved and
			// ShopScene opens.
			setStartScene(2, -1);
			showToast("成功激活关卡");
		}

		@Override
		public void payFailed(String msg) {
			showToast("激活失败");
			startScene(new LevelScene());
			finish();
		}
	};
}
