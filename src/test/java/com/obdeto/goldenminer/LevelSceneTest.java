/*
 * Each test stores preferences first, then reaches LevelScene from the menu through GameTestCase's
 * launch helpers, so the scene reads those values as it builds its pages. A page is found through
 * its map sprite's region name and judged by its x, the dot tiles and which of its parts are
 * visible. Input arrives as taps, drags, the back key and clicks on the buy dialog, and the
 * results are checked in the scene stack, stored preferences and toasts. The base class resets
 * MMSDK's paid answer after each test, so only tests that set it see paid purchases.
 */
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
import android.view.KeyEvent;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.entity.level.LevelGroup;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.scene.LevelScene;
import com.obdeto.goldenminer.scene.MenuScene;
import com.obdeto.goldenminer.tool.mmsdk.MMSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * LevelScene's map pages, opening a map and unlocking one, reached from the menu.
 * Pages are 500 wide on the 800 wide screen: shown at x 150, parked at -500 (left) or 800 (right).
 */
public class LevelSceneTest extends GameTestCase {
	/** The page order in LevelScene; maps 1, 2, 5, 4, 3. */
	private static final String[] PAGES = { "level_ks", "level_cy", "level_sm", "level_hy", "level_jd" };
	private static final float SHOWN_X = 150, LEFT_X = -500, RIGHT_X = 800;

	private LevelGroup page(int pIndex) {
		// The page group is the map sprite's parent, looked up again on each call because top()
		// changes as scenes open.
		return (LevelGroup) find(top(), PAGES[pIndex]).getParent();
	}

	/** The page that is centred on screen, or -1. */
	private int shownPage() {
		for (int i = 0; i < PAGES.length; i++) {
			// Exact float equality: a page still mid-slide matches no index, so the callers play
			// long enough for the slide to finish first.
			if (page(i).getX() == SHOWN_X) {
				return i;
			}
		}
		return -1;
	}

	/** The page index that the dots mark (the one dot on tile 1), or -1 when not exactly one. */
	private int dotPage() {
		// Counting guards against two dots on tile 1 at once, which would otherwise report the
		// later one.
		int marked = -1, count = 0;
		int i = 0;
		for (PackerSprite dot : findAll(top(), "round_page")) {
			if (dot.getCurrentTileIndex() == 1) {
				marked = i;
				count++;
			}
			i++;
		}
		return count == 1 ? marked : -1;
	}

	/** Whether the page shows its figures (word and numbers) and hides its lock. */
	private static boolean showsFigures(LevelGroup pPage) {
		// The digits of round_num sit in their own group, so the group's visibility is what hides
		// the numbers.
		return find(pPage, "round_word").isVisible() && find(pPage, "round_num").getParent().isVisible()
				&& !find(pPage, "lock").isVisible();
	}

	private static boolean showsLock(LevelGroup pPage) {
		return find(pPage, "lock").isVisible() && !find(pPage, "round_word").isVisible()
				&& !find(pPage, "round_num").getParent().isVisible();
	}

	private void dragX(float pDistance) {
		// The drag runs horizontally through the screen centre; the 0.3 s of play lets the page
		// slide or snap back before any assertion.
		drag(400, 400, 400 + pDistance, 400);
		play(0.3f);
	}

	private void tapPage(int pIndex) {
		tap(find(top(), PAGES[pIndex]));
	}

	private void clickDialog(int pWhich) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("buy dialog", dialog);
		assertTrue(dialog.isShowing());
		// performClick only posts the dialog's work; idling the main looper runs it, and the extra
		// play lets the scene react to the result.
		dialog.getButton(pWhich).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		play(0.1f);
	}

	/** The field's worth that GameScene's mineral group logs as it builds the field. */
	private static int fieldWorth() {
		int worth = -1;
		// The last allScore entry wins, so a repeated build reports the newest field; with none
		// logged the result stays -1. For example "allScore:1174" yields 1174.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
			if (item.msg.startsWith("allScore:")) {
				worth = Integer.parseInt(item.msg.substring("allScore:".length()));
			}
		}
		return worth;
	}

	private boolean onStack(Class<?> pScene) {
		for (Object scene : activity.getScenes()) {
			if (pScene.isInstance(scene)) {
				return true;
			}
		}
		return false;
	}

	// ---- map pages

	@Test
	public void firstPageSlidesInAndButtonsTurnPagesHidingAtTheEnds() {
		LevelScene scene = openLevelScene();
		PackerSprite left = find(scene, "level_round_button_l"), right = find(scene, "level_round_button_r");
		// The first page has already slid in to x 150; every other page waits parked on the right.
		assertEquals(SHOWN_X, page(0).getX(), 0.01f);
		for (int i = 1; i < PAGES.length; i++) {
			assertEquals(RIGHT_X, page(i).getX(), 0.01f);
		}
		assertEquals(0, dotPage());
		assertFalse(left.isVisible());
		assertTrue(right.isVisible());

		for (int i = 1; i < PAGES.length; i++) {
			tap(right);
			play(0.3f);
			assertEquals(i, shownPage());
			assertEquals(LEFT_X, page(i - 1).getX(), 0.01f);
			assertEquals(i, dotPage());
			assertTrue(left.isVisible());
			assertEquals(i < PAGES.length - 1, right.isVisible());
		}
		for (int i = PAGES.length - 2; i >= 0; i--) {
			tap(left);
			play(0.3f);
			assertEquals(i, shownPage());
			assertEquals(RIGHT_X, page(i + 1).getX(), 0.01f);
			assertEquals(i, dotPage());
			assertTrue(right.isVisible());
			assertEquals(i > 0, left.isVisible());
		}
	}

	@Test
	public void dragOfMoreThan50TurnsThePageBothWaysAndUpTo50SnapsBack() {
		openLevelScene();
		PackerSprite left = find(top(), "level_round_button_l");
		// A drag of exactly 50 is not more than 50, so the page snaps back; the next drag of 51
		// turns it.
		dragX(-50);
		assertEquals(0, shownPage());
		assertEquals(RIGHT_X, page(1).getX(), 0.01f);
		assertEquals(0, dotPage());

		dragX(-51);
		assertEquals(1, shownPage());
		assertEquals(LEFT_X, page(0).getX(), 0.01f);
		assertEquals(1, dotPage());
		assertTrue(left.isVisible());

		dragX(50);
		assertEquals(1, shownPage());
		assertEquals(LEFT_X, page(0).getX(), 0.01f);
		assertEquals(1, dotPage());

		dragX(51);
		assertEquals(0, shownPage());
		assertEquals(RIGHT_X, page(1).getX(), 0.01f);
		assertEquals(0, dotPage());
		assertFalse(left.isVisible());
	}

	@Test
	public void dragsPastEitherEndLongOrShortSlideThePageBack() {
		openLevelScene();
		PackerSprite right = find(top(), "level_round_button_r");
		// On the first page a drag to the right has no page to show, so page 0 stays centred.
		dragX(100);
		assertEquals(0, shownPage());
		assertEquals(0, dotPage());
		dragX(30);
		assertEquals(0, shownPage());

		for (int i = 1; i < PAGES.length; i++) {
			dragX(-100);
		}
		assertEquals(PAGES.length - 1, shownPage());
		assertFalse(right.isVisible());
		dragX(-100);
		assertEquals(PAGES.length - 1, shownPage());
		assertEquals(PAGES.length - 1, dotPage());
		dragX(-30);
		assertEquals(PAGES.length - 1, shownPage());
	}

	@Test
	public void backButtonAndBackKeyReturnToTheMenu() {
		openLevelScene();
		tap(find(top(), "map_button_back"));
		assertTrue(top() instanceof MenuScene);
		assertFalse(onStack(LevelScene.class));

		tap(find(top(), "huan_start"));
		playUntil(() -> top() instanceof LevelScene, 20);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(top() instanceof MenuScene);
		assertFalse(onStack(LevelScene.class));
	}

	@Test
	public void pagesShowBestLevelLevelCountBestScoreAndLocks() {
		String[] keys = { "ks", "cy", "sm", "hy", "jd" };
		for (int i = 0; i < keys.length; i++) {
			prefs().edit().putInt("maxLevel_" + keys[i], i + 3).putInt("maxScore_" + keys[i], 1000 * (i + 1) + 5).commit();
		}
		// Only map 4's lock is cleared, so figures show on pages 0 and 3 and the lock shows on the
		// rest; map 1's page never shows a lock.
		prefs().edit().putBoolean("map_lock_hy", false).commit();
		openLevelScene();
		String[] counts = { "20", "30", "40", "50", "60" };
		for (int i = 0; i < PAGES.length; i++) {
			LevelGroup page = page(i);
			// The page's numbers read best level then best score, e.g. page 2 shows "5|3005".
			assertEquals(PAGES[i], (i + 3) + "|" + (1000 * (i + 1) + 5), numbers(page, "round_num"));
			assertEquals(PAGES[i], counts[i], numbers(page, "round_number"));
			assertEquals(PAGES[i], i == 0 || i == 3, showsFigures(page));
			assertEquals(PAGES[i], i != 0 && i != 3, showsLock(page));
		}
	}

	// ---- open a map

	@Test
	public void tappingMap1StoresMap1Level1AndStartsTheGame() {
		// Stale values are stored beforehand so the assertions prove the tap overwrote them.
		prefs().edit().putInt("map_id", 3).putInt("level", 7).putInt("score", 900).putInt("target_score", 450).commit();
		openLevelScene();
		tapPage(0);
		assertTrue(top() instanceof GameScene);
		assertFalse(onStack(LevelScene.class));
		assertEquals(1, prefs().getInt("map_id", -1));
		assertEquals(1, prefs().getInt("level", -1));
		assertEquals(0, prefs().getInt("score", -1));
		// The game stores 60% of its field's worth on top of the target that the tap stored.
		assertEquals((int) (fieldWorth() * 0.6f), prefs().getInt("target_score", -1));
	}

	@Test
	public void tapThatEndsADragOpensNothing() {
		openLevelScene();
		// A 30 wide drag snaps back, and the release that ends it must not count as a tap on the
		// page.
		dragX(-30);
		assertTrue(top() instanceof LevelScene);
		assertEquals(0, shownPage());
		tapPage(0);
		assertTrue(top() instanceof GameScene);
	}

	// ---- unlock a map

	@Test
	public void buyingALockedMapUnpaidFailsAndKeepsItLocked() {
		openLevelScene();
		tap(find(top(), "level_round_button_r"));
		play(0.3f);
		tapPage(1);
		assertTrue(top() instanceof LevelScene);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		// The failure toast is shown while the stored lock stays true and the page keeps its lock.
		assertEquals("解锁失败", ShadowToast.getTextOfLatestToast());
		assertTrue(prefs().getBoolean("map_lock_cy", true));
		assertTrue(showsLock(page(1)));
		assertTrue(top() instanceof LevelScene);
	}

	@Test
	public void buyingALockedMapPaidUnlocksItAndItOpens() {
		// The paid answer is set before launch so the buy dialog's purchase succeeds.
		MMSDK.setAnswerPaid(true);
		openLevelScene();
		tap(find(top(), "level_round_button_r"));
		tap(find(top(), "level_round_button_r"));
		play(0.3f);
		// Two right taps bring page 2, map 5, to the centre.
		tapPage(2);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("成功解锁", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().getBoolean("map_lock_sm", true));
		assertTrue(showsFigures(page(2)));
		// Unlocking one map leaves its neighbours locked.
		assertTrue(showsLock(page(1)));

		tapPage(2);
		assertTrue(top() instanceof GameScene);
		// Page index 2 is map 5, following the page order maps 1, 2, 5, 4, 3.
		assertEquals(5, prefs().getInt("map_id", -1));
	}

	@Test
	public void cancelingTheBuyDialogLeavesTheMapLockedWithoutAToast() {
		openLevelScene();
		tap(find(top(), "level_round_button_r"));
		play(0.3f);
		tapPage(1);
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		// No toast at all since the test began: cancelling skips the purchase entirely.
		assertNull(ShadowToast.getTextOfLatestToast());
		// Cancelling writes no lock key, not even true.
		assertFalse(prefs().contains("map_lock_cy"));
		assertTrue(showsLock(page(1)));
		assertTrue(top() instanceof LevelScene);
	}
}
