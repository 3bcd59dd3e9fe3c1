/*
 * Tests play inside GameScene: how a level builds its field and target, the countdown, the rod
 * swing and the hook's shoot, catch, rewind and scoring, TNT blasts, the bomb, and levels reached
 * through the shop. Expected fields come from the same asset files the game reads. fileField turns
 * map/levelNum<level>.txt into class-name counts through CODES, and field counts the live minerals
 * the same way, so the two TreeMaps compare equal. catchOne aims by geometry: it waits until the
 * rod's line crosses a chosen mineral's centre and then taps the field. Time passes only through
 * play and playUntil, so each motion check steps the engine by explicit seconds.
 */
package com.obdeto.goldenminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.entity.RodHookGroup;
import com.obdeto.goldenminer.entity.WholeGroup;
import com.obdeto.goldenminer.entity.mineral.AnimalSprite;
import com.obdeto.goldenminer.entity.mineral.BaseMineralSprite;
import com.obdeto.goldenminer.entity.mineral.RockMineral;
import com.obdeto.goldenminer.entity.mineral.SmallGoldSprite;
import com.obdeto.goldenminer.entity.mineral.SmallRockSprite;
import com.obdeto.goldenminer.entity.mineral.TNTSprite;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.scene.ShopScene;
import com.obdeto.goldenminer.util.MapUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A level starts, the hook shoots and scores, TNT and the bomb. */
public class PlayTest extends GameTestCase {
	/** Map 1's sprite class for each code of map/levelNum*.txt. */
	private static final String[] CODES = { "10", "SmallGold", "11", "MiddleGold", "12", "BigGold", "20", "SmallRock", "21",
			"MiddleRock", "22", "BigRock", "30", "DiamondBule", "31", "DiamondWhite", "32", "DiamondGreen", "40", "Package",
			"50", "Shoe", "51", "BrokenVase", "52", "Insect", "55", "Rubbish", "60", "CatDiamond", "80", "TNT" };

	@Test
	public void levelStartBuildsFieldSetsTargetScrollsCountsDownThenClockRodAndAnimalsRun() throws Exception {
		openLevelScene();
		tap(find(top(), "level_ks"));
		GameScene game = (GameScene) top();
		WholeGroup whole = game.getmWholeGroup();
		RodHookGroup rod = whole.getRodHookGroup();
		// The live field's class counts must equal what the level file asks for.
		assertEquals(fileField(1), field(game));
		Set<String> places = new HashSet<String>(), rows = new HashSet<String>();
		// Each position line is level,x,y (see the infoLines test). x and y pass through Float so
		// the keys match the text of the float centres.
		for (String line : readAsset("map/level_position.txt")) {
			String[] p = line.split(",");
			places.add(Float.valueOf(p[1]) + "," + Float.valueOf(p[2]));
			rows.add("" + Float.valueOf(p[2]));
		}
		int worth = 0;
		for (BaseMineralSprite m : minerals(game)) {
			worth += m.getScore();
			assertTrue(rows.contains("" + m.getCentreY()));
			// Each non-animal must take a distinct listed place, because remove fails on a second
			// mineral at the same spot. Animals only need a listed row, since they move.
			assertTrue(m instanceof AnimalSprite || places.remove(m.getCentreX() + "," + m.getCentreY()));
		}
		// The target is 60% of the field's total worth, truncated: a worth of 1234 gives (int)
		// 740.4 = 740.
		int target = (int) (worth * 0.6f);
		assertEquals(target, game.getmScoreGroup().getTargetScore());
		assertEquals(target, prefs().getInt("target_score", -1));
		PackerSprite banner = find(game, "level_round_target");
		// The banner's parent holds the target number as its second child.
		assertEquals(target, shown((NumGroup) ((Entity) banner.getParent()).getChildren().get(1)));
		assertEquals(1f, ((Entity) banner.getParent()).getScaleX(), 0f);
		// The whole group starts 355 px down and scrolls up to 0 before play begins.
		assertEquals(355f, whole.getY(), 0f);

		// After 2.6 s the banner has shrunk to zero and the scroll has begun. Hook state -1 means
		// the hook is not yet usable.
		play(2.6f);
		assertEquals(0f, ((Entity) banner.getParent()).getScaleX(), 0f);
		assertTrue(whole.getY() < 355f);
		assertEquals(-1, rod.getHookState());
		PackerSprite count = find(game, "font_Rc");
		List<Integer> tiles = new ArrayList<Integer>();
		// Records each change of the visible countdown tile. The run must be exactly 2, 1, 0 and
		// may never grow to four entries.
		while (!game.isPlayingGame()) {
			play(0.05f);
			if (count.isVisible() && (tiles.isEmpty() || tiles.get(tiles.size() - 1) != count.getCurrentTileIndex())) {
				tiles.add(count.getCurrentTileIndex());
			}
			assertTrue(tiles.size() < 4);
		}
		// By the time play starts, the scroll has ended at 0 within half a pixel.
		assertEquals(0f, whole.getY(), 0.5f);
		assertEquals(List.of(2, 1, 0), tiles);

		assertEquals(0, rod.getHookState());
		// Once play starts, hook state 0 is swinging and the clock starts at 60.
		assertEquals(60, game.getmTimeGroup().getTimeCount());
		AnimalSprite insect = (AnimalSprite) minerals(game).stream().filter(m -> m instanceof AnimalSprite).findFirst().get();
		float x = insect.getX();
		// One full swing takes about 2.1 s. The clock drops about two seconds over it, and the
		// insect moves more than 5 px.
		assertEquals(2.1f, sweepSeconds(rod), 0.05f);
		assertEquals(58, game.getmTimeGroup().getTimeCount(), 1);
		assertNotEquals(x, insect.getX(), 5f);
	}

	@Test
	public void infoLinesAreReadAsThreeFieldsEach() {
		List<List<String>> infos = MapUtil.readInfos(RuntimeEnvironment.getApplication(), "level_position.txt");
		assertEquals(Arrays.asList("1", "60", "75"), infos.get(0));
		assertEquals(Arrays.asList("1", "144", "75"), infos.get(1));
	}

	@Test
	public void hookShootsOnlyFromAFieldTapWhileSwingingAndAMissComesBackFromTheEdge() {
		openLevelScene();
		tap(find(top(), "level_ks"));
		GameScene game = (GameScene) top();
		RodHookGroup rod = game.getmWholeGroup().getRodHookGroup();
		// A field tap during the countdown leaves the hook at -1.
		tap(400, 500);
		assertEquals(-1, rod.getHookState());
		playUntil(game::isPlayingGame, 20);
		// Taps on the bomb, clock and next-level buttons all leave the hook swinging. So does a
		// press that starts on pause and ends on the field. None of them plays the shoot sound.
		tap(game.getmPropGroup().getBombButton());
		tap(game.getmPropGroup().getClockButton());
		tap(find(game, "next_level_button"));
		float[] pause = centre(find(game, "game_pause"));
		touch(MotionEvent.ACTION_DOWN, pause[0], pause[1]);
		touch(MotionEvent.ACTION_UP, 400, 500);
		assertEquals(0, rod.getHookState());
		assertEquals(0, soundPlays("fanggou.ogg"));

		// Near the end of the swing the hook flies sideways above every row.
		playUntil(() -> Math.abs(rod.getRotation()) > 82, 5);
		// The first field tap shoots (state 1). A second tap while the hook flies is ignored, so
		// the sound plays once.
		tap(400, 500);
		assertEquals(1, rod.getHookState());
		tap(400, 500);
		assertEquals(1, soundPlays("fanggou.ogg"));
		// Steps 16 ms frames until the hook stops flying out.
		while (rod.getHookState() == 1) {
			play(0.016f);
		}
		float[] hook = centre(rod.getHookSprite());
		// A near-horizontal shot ends within 20 px of a side edge of the 800-wide scene.
		assertTrue(hook[0] < 20 || hook[0] > 780);
		// An empty hook rewinds at 257.
		assertEquals(257f, rod.getRewindSpeed(), 0f);
		// A tap during the rewind does nothing: no catch, no extra sound, no score.
		tap(400, 500);
		playUntil(() -> rod.getHookState() == 0, 10);
		assertNull(game.getmUpdateCheck().getTargetSprite());
		assertEquals(1, soundPlays("fanggou.ogg"));
		assertEquals(0, game.getmScoreGroup().getCurScore());
		// The swing resumes after the return, so the rotation changes by more than 1 degree within
		// 0.2 s.
		float r = rod.getRotation();
		play(0.2f);
		assertNotEquals(r, rod.getRotation(), 1f);
	}

	@Test
	public void caughtMineralRidesBackAtItsSpeedAndScoresItsWorthOnReturn() {
		// Login gold joins the starting score: 650 is just short of level 1's target.
		prefs().edit().putInt("login_gold", 650).commit();
		GameScene game = openGame();
		RodHookGroup rod = game.getmWholeGroup().getRodHookGroup();
		int target = game.getmScoreGroup().getTargetScore();
		// The target lies no more than 100 above 650, so one good catch can pass it.
		assertTrue(target > 650 && target <= 650 + 100);
		assertFalse(game.nextLevelBtIsVisible());

		// A rock is caught first, so the mood check below expects tile 6 or 7.
		BaseMineralSprite rock = catchOne(game, m -> m instanceof RockMineral);
		int score = game.getmScoreGroup().getCurScore();
		assertCaughtAndRiding(game, rock);
		playUntil(() -> rod.getHookState() == 0, 30);
		assertScored(game, score, rock.getScore(), 6);
		// The next-level button shows exactly when the score has reached the target.
		assertEquals(score + rock.getScore() >= target, game.nextLevelBtIsVisible());

		BaseMineralSprite gold = catchOne(game, m -> m.getClass().getSimpleName().endsWith("GoldSprite"));
		score = game.getmScoreGroup().getCurScore();
		assertCaughtAndRiding(game, gold);
		playUntil(() -> rod.getHookState() == 0, 30);
		// Gold expects mood tile 4 or 5.
		assertScored(game, score, gold.getScore(), 4);
		assertTrue(game.nextLevelBtIsVisible());
		assertFalse(rod.getCatchStateSprite().isVisible());
	}

	@Test
	public void caughtTntBlowsUpMineralsWithin85AndScoresNothing() {
		GameScene game = openGame();
		List<BaseMineralSprite> field = minerals(game);
		TNTSprite tnt = (TNTSprite) field.stream().filter(m -> m instanceof TNTSprite).findFirst().get();
		// Two small minerals put right at the reach: centres 85 px (51, 68) and 86 px away.
		List<BaseMineralSprite> smalls = new ArrayList<BaseMineralSprite>();
		field.stream().filter(m -> m instanceof SmallGoldSprite || m instanceof SmallRockSprite).limit(2).forEach(smalls::add);
		BaseMineralSprite near = smalls.get(0), far = smalls.get(1);
		// Near sits at √(51² + 68²) = 85 px from the TNT's centre and far at 86 px, bracketing the
		// 85 px reach.
		near.setCentrePosition(tnt.getCentreX() + 51, tnt.getCentreY() + 68);
		far.setCentrePosition(tnt.getCentreX(), tnt.getCentreY() + 86);

		// catchOne must return the TNT itself, not a mineral that blocked it.
		assertSame(tnt, catchOne(game, m -> m == tnt));
		int score = game.getmScoreGroup().getCurScore();
		List<BaseMineralSprite> blown = new ArrayList<BaseMineralSprite>();
		// Listed after the catch, so the TNT has already left the field. Animals are left out of
		// the expected blast set, and the 85 bound is inclusive.
		for (BaseMineralSprite m : minerals(game)) {
			if (!(m instanceof AnimalSprite) && m != tnt && Math.hypot(m.getCentreX() - tnt.getCentreX(), m.getCentreY() - tnt.getCentreY()) <= 85) {
				blown.add(m);
			}
		}
		assertTrue(blown.contains(near));
		float minAlpha = 1;
		// Samples near's alpha every 20 ms for 0.3 s to catch its fade below 0.5, while far stays
		// fully opaque.
		for (int i = 0; i < 15; i++) {
			play(0.02f);
			minAlpha = Math.min(minAlpha, near.getAlpha());
		}
		assertTrue(minAlpha < 0.5f);
		assertEquals(1f, far.getAlpha(), 0f);
		// After 0.6 s more, each blasted mineral is gone from the list and detached from the
		// scene.
		play(0.6f);
		for (BaseMineralSprite m : blown) {
			assertFalse(minerals(game).contains(m));
			assertNull(m.getParent());
		}
		assertTrue(minerals(game).contains(far));
		playUntil(() -> game.getmWholeGroup().getRodHookGroup().getHookState() == 0, 30);
		// The TNT adds nothing, to the live score or the stored one.
		assertEquals(score, game.getmScoreGroup().getCurScore());
		assertEquals(score, prefs().getInt("score", -1));
	}

	@Test
	public void bombDropsThePulledCatchOnlyWhilePullingAndWhileBombsAreLeft() {
		// A single bomb is stored, so one drop empties the stock.
		prefs().edit().putInt("bomb_num", 1).commit();
		GameScene game = openGame();
		RodHookGroup rod = game.getmWholeGroup().getRodHookGroup();
		PackerSprite bomb = game.getmPropGroup().getBombButton();
		// Tapping the bomb while the hook swings neither spends it nor shoots.
		tap(bomb);
		assertEquals(1, prefs().getInt("bomb_num", -1));
		assertEquals(0, rod.getHookState());

		catchOne(game, m -> !(m instanceof TNTSprite));
		int score = game.getmScoreGroup().getCurScore();
		// State 2 is pulling a catch back. Tile 0 on the bomb button means a bomb is left.
		assertEquals(2, rod.getHookState());
		assertEquals(0, bomb.getCurrentTileIndex());
		// The bomb drops the catch, shows the blast effect, spends the bomb, and rewinds at the
		// empty speed of 257.
		tap(bomb);
		assertNull(game.getmUpdateCheck().getTargetSprite());
		assertFalse(rod.getCatchStateSprite().isVisible());
		assertTrue(rod.getBombEffectSprite().isVisible());
		assertEquals(0, prefs().getInt("bomb_num", -1));
		assertEquals(257f, rod.getRewindSpeed(), 0f);
		playUntil(() -> rod.getHookState() == 0, 10);
		assertEquals(score, game.getmScoreGroup().getCurScore());

		// No bomb left: the next catch stays on the hook and scores.
		BaseMineralSprite caught = catchOne(game, m -> !(m instanceof TNTSprite));
		score = game.getmScoreGroup().getCurScore();
		// Tile 1 shows no bomb left, and the tap then keeps the catch and scores it.
		assertEquals(1, bomb.getCurrentTileIndex());
		tap(bomb);
		assertSame(caught, game.getmUpdateCheck().getTargetSprite());
		assertEquals(0, prefs().getInt("bomb_num", -1));
		playUntil(() -> rod.getHookState() == 0, 30);
		assertEquals(score + caught.getScore(), game.getmScoreGroup().getCurScore());
	}

	@Test
	public void levelFromTheShopAddsTheStoredTargetAndTheStrengthItemMakesTheHookHalfAgainFaster() throws Exception {
		prefs().edit().putInt("login_gold", 5000).commit();
		GameScene first = openGame();
		int firstTarget = first.getmScoreGroup().getTargetScore();
		GameScene game = nextLevelThroughShop(first, shop -> {
			// Click frame 4 is the item bought here, the strength item the test's name refers to.
			tap(shop.getmItemsGroup().getClick_bgs()[4]);
			play(0.3f);
			tap(shop.getmItemsGroup().getmShopInformationGroup().getBuyButton());
			play(0.3f);
		});
		assertEquals(2, prefs().getInt("level", -1));
		assertEquals(fileField(2), field(game));
		int worth = minerals(game).stream().mapToInt(BaseMineralSprite::getScore).sum();
		// Level 2's target is 60% of its own worth plus level 1's target. A worth of 1000 with a
		// first target of 740 gives 600 + 740 = 1340.
		assertEquals((int) (worth * 0.6f) + firstTarget, game.getmScoreGroup().getTargetScore());

		RodHookGroup rod = game.getmWholeGroup().getRodHookGroup();
		// Shoots sideways and measures the rod's growth over 0.5 s in px per second. The expected
		// value is 1.5 × 257 = 385.5, within 20.
		playUntil(() -> Math.abs(rod.getRotation()) > 82, 5);
		tap(400, 500);
		float length = rod.getRodSprite().getHeightScaled();
		play(0.5f);
		assertEquals(1.5f * 257, (rod.getRodSprite().getHeightScaled() - length) / 0.5f, 20f);
		playUntil(() -> rod.getHookState() == 2, 10);
		// The empty hook rewinds at the same raised speed.
		assertEquals(1.5f * 257, rod.getRewindSpeed(), 0f);
	}

	@Test
	public void pastLevel30ARandomLevelFrom5To28IsPlayedWithTheFasterSwing() throws Exception {
		prefs().edit().putInt("login_gold", 5000).commit();
		// The level is set to 31 while the shop is open, so the next game reads it.
		GameScene game = nextLevelThroughShop(openGame(), shop -> prefs().edit().putInt("level", 31).commit());
		List<TreeMap<String, Integer>> files = new ArrayList<TreeMap<String, Integer>>();
		// The field must match one of the files for levels 5 to 28, and the swing takes about 1.7
		// s instead of 2.1 s.
		for (int level = 5; level <= 28; level++) {
			files.add(fileField(level));
		}
		assertTrue(files.contains(field(game)));
		assertEquals(1.7f, sweepSeconds(game.getmWholeGroup().getRodHookGroup()), 0.05f);
	}

	// ---- helpers ----

	private static List<BaseMineralSprite> minerals(GameScene pGame) {
		// A copy, so callers keep their own list while the game adds or removes minerals.
		return new ArrayList<BaseMineralSprite>(pGame.getmWholeGroup().getMineralGroup().getMineralList());
	}

	/** The field as sprite class name to count. */
	private static TreeMap<String, Integer> field(GameScene pGame) {
		TreeMap<String, Integer> counts = new TreeMap<String, Integer>();
		for (BaseMineralSprite m : minerals(pGame)) {
			// Counts minerals per simple class name, the same keys fileField builds.
			counts.merge(m.getClass().getSimpleName(), 1, Integer::sum);
		}
		return counts;
	}

	/** The counts that map/levelNum<level>.txt asks for, in map 1's classes. */
	private TreeMap<String, Integer> fileField(int pLevel) throws Exception {
		TreeMap<String, Integer> counts = new TreeMap<String, Integer>();
		List<String> codes = List.of(CODES);
		for (String line : readAsset("map/levelNum" + pLevel + ".txt")) {
			String[] p = line.split(",");
			// Each line is code,count. The class is the CODES entry after the code, plus Sprite,
			// so "20,3" adds 3 to SmallRockSprite. Repeated codes add up.
			counts.merge(codes.get(codes.indexOf(p[0]) + 1) + "Sprite", Integer.valueOf(p[1]), Integer::sum);
		}
		return counts;
	}

	private List<String> readAsset(String pPath) throws Exception {
		List<String> lines = new ArrayList<String>();
		// Opened through the activity's assets. Lines are trimmed and blank ones are dropped.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open(pPath)))) {
			for (String line; (line = reader.readLine()) != null;) {
				if (!line.trim().isEmpty()) {
					lines.add(line.trim());
				}
			}
		}
		return lines;
	}

	private static float[] centre(Entity pEntity) {
		// The centre is converted from local to scene coordinates, so it can be compared with taps
		// and other entities.
		return pEntity.convertLocalToSceneCoordinates(pEntity.getWidth() / 2, pEntity.getHeight() / 2);
	}

	/** Seconds of one swing from -85 to 85 degrees, timed between -60 and 60. */
	private float sweepSeconds(RodHookGroup pRod) {
		long from = 0;
		float last = pRod.getRotation();
		// At most 2000 steps of 5 ms, 10 s of engine time, before giving up.
		for (int i = 0; i < 2000; i++) {
			play(0.005f);
			float now = pRod.getRotation();
			// Starts timing when the rotation crosses -60 upward, away from the slow ends of the
			// swing.
			if (last < -60 && now >= -60) {
				from = SystemClock.uptimeMillis();
			} else if (from > 0 && last < 60 && now >= 60) {
				// Times the 120 degrees from -60 to 60 and scales by 170/120 to the full swing:
				// 1482 ms gives 1.482 × 170 / 120 ≈ 2.1 s.
				return (SystemClock.uptimeMillis() - from) / 1000f * 170 / 120;
			}
			last = now;
		}
		throw new AssertionError("the rod does not swing");
	}

	/**
	 * Shoots until the hook holds a wanted mineral: aims at the nearest one with nothing in the way
	 * (or the nearest at all, whose blocker then comes up first) and taps the field as the rod
	 * points at it.
	 */
	private BaseMineralSprite catchOne(GameScene pGame, Predicate<BaseMineralSprite> pWanted) {
		RodHookGroup rod = pGame.getmWholeGroup().getRodHookGroup();
		// Up to five shots. An unwanted catch is reeled in and the loop tries again.
		for (int tries = 0; tries < 5; tries++) {
			playUntil(() -> rod.getHookState() == 0, 30);
			// The pivot is the rod's local point (3, 0) in scene coordinates.
			float[] pivot = rod.convertLocalToSceneCoordinates(3, 0);
			BaseMineralSprite target = null;
			double best = Double.MAX_VALUE;
			for (BaseMineralSprite m : minerals(pGame)) {
				float[] c = centre(m);
				// A blocked path adds 10000, so an unblocked wanted mineral wins, but a blocked
				// one is still chosen if none is clear.
				double cost = Math.hypot(c[0] - pivot[0], c[1] - pivot[1]) + (blocked(pGame, pivot, m) ? 10000 : 0);
				if (pWanted.test(m) && cost < best) {
					best = cost;
					target = m;
				}
			}
			// The sign of side flips in the frame where the rod's line crosses the target's
			// centre, and that frame gets the tap. The loop allows up to 500 frames, about 8 s.
			float last = side(rod, centre(target));
			for (int i = 0; i < 500 && rod.getHookState() == 0; i++) {
				play(0.016f);
				float now = side(rod, centre(target));
				if (Math.signum(now) != Math.signum(last)) {
					tap(400, 500);
				}
				last = now;
			}
			// Waits until something is hooked or the hook stops flying out, which is a miss.
			playUntil(() -> pGame.getmUpdateCheck().getTargetSprite() != null || rod.getHookState() != 1, 10);
			BaseMineralSprite caught = pGame.getmUpdateCheck().getTargetSprite();
			if (caught != null && pWanted.test(caught)) {
				return caught;
			}
		}
		throw new AssertionError("nothing wanted caught");
	}

	/** Whether another mineral lies within reach of the hook on the way from the pivot. */
	private static boolean blocked(GameScene pGame, float[] pPivot, BaseMineralSprite pTarget) {
		float[] t = centre(pTarget);
		// dx, dy point from the pivot to the target's centre, and len2 is their squared length.
		double dx = t[0] - pPivot[0], dy = t[1] - pPivot[1], len2 = dx * dx + dy * dy;
		for (BaseMineralSprite m : minerals(pGame)) {
			float[] c = centre(m);
			// u is the projection of each centre onto that path as a fraction: only 0 < u < 1 lies
			// between pivot and target.
			double u = ((c[0] - pPivot[0]) * dx + (c[1] - pPivot[1]) * dy) / len2;
			// off is the perpendicular distance to the path, the cross product divided by the
			// path's length.
			double off = Math.abs((c[0] - pPivot[0]) * dy - (c[1] - pPivot[1]) * dx) / Math.sqrt(len2);
			// reach is half the larger side plus 25, plus 40 more for animals. A 40×30 rock gives
			// 20 + 25 = 45.
			double reach = Math.max(m.getWidth(), m.getHeight()) / 2 + 25 + (m instanceof AnimalSprite ? 40 : 0);
			if (m != pTarget && u > 0 && u < 1 && off < reach) {
				return true;
			}
		}
		return false;
	}

	/** Which side of the rod's line the point lies on. */
	private static float side(RodHookGroup pRod, float[] pPoint) {
		// Two points on the rod's line, the pivot and a point 100 px along the rod's local y.
		float[] p = pRod.convertLocalToSceneCoordinates(3, 0), d = pRod.convertLocalToSceneCoordinates(3, 100);
		// The z of the cross product: its sign tells the side, and it is 0 on the line itself.
		return (d[0] - p[0]) * (pPoint[1] - p[1]) - (d[1] - p[1]) * (pPoint[0] - p[0]);
	}

	/** Just after a catch: the mineral left the field and rides back at its speed as its catch tile. */
	private void assertCaughtAndRiding(GameScene pGame, BaseMineralSprite pCaught) {
		RodHookGroup rod = pGame.getmWholeGroup().getRodHookGroup();
		// One 20 ms frame after the catch is enough for the hook to switch to pulling.
		play(0.02f);
		assertEquals(2, rod.getHookState());
		assertFalse(minerals(pGame).contains(pCaught));
		assertNull(pCaught.getParent());
		// The rewind runs at the caught mineral's normal speed, and the catch sprite shows its
		// catch tile in place of the hook.
		assertEquals(pCaught.getSpeedNormal(), rod.getRewindSpeed(), 0f);
		assertTrue(rod.getCatchStateSprite().isVisible());
		assertFalse(rod.getHookSprite().isVisible());
		assertEquals(pCaught.getCatchStateIndex(), rod.getCatchStateSprite().getCurrentTileIndex());
	}

	/** Back from a catch: score and stored score rose by the worth, +N shows, the miner's mood tiles. */
	private void assertScored(GameScene pGame, int pBefore, int pWorth, int pMoodTile) {
		assertEquals(pBefore + pWorth, pGame.getmScoreGroup().getCurScore());
		assertEquals(pBefore + pWorth, prefs().getInt("score", -1));
		// Both the +N sign and its number must be visible, and the number must equal the worth.
		assertTrue(pGame.getAddNumEffect().isVisible() && pGame.getAdd().isVisible());
		assertEquals(pWorth, shown(pGame.getAddNumEffect()));
		int tile = pGame.getmWholeGroup().getMinerSprite().getCurrentTileIndex();
		// Either of two tiles is accepted for the miner's mood.
		assertTrue("miner tile " + tile, tile == pMoodTile || tile == pMoodTile + 1);
	}

	/** Passes the level by its next-level button, waits for the shop, does something there, plays. */
	private GameScene nextLevelThroughShop(GameScene pGame, Consumer<ShopScene> pInShop) {
		// The level must already be passed, or there is no button to take it to the shop.
		assertTrue(pGame.nextLevelBtIsVisible());
		ShopScene shop = passToShop(pGame);
		// 2.5 s lets the shop's items slide in before pInShop acts, since earlier taps are
		// ignored.
		play(2.5f);
		pInShop.accept(shop);
		return playFromShop();
	}
}
