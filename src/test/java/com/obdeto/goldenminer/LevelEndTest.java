package com.obdeto.goldenminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.entity.RodHookGroup;
import com.obdeto.goldenminer.entity.game.GameEndGroup;
import com.obdeto.goldenminer.entity.game.GameLostGroup;
import com.obdeto.goldenminer.entity.mineral.BaseMineralSprite;
import com.obdeto.goldenminer.scene.FinishScene;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.scene.LevelScene;
import com.obdeto.goldenminer.scene.ShopScene;
import com.obdeto.goldenminer.tool.mmsdk.MMSDK;

import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * GameScene as the program starts it: the clock, the level's end (win, shop,
 * finish, lost panel) and the lost panel's packs, payment and end panel. Map 1's level 1 is worth
 * 1174 (gold 300 + 400 + 300, rocks 20, bag 150, insects 4), so its target is 704; the packs
 * hold 500, 1000, 2500, 3000, 4000 and 5000 gold. Scores come from login gold stored before the
 * game reads it (it joins the starting score once).
 */
public class LevelEndTest extends GameTestCase {
	/** Map 1, level 1: 60% of its field's worth. */
	private static final int TARGET = 704;

	/** Opens map 1 with login gold stored, which joins the game's starting score once. */
	private GameScene openGameWithLoginGold(int pGold) {
		// Stored before openGame, because the game reads it when it starts.
		prefs().edit().putInt("login_gold", pGold).commit();
		return openGame();
	}

	private static int shown(Entity pRoot, String pRegion) {
		// Suits a single number only, since text joined by "|" does not parse.
		return Integer.parseInt(numbers(pRoot, pRegion));
	}

	private static int shownTime(GameScene pGame) {
		return shown(pGame.getmTimeGroup(), "clock_num_nor");
	}

	/** Plays until the next clock tick, so that what follows happens well inside one second. */
	private void playToTick(GameScene pGame) {
		int time = pGame.getmTimeGroup().getTimeCount();
		// Returns as soon as the count changes, which leaves nearly a full second before the next
		// tick.
		playUntil(() -> pGame.getmTimeGroup().getTimeCount() != time, 2);
	}

	private static <T> T attached(GameScene pGame, Class<T> pClass) {
		for (IEntity child : pGame.getChildren()) {
			if (pClass.isInstance(child)) {
				// Searches only direct children and returns the first of the class, or null.
				return pClass.cast(child);
			}
		}
		return null;
	}

	private static boolean winShown(GameScene pGame) {
		// The win mark counts as shown when its parent group is visible.
		return find(pGame, "level_game_success").getParent().isVisible();
	}

	/** The pack tiles of the lost panel: tile 1 marks the selected pack. */
	private static int selectedPack(GameLostGroup pLost) {
		List<PackerSprite> packs = findAll(pLost, "lost_pay_button");
		int selected = -1;
		for (int i = 0; i < packs.size(); i++) {
			if (packs.get(i).getCurrentTileIndex() == 1) {
				// Fails as soon as a second pack carries tile 1.
				assertEquals("one pack selected", -1, selected);
				selected = i;
			}
		}
		return selected;
	}

	/** Plays 60 s and more without shooting, until the lost panel shows. */
	private GameLostGroup timeOut(GameScene pGame) {
		// 61 s runs past the 60 s clock; the panel may need a little longer after that.
		play(61);
		playUntil(() -> attached(pGame, GameLostGroup.class) != null, 10);
		return attached(pGame, GameLostGroup.class);
	}

	/** Waits until the rod points at the mineral, then taps the field. */
	private void shootAt(GameScene pGame, BaseMineralSprite pMineral) {
		RodHookGroup rod = pGame.getmWholeGroup().getRodHookGroup();
		// The angle is measured from straight down and is positive toward the left, matching the
		// rod's rotation about its pivot at local (3, 0).
		float[] pivot = rod.convertLocalToSceneCoordinates(3, 0);
		// Waits at most 400 frames of 0.016 s, about 6.4 s, and taps anyway if the rod never comes
		// within 1 degree.
		for (int frame = 0; frame < 400; frame++) {
			float[] c = pMineral.convertLocalToSceneCoordinates(pMineral.getWidth() / 2, pMineral.getHeight() / 2);
			double angle = Math.toDegrees(Math.atan2(pivot[0] - c[0], c[1] - pivot[1]));
			if (Math.abs(rod.getRotation() - angle) < 1) {
				break;
			}
			play(0.016f);
		}
		tap(400, 500);
	}

	/** Plays until the scene is on top; GameScene's timer waits 3 s of real time. */
	private void playUntilTop(Class<?> pScene) {
		playUntil(() -> pScene.isInstance(top()), 300);
	}

	// The clock

	@Test
	public void clockButtonAddsTenSecondsPerStoredClockUntilNoneAreLeft() {
		GameScene game = openGame();
		PackerSprite clock = game.getmPropGroup().getClockButton();
		// Five clocks are stored at the start; each tap adds 10 s and stores one fewer, down to 0.
		for (int left = 4; left >= 0; left--) {
			playToTick(game);
			int time = game.getmTimeGroup().getTimeCount();
			tap(clock);
			assertEquals(time + 10, shownTime(game));
			assertEquals(left, prefs().getInt("clock_num", -1));
		}
		// With no clocks left the button shows tile 1, and a tap changes neither the time nor the
		// store.
		assertEquals("disabled tile", 1, clock.getCurrentTileIndex());
		playToTick(game);
		int time = game.getmTimeGroup().getTimeCount();
		tap(clock);
		assertEquals(time, shownTime(game));
		assertEquals(0, prefs().getInt("clock_num", -1));
	}

	@Test
	public void clockButtonDoesNothingWhenNoClockIsStored() {
		prefs().edit().putInt("clock_num", 0).commit();
		GameScene game = openGame();
		playToTick(game);
		int time = game.getmTimeGroup().getTimeCount();
		tap(game.getmPropGroup().getClockButton());
		assertEquals(time, shownTime(game));
		assertEquals(0, prefs().getInt("clock_num", -1));
	}

	@Test
	public void clockStopsAtZeroWhileTheHookIsOutAndTheLevelEndsWhenItIsBack() {
		GameScene game = openGame();
		RodHookGroup rod = game.getmWholeGroup().getRodHookGroup();
		// Shooting with one second left lets the clock reach 0 while the hook is still out.
		playUntil(() -> game.getmTimeGroup().getTimeCount() == 1, 70);
		tap(400, 500);
		playUntil(() -> game.getmTimeGroup().getTimeCount() == 0, 2);
		assertTrue("hook still out", rod.getHookState() != 0);
		assertFalse(game.isGameOver());
		playUntil(() -> rod.getHookState() == 0 || game.isGameOver(), 30);
		play(1.5f);
		assertEquals(0, game.getmTimeGroup().getTimeCount());
		assertEquals(0, shownTime(game));
		assertTrue(game.isGameOver());
	}

	// The level's end

	@Test
	public void nextLevelButtonWinsAndOpensTheShopOnTheNextLevel() {
		GameScene game = openGameWithLoginGold(1000);
		// 1000 is at least 704, so the next-level button is already on at the start.
		assertEquals(1000, game.getmScoreGroup().getCurScore());
		assertTrue(game.nextLevelBtIsVisible());
		long wins = soundPlays("win.ogg"), crackers = soundPlays("fireworks.ogg");
		tap(find(game, "next_level_button"));
		assertTrue(game.isGameOver());
		playUntil(() -> winShown(game), 10);
		assertEquals(wins + 1, soundPlays("win.ogg"));
		assertNull(attached(game, GameLostGroup.class));
		playUntilTop(ShopScene.class);
		// Four fireworks sounds play before the shop opens.
		assertEquals(crackers + 4, soundPlays("fireworks.ogg"));
		assertFalse(activity.getScenes().contains(game));
		assertEquals(2, prefs().getInt("level", -1));
	}

	@Test
	public void timeOutExactlyAtTheTargetPasses() {
		// A score equal to the target counts as reached.
		GameScene game = openGameWithLoginGold(TARGET);
		assertEquals(TARGET, game.getmScoreGroup().getTargetScore());
		assertEquals(TARGET, game.getmScoreGroup().getCurScore());
		assertTrue(game.nextLevelBtIsVisible());
		play(61);
		playUntil(() -> game.isGameOver() && winShown(game), 10);
		assertNull(attached(game, GameLostGroup.class));
		playUntilTop(ShopScene.class);
	}

	@Test
	public void emptyFieldEndsTheLevelBeforeTheClock() {
		// The score already meets the target; the five stored clocks give 110 s to catch everything,
		// nearest first.
		GameScene game = openGameWithLoginGold(10000);
		List<BaseMineralSprite> field = game.getmWholeGroup().getMineralGroup().getMineralList();
		RodHookGroup rod = game.getmWholeGroup().getRodHookGroup();
		float[] pivot = rod.convertLocalToSceneCoordinates(3, 0);
		// Five clocks add 50 s to the 60 s clock, leaving room for up to 40 shots.
		for (int i = 0; i < 5; i++) {
			tap(game.getmPropGroup().getClockButton());
		}
		for (int shot = 0; shot < 40 && !game.isGameOver(); shot++) {
			BaseMineralSprite nearest = null;
			double nearestDistance = Double.MAX_VALUE;
			// Picks the mineral whose centre is nearest the rod's pivot in a straight line.
			for (BaseMineralSprite mineral : field) {
				float[] c = mineral.convertLocalToSceneCoordinates(mineral.getWidth() / 2, mineral.getHeight() / 2);
				double distance = Math.hypot(c[0] - pivot[0], c[1] - pivot[1]);
				if (distance < nearestDistance) {
					nearestDistance = distance;
					nearest = mineral;
				}
			}
			if (nearest != null) {
				shootAt(game, nearest);
			} else {
				// The field is empty but the game has not ended yet, so it shoots anyway and the
				// loop can see the end.
				tap(400, 500);
			}
			playUntil(() -> rod.getHookState() == 0 || game.isGameOver(), 60);
		}
		assertTrue(game.isGameOver());
		assertTrue(field.isEmpty());
		// A positive count shows that the empty field ended the level, not the clock.
		assertTrue("clock still running", game.getmTimeGroup().getTimeCount() > 0);
		playUntil(() -> winShown(game), 10);
		playUntilTop(ShopScene.class);
	}

	@Test
	public void lastLevelOfEachMapOpensFinishScene() {
		// The pages in LevelScene's order: maps 1, 2, 5, 4, 3. Maps 2 to 5 are bought first (paid).
		// Each map: level 1 won with login gold, then the shop, where the stored level becomes the
		// map's last, and the next GameScene reads it.
		String[] pages = { "level_ks", "level_cy", "level_sm", "level_hy", "level_jd" };
		int[] lastLevels = { 20, 30, 40, 50, 60 };
		openLevelScene();
		for (int page = 0; page < pages.length; page++) {
			// Each return to LevelScene starts on the first page, so page i takes i taps on the
			// right button.
			for (int i = 0; i < page; i++) {
				tap(find(top(), "level_round_button_r"));
				play(0.3f);
			}
			if (page > 0) {
				// Payment answers paid only around the purchase, so the rest of the run is unpaid.
				MMSDK.setAnswerPaid(true);
				tap(find(top(), pages[page]));
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				MMSDK.setAnswerPaid(false);
			}
			// 100000 meets any target, so level 1 can be won at once.
			prefs().edit().putInt("login_gold", 100000).commit();
			tap(find(top(), pages[page]));
			GameScene first = (GameScene) top();
			playUntil(first::isPlayingGame, 20);
			passToShop(first);
			// Stored while the shop is on top, so the next GameScene opens the map's last level.
			prefs().edit().putInt("level", lastLevels[page]).commit();
			GameScene last = playFromShop();
			// The score panel shows the score, the level and the target.
			assertEquals(String.valueOf(lastLevels[page]), numbers(last.getmScoreGroup(), "num_white").split("\\|")[1]);
			tap(find(last, "next_level_button"));
			playUntilTop(FinishScene.class);
			assertEquals(lastLevels[page], prefs().getInt("level", -1));
			// Any tap leaves FinishScene for LevelScene.
			tap(400, 400);
			assertTrue(top() instanceof LevelScene);
			play(0.5f);
		}
	}

	// The lost panel

	@Test
	public void lostPanelPreselectsTheCoveringPackAndCancelStoresTheBests() {
		// The stored bests are level 3 and score 50; the cancel keeps level 3, since this game
		// reaches only level 1, and replaces score 50 with 100.
		prefs().edit().putInt("maxLevel_ks", 3).putInt("maxScore_ks", 50).commit();
		GameScene game = openGameWithLoginGold(100);
		long loses = soundPlays("lose.ogg");
		GameLostGroup lost = timeOut(game);
		assertEquals(loses + 1, soundPlays("lose.ogg"));
		// 704 - 100 = 604, which the 500 pack does not cover; 1000 is the smallest pack that does.
		int shortfall = game.getmScoreGroup().getTargetScore() - 100;
		assertEquals(shortfall, shown(lost, "lost_number"));
		assertEquals("1000 covers " + shortfall, 1, selectedPack(lost));
		List<PackerSprite> packs = findAll(lost, "lost_pay_button");
		// Tapping a pack below the shortfall leaves the selection unchanged.
		tap(packs.get(0));
		assertEquals("500 is disabled", 1, selectedPack(lost));
		tap(packs.get(3));
		assertEquals(3, selectedPack(lost));

		// Payment is unpaid by default, so confirming adds nothing and the panel stays.
		tap(find(lost, "level_confirm_button"));
		assertEquals(100, game.getmScoreGroup().getCurScore());
		assertEquals(lost, attached(game, GameLostGroup.class));
		assertFalse(winShown(game));

		tap(find(lost, "level_cancel_button"));
		GameEndGroup end = attached(game, GameEndGroup.class);
		assertNotNull(end);
		assertNull(attached(game, GameLostGroup.class));
		play(1.5f);
		assertEquals("level|score", "1|100", numbers(end, "lost_number"));
		assertEquals(3, prefs().getInt("maxLevel_ks", -1));
		assertEquals(100, prefs().getInt("maxScore_ks", -1));
		tap(find(end, "level_confirm_button"));
		assertTrue(top() instanceof LevelScene);
	}

	@Test
	public void paidPackThatExactlyCoversTheShortfallIsAddedAndPassesTheLevel() {
		// 204 + 500 = 704, exactly the target, which is enough to pass.
		GameScene game = openGameWithLoginGold(TARGET - 500);
		GameLostGroup lost = timeOut(game);
		assertEquals(500, shown(lost, "lost_number"));
		assertEquals(0, selectedPack(lost));
		MMSDK.setAnswerPaid(true);
		tap(find(lost, "level_confirm_button"));
		assertEquals(TARGET, game.getmScoreGroup().getCurScore());
		assertNull(attached(game, GameLostGroup.class));
		assertTrue(winShown(game));
		playUntilTop(ShopScene.class);
		assertEquals(2, prefs().getInt("level", -1));
		assertEquals(TARGET, prefs().getInt("score", -1));
	}

	@Test
	public void noPackIsSelectableWhenNoneCoversTheShortfall() {
		// Level 1 won, then in the shop the stored target (the sum of earlier targets) is raised,
		// which the next level's target adds.
		GameScene first = openGameWithLoginGold(1000);
		passToShop(first);
		// The raised stored target pushes the next level's target beyond even the 5000 pack.
		prefs().edit().putInt("target_score", 10000).commit();
		GameScene game = playFromShop();
		assertTrue(game.getmScoreGroup().getTargetScore() - game.getmScoreGroup().getCurScore() > 5000);
		GameLostGroup lost = timeOut(game);
		assertEquals(-1, selectedPack(lost));
		// Tapping any pack, covering or not, leaves no pack selected.
		for (PackerSprite pack : findAll(lost, "lost_pay_button")) {
			tap(pack);
			assertEquals(-1, selectedPack(lost));
		}
	}
}
