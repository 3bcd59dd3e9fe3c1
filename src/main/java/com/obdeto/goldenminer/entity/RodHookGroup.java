/*
 * Drives the hook. The whole group swings about rotation centre (3, 0) between -85 and 85 degrees,
 * while an invisible reference rod is stretched in Y to extend the line and shrunk to pull it
 * back. hookState tracks the phase: 0 swinging, 1 shooting, 2 rewinding. startRotation,
 * startShootHook and startRewind set these states in turn. When bought index 4 is present, shoot
 * and rewind speeds are multiplied by 1.5. Separate sprites show a bomb blast and a catch state in
 * place of the hook.
 */
package com.obdeto.goldenminer.entity;

import android.util.Log;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.util.Shared;

import java.util.Arrays;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * 
 * @explain 钩子杆
 */
public class RodHookGroup extends ViewGroupEntity {
	private RodSprite rodReferenceSprite;
	private RodSprite rodNewSprite;
	private HookSprite hookSprite;
	private PackerSprite bombEffectSprite;
	private PackerSprite catchStateSprite;

	/**
	 * Stays -1 until startRotation first runs.
	 */
	private int hookState = -1; // 0-旋转, 1-抛钩, 2-收钩
	private float shootSpeed; // 抛竿速度
	private float rewindSpeed;
	/**
	 * The rod's Y scale when the current rewind began; the rod's retracted scale is 0.3.
	 */
	private float rewindScale = 1f; // 收钩开始时的缩放
	private LoopEntityModifier mClockwiseModifier; // 顺时针旋转
	private LoopEntityModifier mAnticlockwiseModifier;
	private ScaleModifier shootScaleModifier; // 抛钩
	private ScaleModifier rewindScaleModifier;

	private GameScene mGameScene;

	public RodHookGroup(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		mGameScene = pGameScene;
		this.setRotationCenter(3, 0);
		initModifier();
		initView();
	}

	private void initView() {
		rodReferenceSprite = new RodSprite(0, 0, "lack");
		attachChild(rodReferenceSprite);
		// Scaling about y 0 keeps the rod's top fixed, so stretching extends it downward.
		rodReferenceSprite.setScaleCenterY(0);
		// 0.3 is the retracted length, which is where every shoot starts and every rewind ends.
		rodReferenceSprite.setScaleY(0.3f);
		rodReferenceSprite.setVisible(false);

		rodNewSprite = new RodSprite(0, 0, "lack_new");
		attachChild(rodNewSprite);
		rodNewSprite.setHeight(0);

		bombEffectSprite = new PackerSprite(-31, 0, "game_tnt");
		attachChild(bombEffectSprite);
		bombEffectSprite.setVisible(false);
		bombEffectSprite.setIgnoreUpdate(true);
		
		catchStateSprite = new PackerSprite(-29, 0, "mine_catch_state");
		attachChild(catchStateSprite);
		catchStateSprite.setVisible(false);
		catchStateSprite.setIgnoreUpdate(true);

		hookSprite = new HookSprite(-15, 0, "hook", this);
		// Places the hook just under the retracted rod's scaled end; this sets only its starting
		// position.
		hookSprite.setTopPositionY(rodReferenceSprite.getHeightScaled() - 5);
		attachChild(hookSprite);
		
	}
	
	public void setCatchState(boolean isCatch,int index){
		// A catch swaps the hook for the catch-state sprite showing the given tile; passing false
		// swaps them back.
		hookSprite.setVisible(!isCatch);
		catchStateSprite.setVisible(isCatch);
		catchStateSprite.setIgnoreUpdate(!isCatch);
		catchStateSprite.setCurrentTileIndex(index);
	}

	/**
	 * 不同关卡转动时间不同
	 * 
	 */
	private void initModifier() {
		int curLevel = Shared.getLevel(mGameScene.getActivity());
		float duration = 2.1f; // 转动时间
		// Half-swing time drops with level: up to 10 gives 2.1 s, 11 to 20 gives 1.9 s, 21 to 50
		// gives 1.7 s, and above 50 gives 1.5 s. Level 15 therefore takes 3.8 s per full
		// back-and-forth.
		if (curLevel > 10 && curLevel <= 20) {
			duration = 1.9f;
		} else if (curLevel > 20 && curLevel <= 50) {
			duration = 1.7f;
		} else if (curLevel > 50) {
			duration = 1.5f;
		}
		Log.d("TAG", "铁钩转动时间duration:" + duration);
		SequenceEntityModifier clockwiseAction = new SequenceEntityModifier(
				new RotationModifier(duration, -85, 85), new RotationModifier(
						duration, 85, -85));
		// Both loops are built once and reused, so startRotation re-registers the same instance
		// each time.
		mClockwiseModifier = new LoopEntityModifier(clockwiseAction);

		SequenceEntityModifier anticlockwiseAction = new SequenceEntityModifier(
				new RotationModifier(duration, 85, -85), new RotationModifier(
						duration, -85, 85));
		mAnticlockwiseModifier = new LoopEntityModifier(anticlockwiseAction);
	}

	private LoopEntityModifier getModifier(boolean isClockwise) {
		return isClockwise ? mClockwiseModifier : mAnticlockwiseModifier;
	}

	/**
	 * 开始旋转
	 * 
	 */
	public void startRotation(boolean isClockwise) {
		hookState = 0;
		this.registerEntityModifier(getModifier(isClockwise));
	}

	public void stopRotation(Boolean isClockwise) {
		this.unregisterEntityModifier(getModifier(isClockwise));
	}

	/**
	 * 抛钩
	 * 
	 */
	public void startShootHook(float speed) {
		if (mGameScene.getRightBuyIndexs().contains(4)) {
			speed *= 1.5f;
		}
		shootSpeed = speed;
		// 6.2 is the span from scale 0.3 to 6.5, so the duration is distance over speed; a height
		// of 100 at speed 200 takes 3.1 s.
		float pShootDuration = rodReferenceSprite.getHeight()
				* 6.2f / shootSpeed;
		// Only a swinging hook can be shot; in any other state the call just records shootSpeed.
		if (hookState == 0) {
			MusicsManager.getInstance().playSound(5);
			hookState = 1;
			this.stopRotation(true);
			shootScaleModifier = new ScaleModifier(pShootDuration, 1, 1, 0.3f,
					6.5f);
			rodReferenceSprite.registerEntityModifier(shootScaleModifier);
		}
	}

	// 结束抛钩
	public void stopShootHook() {
		rodReferenceSprite.unregisterEntityModifier(shootScaleModifier);
	}

	/**
	 * 缩回钩子
	 * 
	 */
	public void startRewind(float speed) {
		float speedBig = 20.0f;
		float speedMiddle = 60.000004f;
		float speedSmall = 90.0f;
		float pTimerSeconds = -1;
		// Exact float matches pick the swing sound interval; any other speed leaves it at -1.
		if (speed == speedBig) {
			pTimerSeconds = 0.8f;
		} else if (speed == speedMiddle) {
			pTimerSeconds = 0.6f;
		} else if (speed == speedSmall) {
			pTimerSeconds = 0.5f;
		}
		MusicsManager.getInstance().swingPlay(mGameScene, pTimerSeconds);
		// The bonus is applied after the sound interval is chosen, so the interval follows the
		// unboosted speed.
		if (mGameScene.getRightBuyIndexs().contains(4)) {
			speed *= 1.5f;
		}
		rewindSpeed = speed;
		rewindScale = rodReferenceSprite.getScaleY();
		// The duration covers only the remaining length: a height of 100 at scale 3.3 rewinding at
		// 60 takes 100 * 3.0 / 60 = 5 s.
		float pRewindDuration = rodReferenceSprite.getHeight()
				* (rewindScale - 0.3f) / rewindSpeed;
		hookState = 2;
		rewindScaleModifier = new ScaleModifier(pRewindDuration, 1, 1,
				rewindScale, 0.3f);
		rodReferenceSprite.registerEntityModifier(rewindScaleModifier);
	}

	public void stopRewind() {
		rodReferenceSprite.unregisterEntityModifier(rewindScaleModifier);
	}
	
	public void playBombEffect() {
		bombEffectSprite.setVisible(true);
		bombEffectSprite.setIgnoreUpdate(false);
		// Seven frames of 50 ms play once, 350 ms in all, then the sprite hides and stops updating
		// again.
		long[] frameDurations = new long[7];
		Arrays.fill(frameDurations, 50L);
		bombEffectSprite.animate(frameDurations, false,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
						bombEffectSprite.setVisible(false);
						bombEffectSprite.setIgnoreUpdate(true);
					}
				});
	}

	public RodSprite getRodSprite() {
		return rodReferenceSprite;
	}

	public HookSprite getHookSprite() {
		return hookSprite;
	}

	public int getHookState() {
		return hookState;
	}

	public float getShootSpeed() {
		return shootSpeed;
	}

	public float getRewindSpeed() {
		return rewindSpeed;
	}

	public PackerSprite getBombEffectSprite() {
		return bombEffectSprite;
	}

	public PackerSprite getCatchStateSprite() {
		return catchStateSprite;
	}

	public RodSprite getRodNewSprite() {
		return rodNewSprite;
	}
}
