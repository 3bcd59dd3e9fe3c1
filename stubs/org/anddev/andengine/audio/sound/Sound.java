/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it plays nothing, it logs each play. */
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mFileName;

	Sound(String pFileName) {
		mFileName = pFileName;
	}

	public String getFileName() {
		return mFileName;
	}

	public void play() {
		Log.d("Sound", "play " + mFileName);
	}
}
