package com.obdeto.goldenminer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obdeto.goldenminer.scene.LogoScene;
import com.obdeto.goldenminer.tool.TimeServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric, which stands in for the phone: the time-server stand-in,
 * then MainActivity, then at least 8 s of game time on the main looper, until LogoScene has
 * handed over to MenuScene. The log goes to the console. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		System.setProperty("goldenminer.timeUrl", TimeServer.start());
		ShadowLog.stream = System.out;
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			// LogoScene's loader thread takes real time, so the clock waits a little each step.
			for (int ms = 0; ms < 8000 || activity.getEngine().getScene() instanceof LogoScene && ms < 60000; ms += 100) {
				// At least 80 steps of 100 ms, so 8 s of game time; past that, steps go on only
				// while LogoScene is the scene, up to 600 steps or 60 s.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
			}
		} finally {
			// This runs even when setup or a step throws, so the HTTP server is always stopped.
			TimeServer.stop();
		}
	}
}
