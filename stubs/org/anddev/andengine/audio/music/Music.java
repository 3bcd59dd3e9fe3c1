/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it plays nothing, it logs each play. */
package org.anddev.andengine.audio.music;

import android.util.Log;

public class Music {
	private final String mFileName;
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;

	Music(String pFileName) {
		mFileName = pFileName;
	}

	public String getFileName() {
		return mFileName;
	}

	/**
	 * This stays true past a track's end, unlike AndEngine, which asks the MediaPlayer.
	 */
	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public boolean isReleased() {
		return mReleased;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public void play() {
		mPlaying = true;
		Log.d("Music", "play " + mFileName);
	}

	public void pause() {
		mPlaying = false;
		Log.d("Music", "pause " + mFileName);
	}

	public void stop() {
		mPlaying = false;
		Log.d("Music", "stop " + mFileName);
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
		Log.d("Music", "release " + mFileName);
	}
}
