package com.obdeto.goldenminer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.scene.LevelScene;
import com.obdeto.goldenminer.scene.LogoScene;
import com.obdeto.goldenminer.scene.ShopScene;
import com.obdeto.goldenminer.tool.TimeServer;
import com.obdeto.goldenminer.tool.mmsdk.MMSDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches MainActivity under Robolectric and drives it as a player would: taps and drags as
 * MotionEvents through the activity, keys through its key handling, game time on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h800dp-mdpi")
public abstract class GameTestCase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	private static boolean sTimeServerStarted;

	@BeforeClass
	public static void startTimeServer() throws Exception {
		// The flag is static, so the time server starts once per JVM and its URL property stays
		// set for every later test class.
		if (!sTimeServerStarted) {
			sTimeServerStarted = true;
			System.setProperty("goldenminer.timeUrl", TimeServer.start());
		}
	}

	@After
	public void answerUnpaidAgain() {
		// Every test starts unpaid, so a test that sets paid answers cannot pass them on to the
		// next one.
		MMSDK.setAnswerPaid(false);
	}

	protected static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("System", Context.MODE_PRIVATE);
	}

	/** Launches the game and plays until LogoScene has handed over and the date is stored. */
	protected void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Allows up to 60 s of game time; launch returns only when both conditions hold.
		playUntil(() -> !(top() instanceof LogoScene) && prefs().contains("date_week"), 60);
	}

	/** Launches with the login award already taken eight times, so the menu opens alone. */
	protected void launchToMenu() {
		prefs().edit().putInt("login", 8).commit();
		launch();
	}

	/** From the menu: the start button walks the miner off screen and the map pages open. */
	protected LevelScene openLevelScene() {
		launchToMenu();
		tap(find(top(), "huan_start"));
		playUntil(() -> top() instanceof LevelScene, 20);
		// The half second lets the first page finish sliding in.
		play(0.5f);
		return (LevelScene) top();
	}

	/** From the map pages: map 1's page opens a game, played until the clock runs. */
	protected GameScene openGame() {
		openLevelScene();
		tap(find(top(), "level_ks"));
		GameScene game = (GameScene) top();
		playUntil(game::isPlayingGame, 20);
		return game;
	}

	/** Taps the next-level button and waits for the shop: GameScene's timer waits 3 s of real time. */
	protected ShopScene passToShop(GameScene pGame) {
		tap(find(pGame, "next_level_button"));
		playUntil(() -> top() instanceof ShopScene, 120);
		return (ShopScene) top();
	}

	/** Taps the shop's Play once it is enabled and plays the next level until its clock runs. */
	protected GameScene playFromShop() {
		// Play takes taps only once it is enabled, and 2.5 s covers the wait.
		play(2.5f);
		tap(((ShopScene) top()).getPlayButton());
		playUntil(() -> top() instanceof GameScene && ((GameScene) top()).isPlayingGame(), 20);
		return (GameScene) top();
	}

	protected SingleScreenScene top() {
		return activity.getTopScene();
	}

	/** Plays the given seconds of game time, frame by frame. */
	protected void play(float pSeconds) {
		// idleFor moves the main looper's clock forward and runs every message and frame due in
		// that span, e.g. 0.05 s becomes 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/**
	 * Plays until the condition holds, giving other threads (the loader, timers) real time too;
	 * fails after the given seconds of game time.
	 */
	protected void playUntil(BooleanSupplier pCondition, float pMaxSeconds) {
		// The condition is checked before the first step, so one already met costs no time; the
		// limit counts game time in 0.05 s steps, not wall time.
		for (float t = 0; !pCondition.getAsBoolean(); t += 0.05f) {
			if (t > pMaxSeconds) {
				throw new AssertionError("condition not met after " + pMaxSeconds + " s of game time");
			}
			play(0.05f);
			try {
				// Idling moves only the looper's clock, so the short real sleep lets background
				// threads make progress.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected void touch(int pAction, float pX, float pY) {
		View view = activity.getWindow().getDecorView();
		// Scales camera coordinates from the 800 by 800 grid to the decor view's pixels; with 800
		// dp at mdpi both factors are 1, so x 400 stays 400.
		float x = pX * view.getWidth() / 800f, y = pY * view.getHeight() / 800f;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A press and release at a point in camera coordinates. */
	protected void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
		play(0.05f);
	}

	/** A tap on the middle of an entity, wherever its parents put it. */
	protected void tap(Entity pEntity) {
		// The centre in local coordinates goes through every parent's transform, giving scene
		// coordinates.
		float[] p = pEntity.convertLocalToSceneCoordinates(pEntity.getWidth() / 2, pEntity.getHeight() / 2);
		tap(p[0], p[1]);
	}

	/** A drag in ten moves. */
	protected void drag(float pFromX, float pFromY, float pToX, float pToY) {
		touch(MotionEvent.ACTION_DOWN, pFromX, pFromY);
		for (int i = 1; i <= 10; i++) {
			// Move i covers i tenths of the way, so the last move ends exactly on the target; e.g.
			// 400 to 349 gives 394.9, 389.8 and so on, ending at 349.
			touch(MotionEvent.ACTION_MOVE, pFromX + (pToX - pFromX) * i / 10, pFromY + (pToY - pFromY) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, pToX, pToY);
		play(0.05f);
	}

	/** The entities under the root that show the named region, in tree order. */
	protected static List<PackerSprite> findAll(Entity pRoot, String pRegionName) {
		List<PackerSprite> found = new ArrayList<PackerSprite>();
		for (IEntity child : pRoot.getChildren()) {
			// A match is added before its children are searched, so parents come before their
			// descendants in the list.
			if (child instanceof PackerSprite && pRegionName.equals(((PackerSprite) child).getTextureRegion().getName())) {
				found.add((PackerSprite) child);
			}
			// Every child is cast to Entity, so the tree must hold only Entity subclasses.
			found.addAll(findAll((Entity) child, pRegionName));
		}
		return found;
	}

	protected static PackerSprite find(Entity pRoot, String pRegionName) {
		List<PackerSprite> found = findAll(pRoot, pRegionName);
		if (found.isEmpty()) {
			throw new AssertionError("no " + pRegionName + " in " + pRoot);
		}
		// When several entities match, the first in tree order is returned.
		return found.get(0);
	}

	/** The numbers that the region's digits under the root show, in tree order, joined by "|". */
	protected static String numbers(Entity pRoot, String pRegion) {
		StringBuilder text = new StringBuilder();
		IEntity group = null;
		for (PackerSprite digit : findAll(pRoot, pRegion)) {
			// A change of parent starts a new number; e.g. digit 1 in one group and digits 1, 0, 0
			// in the next give "1|100".
			if (group != null && digit.getParent() != group) {
				text.append('|');
			}
			group = digit.getParent();
			text.append(digit.getCurrentTileIndex());
		}
		return text.toString();
	}

	/** The number a NumGroup shows, read from its digit tiles. */
	protected static int shown(NumGroup pNum) {
		int n = 0;
		for (PackerSprite digit : pNum.getNumSpriteList()) {
			// Tiles are read most significant first, so tiles 7, 0, 4 give 704.
			n = n * 10 + digit.getCurrentTileIndex();
		}
		return n;
	}

	/** How often the sound file has played so far. */
	protected static long soundPlays(String pFile) {
		// Counts every play logged in this test, so callers compare the count before and after an
		// action.
		return ShadowLog.getLogsForTag("Sound").stream().filter(l -> l.msg.equals("play mfx/" + pFile)).count();
	}

	protected void key(int pKeyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, pKeyCode));
		play(0.05f);
	}
}
