/*
 * Robolectric tests drive MainActivity through the helpers inherited from GameTestCase, then check
 * the scene stack, the stored preferences and the background music. They advance the engine only
 * by explicit seconds with play and playUntil, and they touch sprites that are looked up by
 * texture name. Each test starts from launch, from launchToMenu or from a bare Robolectric setup,
 * and that choice decides what it sees. In these tests launch ends with the award scene over the
 * menu, while launchToMenu ends with the menu alone. Preferences committed before launching shape
 * what the launch shows.
 */
package com.obdeto.goldenminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.goldenminer.scene.AwardScene;
import com.obdeto.goldenminer.scene.LeaveScene;
import com.obdeto.goldenminer.scene.LevelScene;
import com.obdeto.goldenminer.scene.MenuScene;
import com.obdeto.goldenminer.tool.BjTimeUtils;
import com.obdeto.goldenminer.tool.MusicsManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Launch, menu settings, quit, start, background. */
public class MenuTest extends GameTestCase {

	@Test
	public void launchLoadsStoresTheDateAndOpensTheMenuWithTheAwardAndMusic() {
		// launch returns only after the logo is gone, so the stack checked next is the one the
		// menu opened.
		launch();
		List<SingleScreenScene> scenes = activity.getScenes();
		assertEquals(2, scenes.size());
		assertTrue(scenes.get(0) instanceof MenuScene);
		assertTrue(scenes.get(1) instanceof AwardScene);
		// The last of the fourteen packs the loader thread reads.
		assertNotNull(TextureResources.getPackerRegion("round_page"));
		Calendar today = Calendar.getInstance();
		// The stored date is today's yyyyMMdd text parsed as an int, an eight-digit number rather
		// than a timestamp.
		assertEquals(Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(today.getTime())), prefs().getInt("date", 0));
		// Calendar.MONTH counts from 0, so the +1 gives 1 to 12, and date_week is expected to hold
		// that month number.
		assertEquals(today.get(Calendar.MONTH) + 1, prefs().getInt("date_week", 0));
		// Compared with the default Calendar's week of year, so both must see the same week for
		// the default time zone.
		assertEquals(today.get(Calendar.WEEK_OF_YEAR), BjTimeUtils.getBjTimeWeek());
		assertTrue(MusicsManager.getGame_bgMusic().isPlaying());
	}

	@Test
	public void logoAndItsBackgroundFadeOutOverTwoSecondsBeforeTheMenu() {
		// setup runs create, start and resume without the launch helper, so the logo scene is
		// still on top here.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		SingleScreenScene logoScene = top();
		PackerSprite logo = find(logoScene, "huan_logo");
		// Child 0 of the logo scene is taken as the backdrop that must fade along with the logo.
		IEntity background = logoScene.getChild(0);
		// The first frame of the fade is the time reference for the two checks that follow.
		playUntil(() -> logo.getAlpha() < 1, 60);
		// 1.5 s into the fade the logo scene must still be on top, and it must give way within the
		// next 5 s.
		play(1.5f);
		assertSame(logoScene, top());
		playUntil(() -> top() != logoScene, 5);
		// A delta of 0 demands exactly zero alpha for both, so the fade must end on its final
		// value.
		assertEquals(0, logo.getAlpha(), 0);
		assertEquals(0, background.getAlpha(), 0);
	}

	@Test
	public void launchAfterEightLoginsOpensTheMenuAloneAndKeepsStoredSettingsOff() {
		// Committed before launching, so the menu must read these settings when it builds its
		// buttons.
		prefs().edit().putBoolean("isMusic", false).putBoolean("isSound", false).commit();
		launchToMenu();
		List<SingleScreenScene> scenes = activity.getScenes();
		assertEquals(1, scenes.size());
		assertTrue(scenes.get(0) instanceof MenuScene);
		// Tile 1 is the off look of a toggle button and tile 0 the on look, as the toggle test
		// below shows.
		assertEquals(1, find(top(), "pasuse_button_music").getCurrentTileIndex());
		assertEquals(1, find(top(), "pasuse_button_sound").getCurrentTileIndex());
		assertFalse(MusicsManager.getGame_bgMusic().isPlaying());
	}

	@Test
	public void musicButtonTogglesStoresAndPausesOrPlaysTheMusic() {
		launchToMenu();
		PackerSprite music = find(top(), "pasuse_button_music");
		assertEquals(0, music.getCurrentTileIndex());
		// One tap flips the tile, the preference and the music together, with no engine frame in
		// between.
		tap(music);
		assertEquals(1, music.getCurrentTileIndex());
		assertFalse(prefs().getBoolean("isMusic", true));
		assertFalse(MusicsManager.getGame_bgMusic().isPlaying());
		tap(music);
		assertEquals(0, music.getCurrentTileIndex());
		assertTrue(prefs().getBoolean("isMusic", false));
		assertTrue(MusicsManager.getGame_bgMusic().isPlaying());
	}

	@Test
	public void soundButtonTogglesStoresAndSilencesTheStartButton() {
		launchToMenu();
		PackerSprite sound = find(top(), "pasuse_button_sound");
		// Sound is turned off first, so the start tap below must not play the engine sound.
		tap(sound);
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(prefs().getBoolean("isSound", true));
		tap(find(top(), "huan_start"));
		assertEquals(0, soundPlays("bike_engine.ogg"));
		tap(sound);
		assertEquals(0, sound.getCurrentTileIndex());
		// Toggling back stores true again; the default of false in the read makes the check
		// meaningful.
		assertTrue(prefs().getBoolean("isSound", false));
	}

	@Test
	public void backOpensLeaveSceneWhoseNoClosesItAndYesClearsLoginGoldAndFinishes() {
		launchToMenu();
		SingleScreenScene menu = top();
		// Back on the menu opens LeaveScene over it instead of finishing the activity.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(top() instanceof LeaveScene);
		// leave_button sprites are read in child order: index 1 closes the dialog, and index 0
		// clears the gold and finishes.
		tap(findAll(top(), "leave_button").get(1));
		assertSame(menu, top());
		assertFalse(activity.isFinishing());

		// login_gold is set just before Yes, so its reset to 0 is seen.
		prefs().edit().putInt("login_gold", 300).commit();
		key(KeyEvent.KEYCODE_BACK);
		tap(findAll(top(), "leave_button").get(0));
		assertEquals(0, prefs().getInt("login_gold", -1));
		assertTrue(activity.isFinishing());

		// Captured first, because after destroy the manager's getter returns null.
		Music music = MusicsManager.getGame_bgMusic();
		controller.pause().stop().destroy();
		assertTrue(music.isReleased());
		assertNull(MusicsManager.getGame_bgMusic());
		// Destroy must also pass through the MMSDK layer, which logs onDestroy under its tag.
		assertTrue(ShadowLog.getLogsForTag("MMSDK").stream().anyMatch(l -> l.msg.equals("onDestroy")));
	}

	@Test
	public void startWalksTheMinerOffTheRightEdgeOnceThenOpensLevelScene() {
		launchToMenu();
		SingleScreenScene menu = top();
		PackerSprite start = find(menu, "huan_start");
		PackerSprite miner = find(menu, "start_aim");
		// The second tap is ignored, so the engine sound plays once.
		tap(start);
		tap(start);
		assertEquals(1, soundPlays("bike_engine.ogg"));
		assertTrue(miner.isAnimationRunning());
		play(1);
		assertSame(menu, top());
		// One second in, the miner is partway across the 800-wide scene and the menu is still on
		// top.
		assertTrue(miner.getX() > 0 && miner.getX() < 800);
		playUntil(() -> top() instanceof LevelScene, 20);
		// LevelScene opens only once the miner's left edge has passed x 800, fully off screen.
		assertTrue(miner.getLeftX() > 800);
		// The menu is replaced rather than stacked, and a further second of play adds no second
		// LevelScene.
		assertEquals(1, activity.getScenes().size());
		play(1);
		assertEquals(1, activity.getScenes().size());
	}

	@Test
	public void pausingStopsFramesAndMusicAndResumingStartsBoth() {
		launchToMenu();
		PackerSprite cloud = find(top(), "cloud_small");
		// controller.pause stops both the engine loop and the music.
		controller.pause();
		assertFalse(activity.getEngine().isRunning());
		assertFalse(MusicsManager.getGame_bgMusic().isPlaying());
		// The cloud's x is read after the pause, so two seconds of play must leave it exactly
		// where it was.
		float x = cloud.getX();
		play(2);
		assertEquals(x, cloud.getX(), 0);
		// Resume restarts both, and the cloud moves again over the next two seconds.
		controller.resume();
		assertTrue(activity.getEngine().isRunning());
		assertTrue(MusicsManager.getGame_bgMusic().isPlaying());
		play(2);
		assertTrue(cloud.getX() != x);
	}
}
