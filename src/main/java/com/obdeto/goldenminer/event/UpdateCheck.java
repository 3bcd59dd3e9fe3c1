/*
 * A per-frame handler that drives the hook cycle from RodHookGroup's hook state, where 1 means
 * shooting and 2 means rewinding. While shooting it keeps the first mineral the hook collides
 * with, or starts an empty rewind at speed 257 once the hook leaves the camera view. The first
 * frame after a catch sets the miner pose, rewinds at the mineral's speed, and either sets off TNT
 * or enters the catch state. When the rod's vertical scale falls to 0.305 or less, it scores the
 * catch, clears the target and restarts rotation. It settles the game when no minerals remain, or
 * when time is 0, the hook is in state 0 and play is still running.
 */
package com.obdeto.goldenminer.event;

import android.util.Log;

import com.obdeto.goldenminer.entity.HookSprite;
import com.obdeto.goldenminer.entity.MineralGroup_new;
import com.obdeto.goldenminer.entity.RodHookGroup;
import com.obdeto.goldenminer.entity.RodSprite;
import com.obdeto.goldenminer.entity.mineral.BaseMineralSprite;
import com.obdeto.goldenminer.entity.mineral.BigGoldSprite;
import com.obdeto.goldenminer.entity.mineral.BigRockSprite;
import com.obdeto.goldenminer.entity.mineral.TNTSprite;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.util.Shared;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class UpdateCheck implements IUpdateHandler {
	private GameScene mGameScene;
	private RodHookGroup mRodHookGroup;

	private MineralGroup_new mMineralGroup;
	private HookSprite mHookSprite;
	private RodSprite mRodSprite;
	private int hookState = 0;
	/**
	 * First mineral hit during the current shot. It is null until a collision and is cleared at
	 * the end of a rewind or by bombTargetSprite.
	 */
	private BaseMineralSprite targetSprite;
	/** 是否播放挣扎动画 **/
	private boolean isCatchHandled;
	float toX = 0;
	float toY = 0;
	float fromX = 0;
	float fromY = 0;
	int count = 0;

	public UpdateCheck(GameScene pGameScene) {
		mGameScene = pGameScene;
		mRodHookGroup = mGameScene.getmWholeGroup().getRodHookGroup();
		mHookSprite = mGameScene.getmWholeGroup().getRodHookGroup()
				.getHookSprite();
		mRodSprite = mGameScene.getmWholeGroup().getRodHookGroup()
				.getRodSprite();
		mMineralGroup = mGameScene.getmWholeGroup().getMineralGroup();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// This value is read once per frame, so the later checks use it even after calls below
		// change the group's state.
		hookState = mRodHookGroup.getHookState();
		if (hookState == 1) {// 正在发射状态
			// Once a target is held, collision checks stop, so only the first mineral touched
			// counts.
			if (targetSprite == null) {// 还未记录目标就去检测碰撞
				targetSprite = mMineralGroup.checkCollide(mHookSprite);
			}
			if (!mGameScene.getActivity().getCamera()
					.isRectangularShapeVisible(mRodHookGroup.getHookSprite())) {// hookSprite移出屏幕了
				mRodHookGroup.stopShootHook();
				// With nothing caught, the hook rewinds at the fixed speed 257.
				mRodHookGroup.startRewind(257f);
				mGameScene.getmWholeGroup().getMinerSprite().rewindState();

			}
		}
		if (hookState == 2) {// 正在召回状态
			// A vertical rod scale at or below 0.305 is what marks the rewind as finished.
			if (mRodHookGroup.getRodSprite().getScaleY() <= 0.305f) {// 召回完成
				MusicsManager.getInstance().swingPause(mGameScene);
				mGameScene.getmWholeGroup().getMinerSprite().normalState();
				// The score is updated only if a target is still held; after bombTargetSprite it
				// is null and nothing is credited.
				if (targetSprite != null) {// 在第一次检测时，得到了目标
					mGameScene.getmScoreManager().updateCurScore(targetSprite);
					mRodHookGroup.setCatchState(false,0);// 捕获状态取消
					mGameScene.getmPropGroup().getBombButton().setEnabled(false);
					mGameScene.getmPropGroup().getBombButton().setCurrentTileIndex(1);
				}
				isCatchHandled = false;// 没有捕获物体也可以为false
				targetSprite = null;
				// 召回状态结束，重新开始转动
				mRodHookGroup.stopRewind();
				mRodHookGroup.startRotation(true);
				mGameScene.getmWholeGroup().getRodHookGroup().getHookSprite().setCurrentTileIndex(0);
				// An empty mineral list ends the game at once, even with time left.
				if (mMineralGroup.getMineralList().size() <= 0)
					setGameResult();
			}
		}
		// isCatchHandled makes this block run once per catch; it is set back to false only when the
		// rewind finishes.
		if (targetSprite != null && !isCatchHandled) {// 有了目标
			mGameScene.getmWholeGroup().getRodHookGroup().getHookSprite()
					.animate(new long[] { 100, 100 }, 1, 2, 0);
			isCatchHandled = true;
			if (targetSprite instanceof BigRockSprite//如果收到的是大石头
					|| targetSprite instanceof BigGoldSprite) {//或大金块
				mGameScene.getmWholeGroup().getMinerSprite().strenuousState();
			} else {
				mGameScene.getmWholeGroup().getMinerSprite().rewindState();
			}
			mRodHookGroup.stopShootHook();
			// The rewind speed comes from the caught mineral's getSpeedNormal.
			mRodHookGroup.startRewind(targetSprite.getSpeedNormal());
			if (targetSprite instanceof TNTSprite) {
				// 炸药引爆周围的矿
				mMineralGroup.checkExplodeByTNT((TNTSprite) targetSprite);
				mRodHookGroup.setCatchState(false,0);// 捕获状态取消
				Log.i("TAG", "targetSprite instanceof TNTSprite如果碰到的是 炸弹");
			} else {
				mRodHookGroup.setCatchState(true, targetSprite.getCatchStateIndex());// 进入捕获状态
                // The bomb button is enabled only while the player has at least one bomb.
                if (Shared.getBombNum(mGameScene.getActivity()) > 0) {
    	              mGameScene.getmPropGroup().getBombButton().setEnabled(true);
    	              mGameScene.getmPropGroup().getBombButton().setCurrentTileIndex(0);
                }
			}
			MusicsManager.getInstance().playSound(targetSprite.getSoundIndex());

		}
		// 时间为0且钩子空闲时结算游戏
		int timeCount = mGameScene.getmTimeGroup().getTimeCount();
		// The settle check uses the hook state read at the start of the frame and fires only while
		// isPlayingGame reports true.
		if (timeCount == 0 && hookState == 0 && mGameScene.isPlayingGame())
			setGameResult();

	}

	/**
	 * The result is a pass when the current score is at least the target. For example, 650 against
	 * a target of 650 passes, with sound 25 and the win pose; 640 fails, with sound 24 and the cry
	 * pose. isPass is then handed to setGameOver.
	 */
	private void setGameResult() {
		boolean isPass = false;
		if (mGameScene.getmScoreGroup().getCurScore() >= mGameScene
				.getmScoreGroup().getTargetScore()) {
			isPass = true;
			MusicsManager.getInstance().playSound(25);
			mGameScene.getmWholeGroup().getMinerSprite().winState();
		} else {
			isPass = false;
			MusicsManager.getInstance().playSound(24);
			mGameScene.getmWholeGroup().getMinerSprite().cryState();
		}
		mGameScene.setGameOver(isPass);
	}

	@Override
	public void reset() {

	}

	/**
	 * This clears the catch without resetting isCatchHandled, so the catch block does not run
	 * again. The rewind continues, and when it finishes no score is added because the target is
	 * null.
	 */
	public void bombTargetSprite() {
		mRodHookGroup.setCatchState(false,0);// 捕获状态取消
		MusicsManager.getInstance().playSound(0);
		targetSprite = null;
	}

	public BaseMineralSprite getTargetSprite() {
		return targetSprite;
	}
}
