/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it plays nothing, it logs each play. */
package org.anddev.andengine.audio.sound;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		// This takes any path, unlike AndEngine, which throws unless the path is empty or ends in
		// '/'.
		sAssetBasePath = pAssetBasePath;
	}

	/** Opens the asset, so a missing file throws IOException. */
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath)
			throws IOException {
		String path = sAssetBasePath + pAssetPath;
		InputStream in = pContext.getAssets().open(path);
		in.close();
		Log.d("Sound", "loaded " + path);
		return new Sound(path);
	}
}
