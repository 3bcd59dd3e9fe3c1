/*
 * Tests the scenes around play: the shop between levels, the pause and exit dialogs, FinishScene
 * after a map's last level, and the login award dialog. It also covers the two number sprites.
 * Each scene is reached through taps and stored preferences, as a player would reach it. openShop
 * stores 10000 login gold so level 1 passes at once. Purchases are checked against
 * Constant.SHOP_PRICE and the score preference, which serves as the coin balance shown in the
 * shop.
 */
package com.obdeto.goldenminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.scene.AwardScene;
import com.obdeto.goldenminer.scene.ExitGameScene;
import com.obdeto.goldenminer.scene.FinishScene;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.scene.LevelScene;
import com.obdeto.goldenminer.scene.MenuScene;
import com.obdeto.goldenminer.scene.PauseScene;
import com.obdeto.goldenminer.scene.ShopScene;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.tool.PayManager;
import com.obdeto.goldenminer.tool.mmsdk.MMSDK;
import com.obdeto.goldenminer.util.Constant;
import com.obdeto.goldenminer.util.NumSprite;
import com.obdeto.goldenminer.util.NumberSprite2;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop between levels, the pause dialog, the exit dialog, the finish scene and
 * the login award, each reached the way the program reaches it.
 */
public class ShopPauseAwardTest extends GameTestCase {

	// ---- shop ----

	@Test
	public void shopSellsAnItemAndPlayStartsTheNextLevelWithIt() {
		ShopScene shop = openShop();
		Entity items = shop.getmItemsGroup();
		// The items start off the 800-wide screen and slide in.
		assertTrue("items wait off screen", items.getX() >= 800);
		tap(shop.getPlayButton());
		// A Play tap made at once is ignored. The button shows tile 1 while the items move and
		// tile 0 once they rest 5 px inside the right edge.
		play(1.0f);
		assertEquals(1, shop.getPlayButton().getCurrentTileIndex());
		play(1.2f);
		assertSame("the early tap on Play did nothing", shop, top());
		assertEquals(800 - items.getWidth() - 5, items.getX(), 0.5f);
		assertEquals(0, shop.getPlayButton().getCurrentTileIndex());
		// The stored score is the coin balance the shop displays.
		int coins = prefs().getInt("score", 0);
		assertEquals(coins, shown(shop.getMoneyText()));

		PackerSprite buy = openItem(shop, 1);
		// The panel's price is the NumGroup that parents the shop_information_num sprite.
		assertEquals(Constant.SHOP_PRICE[1], shown((NumGroup) find(shop, "shop_information_num").getParent()));
		tap(buy);
		play(0.3f);
		assertEquals(coins - Constant.SHOP_PRICE[1], prefs().getInt("score", 0));
		assertEquals(coins - Constant.SHOP_PRICE[1], shown(shop.getMoneyText()));
		// Tile 2 marks the item as bought, and the panel closes within 0.3 s.
		assertEquals("marked bought", 2, buy.getCurrentTileIndex());
		assertFalse("the panel closes", shop.getmItemsGroup().getmShopInformationGroup().isVisible());

		// Bombs are read as 5 when none are stored, matching what the next level then counts up
		// from.
		int bombs = prefs().getInt("bomb_num", 5);
		tap(shop.getPlayButton());
		assertTrue("the girl blows a kiss", find(shop, "shop_girl_feiwen").isVisible());
		// The next level opens between 1.2 and 1.4 s after the Play tap.
		play(1.2f);
		assertSame(shop, top());
		play(0.2f);
		GameScene game = (GameScene) top();
		assertEquals(2, prefs().getInt("level", 0));
		// Item 1 adds one bomb.
		assertEquals(bombs + 1, prefs().getInt("bomb_num", 0));
		// The coins left after buying become the new game's starting score.
		assertEquals(coins - Constant.SHOP_PRICE[1], game.getmScoreGroup().getCurScore());
	}

	@Test
	public void anItemIsBoughtOncePerVisitAndBackClosesThePanel() {
		ShopScene shop = openShop();
		play(2.5f);
		int coins = prefs().getInt("score", 0);
		// The first buy charges once. Reopening shows tile 2, and tapping it again charges
		// nothing.
		tap(openItem(shop, 0));
		play(0.3f);
		PackerSprite buy = openItem(shop, 0);
		assertEquals("marked bought", 2, buy.getCurrentTileIndex());
		tap(buy);
		assertEquals(coins - Constant.SHOP_PRICE[0], prefs().getInt("score", 0));

		tap(find(shop, "shop_information_button_back"));
		play(0.3f);
		assertFalse(shop.getmItemsGroup().getmShopInformationGroup().isVisible());
		// Closing the panel re-enables Play (tile 0), and a different item is still buyable.
		assertEquals(0, shop.getPlayButton().getCurrentTileIndex());
		assertEquals("another item can be bought", 0, openItem(shop, 3).getCurrentTileIndex());
	}

	@Test
	public void aPriceEqualToTheCoinsBuysAndFewerCoinsOnlyToast() {
		ShopScene shop = openShop();
		play(2.5f);
		// One coin short: a toast, no charge, and no buy recorded.
		prefs().edit().putInt("score", Constant.SHOP_PRICE[2] - 1).commit();
		tap(openItem(shop, 2));
		play(0.3f);
		assertEquals("金币不足了,多挖点金子后再来买吧!", ShadowToast.getTextOfLatestToast());
		assertEquals(Constant.SHOP_PRICE[2] - 1, prefs().getInt("score", 0));
		assertTrue(shop.getmItemsGroup().getmShopInformationGroup().getItemBuyIndexs().isEmpty());

		// A balance exactly equal to the price buys and leaves 0.
		prefs().edit().putInt("score", Constant.SHOP_PRICE[2]).commit();
		tap(openItem(shop, 2));
		play(0.3f);
		assertEquals(0, prefs().getInt("score", -1));
		assertEquals(0, shown(shop.getMoneyText()));
	}

	@Test
	public void boughtBombAndClockAreCountedTheRestShowAsIconsAndStrengthSpeedsTheHook() {
		ShopScene shop = openShop();
		play(2.5f);
		// Items 0, 1, 4 and 5 are bought in turn, each waiting for its panel to close.
		for (int item : new int[] { 0, 1, 4, 5 }) {
			tap(openItem(shop, item));
			play(0.3f);
		}
		tap(shop.getPlayButton());
		playUntil(() -> top() instanceof GameScene, 3);
		GameScene game = (GameScene) top();
		// Items 0 and 1 each add one to the clocks and bombs. Icons are then read in child order
		// as their tiles.
		assertEquals(6, prefs().getInt("bomb_num", 0));
		assertEquals(6, prefs().getInt("clock_num", 0));
		List<Integer> icons = new ArrayList<Integer>();
		for (PackerSprite icon : findAll(game, "shop_icon")) {
			icons.add(icon.getCurrentTileIndex());
		}
		assertEquals(List.of(0, 4), icons);

		playUntil(game::isPlayingGame, 20);
		tap(400, 650);
		// Strength makes the shoot speed 257 × 1.5 = 385.5.
		assertEquals(257f * 1.5f, game.getmWholeGroup().getRodHookGroup().getShootSpeed(), 0.01f);
	}

	@Test
	public void priceDigitsEndAtAnUnshownCharacterAndLaterValuesShowAgain() {
		launchToMenu();
		NumberSprite2 number = new NumberSprite2(0, 0, "money_num", 12345, 0);
		// The digits stop at the first character that has no tile, so "1.2345678" shows only 1.
		number.updateNum("1.2345678");
		assertEquals("1", visibleTiles(number));
		// A later value without such a character shows all its digits again.
		number.updateNum("7.5");
		number.updateNum("42");
		assertEquals("42", visibleTiles(number));
		NumberSprite2 white = new NumberSprite2(0, 0, "num_white", 0, 0);
		white.update(1.0E7f);
		assertEquals("1140", visibleTiles(white));
	}

	@Test
	public void numSpritePlacesItsDigitsOneWidthAndGapApart() {
		launchToMenu();
		Entity parent = new Entity();
		// The digits' x steps by 22 from 10. With a gap of 2, each digit is 20 wide.
		new NumSprite(10, 0, 3, 2, "money_num").attachToEntity(parent);
		assertEquals(32, parent.getChild(1).getX(), 0);
		assertEquals(54, parent.getChild(2).getX(), 0);
	}

	// ---- pause ----

	@Test
	public void pauseFreezesTheGameTogglesSettingsAndContinueResumes() {
		GameScene game = openGame();
		tap(find(game, "game_pause"));
		PauseScene pause = (PauseScene) top();
		int time = game.getmTimeGroup().getTimeCount();
		float rotation = game.getmWholeGroup().getRodHookGroup().getRotation();
		// Two paused seconds leave the clock and the rod's angle unchanged.
		play(2);
		assertEquals(time, game.getmTimeGroup().getTimeCount());
		assertEquals(rotation, game.getmWholeGroup().getRodHookGroup().getRotation(), 0);
		// The pause dialog ignores Back.
		key(KeyEvent.KEYCODE_BACK);
		assertSame("Back is ignored", pause, top());

		PackerSprite music = find(pause, "pasuse_button_music");
		tap(music);
		assertEquals(1, music.getCurrentTileIndex());
		assertFalse(prefs().getBoolean("isMusic", true));
		assertFalse(MusicsManager.getGame_bgMusic().isPlaying());
		tap(music);
		assertTrue(MusicsManager.getGame_bgMusic().isPlaying());
		PackerSprite sound = find(pause, "pasuse_button_sound");
		tap(sound);
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(prefs().getBoolean("isSound", true));
		// Sound log entries are counted before Continue, so a sound on that tap would show up.
		int sounds = ShadowLog.getLogsForTag("Sound").size();

		// pause_button_bg sprites in child order: 0 continues, 1 goes to the level maps, 2 goes to
		// the menu.
		tap(findAll(pause, "pause_button_bg").get(0));
		assertEquals("no sound while sound is off", sounds, ShadowLog.getLogsForTag("Sound").size());
		assertSame(game, top());
		play(1.1f);
		// After 1.1 s the clock has dropped again.
		assertTrue("the clock runs again", game.getmTimeGroup().getTimeCount() < time);
		tap(find(game, "game_pause"));
		assertEquals("PauseScene shows the stored state", 1, find(top(), "pasuse_button_sound").getCurrentTileIndex());
	}

	@Test
	public void pauseLevelAndMenuLeaveTheGameClearingTheLoginGold() {
		GameScene game = openGame();
		tap(find(game, "game_pause"));
		// login_gold is stored while the dialog is open, so its reset on leaving is seen.
		prefs().edit().putInt("login_gold", 30).commit();
		tap(findAll(top(), "pause_button_bg").get(1));
		assertTrue(top() instanceof LevelScene);
		assertEquals(1, activity.getScenes().size());
		assertEquals(0, prefs().getInt("login_gold", -1));

		// Half a second passes before tapping level_ks, as elsewhere, before the level scene takes
		// taps.
		play(0.5f);
		tap(find(top(), "level_ks"));
		game = (GameScene) top();
		playUntil(game::isPlayingGame, 20);
		tap(find(game, "game_pause"));
		prefs().edit().putInt("login_gold", 30).commit();
		tap(findAll(top(), "pause_button_bg").get(2));
		assertTrue(top() instanceof MenuScene);
		assertEquals(1, activity.getScenes().size());
		assertEquals(0, prefs().getInt("login_gold", -1));
	}

	// ---- exit ----

	@Test
	public void backInAGameAsksToExitNoResumesYesGoesToTheMenu() {
		GameScene game = openGame();
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(top() instanceof ExitGameScene);
		// The exit dialog also stops the clock, and its No resumes it.
		int time = game.getmTimeGroup().getTimeCount();
		play(2);
		assertEquals("the game waits", time, game.getmTimeGroup().getTimeCount());
		tap(findAll(top(), "leave_button").get(1));
		assertSame(game, top());
		play(1.1f);
		assertTrue(game.getmTimeGroup().getTimeCount() < time);

		key(KeyEvent.KEYCODE_BACK);
		// Yes (index 0) goes to the menu alone and clears the login gold stored just before.
		prefs().edit().putInt("login_gold", 30).commit();
		tap(findAll(top(), "leave_button").get(0));
		assertTrue(top() instanceof MenuScene);
		assertEquals(1, activity.getScenes().size());
		assertEquals(0, prefs().getInt("login_gold", -1));
	}

	// ---- finish ----

	@Test
	public void afterTheMapsLastLevelFinishSceneOpensAndAReleaseReturnsToTheMaps() {
		reachFinish();
		// A release anywhere on FinishScene returns to the level maps as the only scene.
		tap(400, 400);
		assertTrue(top() instanceof LevelScene);
		assertEquals(1, activity.getScenes().size());
	}

	@Test
	public void anyKeyOnFinishSceneReturnsToTheMaps() {
		reachFinish();
		// Back, like any key here, returns to the maps without finishing the activity.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(top() instanceof LevelScene);
		assertEquals(1, activity.getScenes().size());
		assertFalse(activity.isFinishing());
	}

	// ---- login award ----

	@Test
	public void awardOffersTheNextSlotAndAnUnpaidClaimGrantsNothing() {
		// With login at 2, slot index 2 is highlighted (tile 1) and the other seven show tile 0.
		prefs().edit().putInt("login", 2).commit();
		launch();
		AwardScene award = (AwardScene) top();
		List<PackerSprite> slots = findAll(award, "comm_bt_bg");
		for (int i = 0; i < 8; i++) {
			assertEquals("slot " + (i + 1), i == 2 ? 1 : 0, slots.get(i).getCurrentTileIndex());
		}
		// Unpaid, the dialog closes but login, login_gold and lastDate stay untouched.
		tap(slots.get(2));
		assertTrue("the dialog closes", top() instanceof MenuScene);
		assertEquals(2, prefs().getInt("login", 0));
		assertEquals(0, prefs().getInt("login_gold", 0));
		assertFalse(prefs().contains("lastDate"));
	}

	@Test
	public void aPaidClaimGivesTheSlotsGoldToTheNextGameOnce() {
		MMSDK.setAnswerPaid(true);
		prefs().edit().putInt("login", 3).commit();
		launch();
		tap(findAll(top(), "comm_bt_bg").get(3));
		assertTrue(top() instanceof MenuScene);
		// The slot's gold is stored, login advances to 4, lastDate takes the stored date, and a
		// toast confirms.
		assertEquals(PayManager.goldLogin[3], prefs().getInt("login_gold", 0));
		assertEquals(4, prefs().getInt("login", 0));
		assertEquals(prefs().getInt("date", 0), prefs().getInt("lastDate", -1));
		assertEquals("成功获得" + PayManager.goldLogin[3] + "金币", ShadowToast.getTextOfLatestToast());

		// The gold becomes the next game's starting score and is cleared once used.
		tap(find(top(), "huan_start"));
		playUntil(() -> top() instanceof LevelScene, 20);
		play(0.5f);
		tap(find(top(), "level_ks"));
		GameScene game = (GameScene) top();
		assertEquals(PayManager.goldLogin[3], game.getmScoreGroup().getCurScore());
		assertEquals(0, prefs().getInt("login_gold", -1));
	}

	@Test
	public void aClaimOnAnotherSlotDoesNothingAndCancelCloses() {
		prefs().edit().putInt("login", 3).commit();
		launch();
		AwardScene award = (AwardScene) top();
		// Taps on slots other than the offered one neither close the dialog nor log a buy.
		tap(findAll(award, "comm_bt_bg").get(0));
		tap(findAll(award, "comm_bt_bg").get(4));
		assertSame(award, top());
		assertTrue(ShadowLog.getLogsForTag("MMSDK").stream().noneMatch(log -> log.msg.startsWith("buy")));
		tap(find(award, "level_cancel_button"));
		assertTrue(top() instanceof MenuScene);
		assertEquals(1, activity.getScenes().size());
	}

	// ---- helpers ----

	private static String visibleTiles(Entity pNumber) {
		StringBuilder tiles = new StringBuilder();
		// Concatenates the tiles of the visible digits in child order, so hidden digits drop out.
		for (int i = 0; i < pNumber.getChildCount(); i++) {
			PackerSprite digit = (PackerSprite) pNumber.getChild(i);
			if (digit.isVisible()) {
				tiles.append(digit.getCurrentTileIndex());
			}
		}
		return tiles.toString();
	}

	/** Passes map 1's level 1 on stored login gold and waits for the shop (GameScene's timer runs 3 s of real time). */
	private ShopScene openShop() {
		// 10000 gold puts level 1 past its target at once.
		prefs().edit().putInt("login_gold", 10000).commit();
		return passToShop(openGame());
	}

	/** From the shop, a stored level 20 is map 1's last; passing it opens FinishScene. */
	private void reachFinish() {
		openShop();
		// Stored before Play, so the game opened from the shop is level 20. Its next-level button
		// is tapped at once.
		prefs().edit().putInt("level", 20).commit();
		tap(find(playFromShop(), "next_level_button"));
		playUntil(() -> top() instanceof FinishScene, 120);
		assertEquals(1, activity.getScenes().size());
	}

	/** Taps an item's frame and returns the panel's buy button once the panel is in. */
	private PackerSprite openItem(ShopScene pShop, int pItem) {
		// shop_click frames are taken in child order, and the panel needs 0.3 s to come in.
		tap(findAll(pShop, "shop_click").get(pItem));
		play(0.3f);
		assertTrue(pShop.getmItemsGroup().getmShopInformationGroup().isVisible());
		return find(pShop, "shop_information_button_buy");
	}
}
