/*
 * Acts as the game's single audio hub, and loadSoundRes must run first. That call stores the
 * activity used for the sound and music preference checks, creates the repeating swing timer, and
 * loads the looping theme and every effect from the "mfx/" asset folder. playSound maps integer
 * codes to effects and plays them only while the sound preference is on. swingPlay and swingPause
 * attach the timer to a scene and detach it, and the timer replays the swing effect on each tick.
 * The theme sits in a static field that bgMusicRelease sets to null, after which the other bgMusic
 * methods dereference null until loadSoundRes runs again.
 */
package com.obdeto.goldenminer.tool;

import com.obdeto.engine.activity.ObdeToActivity;
import com.obdeto.goldenminer.event.UpdateTimer;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.util.Shared;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * 管理声音的类
 *
 */
public class MusicsManager implements ITimerCallback {
	private static MusicsManager mMusicsManager;
	/**
	 * The theme is static so getGame_bgMusic can return it without an instance.
	 */
	private static Music game_bgMusic;

	private Sound bombSound;
	private Sound buttonSound;
	private Sound buySound;
	private Sound explodeSound;
	private Sound shootSound;
	
	private Sound getDiamond;
	private Sound getItem;
	private Sound getMine;
	private Sound getRock;
	private Sound getSometingbad;
	private Sound getSometinggood;
	private Sound time;
	private Sound lose;
	private Sound win;


	
	private Sound menuSelect;
	private Sound comfirm;
	private Sound bike_engine;
	
	private Sound fireworks;
	private Sound man_anger;
	private Sound man_gameover;
	private Sound man_gamewin;
	private Sound man_laugh;
	private Sound select;
	private Sound mouseCaught;
	private Sound scoreRolling;
	private Sound scroll1;
	private Sound swing;
	
	/**
	 * The timer fires every second by default and repeats, calling back onTimePassed on this
	 * manager.
	 */
	private UpdateTimer mUpdateTimer;


	private ObdeToActivity mContext;

	private MusicsManager() {
	}

	public static synchronized MusicsManager getInstance() {
		if (mMusicsManager == null) {
			mMusicsManager = new MusicsManager();
		}
		return mMusicsManager;
	}

	public void loadSoundRes(final ObdeToActivity pContext) {
		// The timer is created before the assets load, so it exists even if loading fails partway.
		initTimerHandler();
		mContext = pContext;
		// The base paths are static factory settings and apply to every later asset load.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		// An IOException on one asset stops loading at that point, and the fields after it stay
		// null.
		try {
			game_bgMusic = MusicFactory.createMusicFromAsset(
					mContext.getMusicManager(), mContext, "maintheme.ogg");
			// Looping lets the theme restart by itself once it finishes.
			game_bgMusic.setLooping(true);
			
			bombSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "bomb.ogg");
			buttonSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "buttonclick.ogg");
			buySound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "buy.ogg");
			explodeSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "explode.ogg");
			shootSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "fanggou.ogg");
			
			getDiamond = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "get_diamond.ogg");
			getItem = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "get_item.ogg");
			getMine = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "get_mine.ogg");
			getRock = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "get_rock.ogg");
			getSometingbad = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "get_sometingbad.ogg");
			getSometinggood = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "get_sometinggood.ogg");
			time = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "time.ogg");
			lose = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "lose.ogg");
			win = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "win.ogg");

			
			
			menuSelect = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "MenuSelect.ogg");
			comfirm = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "comfirm.ogg");
			bike_engine = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "bike_engine.ogg");
			
			fireworks = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "fireworks.ogg");
			man_anger = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "anger.ogg");
			man_gameover = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "gameover.ogg");
			man_gamewin = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "gamewin.ogg");
			man_laugh = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "laugh.ogg");
			select = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "Select.ogg");
			mouseCaught = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "mouseCaught.ogg");
			scoreRolling = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "scoreRolling.ogg");
			scroll1 = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "Scroll1.ogg");
			swing = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "swing.ogg");
			
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void initTimerHandler(){
		mUpdateTimer = new UpdateTimer(1f, true, this);
	}
	public void playSound(int index) {
		// Codes 4, 16, 17, 19 and 21, and any other value not listed, reach default and play
		// nothing.
		if (Shared.getIsSound(mContext)) {
			switch (index) {
			case 0:
				bombSound.play();
				break;
			case 1:
				buttonSound.play();
				break;

			case 2:
				buySound.play();
				break;
			case 3:
				explodeSound.play();
				break;
			case 5:
				shootSound.play();
				break;

			case 6:
				getDiamond.play();
				break;
			case 7:
				getItem.play();
				break;
			case 8:
				getMine.play();
				break;
			case 9:
				getRock.play();
				break;
			case 10:
				getSometingbad.play();
				break;
			case 11:
				getSometinggood.play();
				break;
			case 12:
				time.play();
				break;
			case 13:
				lose.play();
				break;
			case 14:
				win.play();
				break;	
			case 15:
				menuSelect.play();
				break;
			case 18:
				comfirm.play();
				break;
			case 20:
				bike_engine.play();
				break;
			case 22:
				fireworks.play();
				break;
			case 23:
				man_anger.play();
				break;
			case 24:
				man_gameover.play();
				break;
			case 25:
				man_gamewin.play();
				break;
			case 26:
				man_laugh.play();
				break;
			case 27:
				select.play();
				break;
			case 28:
				mouseCaught.play();
				break;
			case 29:
				scoreRolling.play();
				break;
			case 30:
				scroll1.play();
				break;
			case 31:
				swing.play();
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * swing，摇摆时播放，其余时间停止播放
	 * @param pGameScene
	 * @param pTimerSeconds
	 */
	public void swingPlay(GameScene pGameScene, float pTimerSeconds){
		// A negative interval is ignored, while 0 is accepted. For example, 0.8 replays the swing
		// every 0.8 s while the timer is registered.
		if(Shared.getIsSound(mContext) && !(pTimerSeconds < 0)){
			mUpdateTimer.setTimerSeconds(pTimerSeconds);
			pGameScene.registerUpdateHandler(mUpdateTimer);
		}
	}
	public void swingPause(GameScene pGameScene){
		// The timer is unregistered whatever the sound preference, so this also stops a timer
		// started while sound was on.
		pGameScene.unregisterUpdateHandler(mUpdateTimer);
	}
	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// Plays without checking the preference; that check happens only in swingPlay.
		swing.play();
	}
	
	/**
	 * 播放背景音乐
	 */
	public void bgMusicPlay() {
		// when bgMusic is opened and bgMusic isn't playing, play the music
		if (Shared.getIsMusic(mContext) && !game_bgMusic.isPlaying()) {
			game_bgMusic.play();
		}
	}
	
	/**
	 * 停止播放
	 */
	public void bgMusicStop(){
		game_bgMusic.stop();
	}
	/**
	 * 暂停播放背景音乐
	 */
	public void bgMusicPause() {
		// The isPlaying guard means pause is only called on a playing theme.
		if (game_bgMusic.isPlaying()) {
			game_bgMusic.pause();
		}
	}

	/**
	 * 销毁背景音乐
	 */
	public void bgMusicRelease() {

		// The null check lets release be called more than once.
		if (game_bgMusic != null) {
			game_bgMusic.release();
		}
		game_bgMusic = null;
	}

	public static Music getGame_bgMusic() {
		return game_bgMusic;
	}

	public ObdeToActivity getmContext() {
		return mContext;
	}

	
}
