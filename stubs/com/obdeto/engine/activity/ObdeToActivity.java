/* Stand-in for the maker's engine layer (com.obdeto.engine), written for this project from its callers; it draws nothing. */
package com.obdeto.engine.activity;

import android.app.Activity;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.opengl.texture.TextureManager;

/** An activity that owns an engine, its camera and the texture, music and sound managers. */
public class ObdeToActivity extends Activity {
	protected Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();

	public Engine getEngine() {
		return mEngine;
	}

	public Camera getCamera() {
		return mEngine.getCamera();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
