/*
 * Sets up the game's single activity with an 800x800 target in landscape. It loads three texture
 * atlases from assets and then starts LogoScene once loading completes. The lifecycle callbacks
 * stop and restart the engine and background music together. On destroy it releases the SDK and
 * the music, then ends the process.
 */
package com.obdeto.goldenminer;

import android.os.Bundle;
import android.util.Log;

import com.obdeto.engine.activity.SingleScreenActivity;
import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.goldenminer.scene.LogoScene;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.tool.mmsdk.MMSDK;

import org.anddev.andengine.engine.options.EngineOptions;

public class MainActivity extends SingleScreenActivity{

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Paired with MMSDK's onDestroy call in onDestroy.
		MMSDK.getInstance().initSDK(this);
	}

	@Override
	protected float getDesiredWidth() {
		return 800f;
	}

	@Override
	protected float getDesiredHeight() {
		return 800f;
	}

	@Override
	protected int getRatioMode() {
		return 2;
	}

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.LANDSCAPE;
	}

	@Override
	protected void onInit() {

	}

	@Override
	public void onLoadResources() {
		super.onLoadResources();
		// Textures load here, before onLoadComplete starts the first scene, because sprites later
		// look their regions up by name strings.
		TextureResources.loadTexturesFromAssets(this, getTextureManager(), "gfx/logo.xml");
		TextureResources.loadTexturesFromAssets(this, getTextureManager(), "gfx/login.xml");
		TextureResources.loadTexturesFromAssets(this, getTextureManager(), "gfx/huan.xml");
	}

	@Override
	public void onLoadComplete() {
		startScene(new LogoScene());
	}
	 
	@Override
	protected void onPause() {
		super.onPause();
		// The null check skips music control when no background music has been created yet.
		if (MusicsManager.getGame_bgMusic() != null) {
			MusicsManager.getInstance().bgMusicPause();
		}
		this.getEngine().stop();
		Log.d("TAG", "MainActivity--onPause--");
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.getEngine().start();
		if (MusicsManager.getGame_bgMusic() != null) {
			MusicsManager.getInstance().bgMusicPlay();
		}
		Log.d("TAG", "MainActivity--onResume--");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MMSDK.getInstance().onDestroy();
		MusicsManager.getInstance().bgMusicRelease();
		// Killing the process after the releases above means no static state, including the
		// getInstance singletons, survives into the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
