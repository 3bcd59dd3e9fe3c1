/* Stand-in for the maker's engine layer (com.obdeto.engine), written for this project from its callers; it draws nothing. */
package com.obdeto.engine.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity with one full-screen view and a stack of scenes. Every scene on the stack is updated
 * each frame, bottom to top; only the top one gets touches and keys. Stack changes asked for from
 * other threads are posted to the main looper.
 */
public abstract class SingleScreenActivity extends ObdeToActivity {
	private static final String TAG = "Engine";

	private final List<SingleScreenScene> mScenes = new ArrayList<SingleScreenScene>();
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	protected abstract float getDesiredWidth();

	protected abstract float getDesiredHeight();

	/** Kept for the engine's scaling, which nothing here uses. */
	protected abstract int getRatioMode();

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	protected abstract void onInit();

	public void onLoadResources() {
	}

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setRequestedOrientation(getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mEngine = new Engine(new Camera(0, 0, getDesiredWidth(), getDesiredHeight()));
		mEngine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				for (SingleScreenScene scene : new ArrayList<SingleScreenScene>(mScenes)) {
					if (mScenes.contains(scene)) {
						scene.onUpdate(pSecondsElapsed);
					}
				}
			}

			@Override
			public void reset() {
			}
		});
		View view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View pView, MotionEvent pEvent) {
				return onViewTouched(pView, pEvent);
			}
		});
		setContentView(view);
		onInit();
		onLoadResources();
		onLoadComplete();
	}

	private boolean onViewTouched(View pView, MotionEvent pEvent) {
		SingleScreenScene top = getTopScene();
		if (top == null) {
			return false;
		}
		Camera camera = getCamera();
		float x = pView.getWidth() > 0 ? pEvent.getX() * camera.getWidth() / pView.getWidth() : pEvent.getX();
		float y = pView.getHeight() > 0 ? pEvent.getY() * camera.getHeight() / pView.getHeight() : pEvent.getY();
		top.onSceneTouchEvent(new TouchEvent(x, y, pEvent.getActionMasked()));
		return true;
	}

	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		SingleScreenScene top = getTopScene();
		if (top != null && top.onKeyUp(pKeyCode, pEvent)) {
			return true;
		}
		return super.onKeyUp(pKeyCode, pEvent);
	}

	public SingleScreenScene getTopScene() {
		return mScenes.isEmpty() ? null : mScenes.get(mScenes.size() - 1);
	}

	public List<SingleScreenScene> getScenes() {
		return new ArrayList<SingleScreenScene>(mScenes);
	}

	public void startScene(SingleScreenScene pScene) {
		startScene(pScene, null);
	}

	/** The old top gets onPause, the new scene is pushed and gets onCreate, then onResume. */
	public void startScene(final SingleScreenScene pScene, final SceneBundle pBundle) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					startScene(pScene, pBundle);
				}
			});
			return;
		}
		SingleScreenScene old = getTopScene();
		if (old != null) {
			old.onPause();
		}
		mScenes.add(pScene);
		mEngine.setScene(pScene);
		pScene.setActivity(this);
		Log.d(TAG, "start scene " + pScene.getClass().getSimpleName());
		pScene.onCreate(pBundle);
		pScene.onResume();
	}

	/** The scene leaves the stack wherever it stands; a new top gets onResume. */
	public void finishScene(final SingleScreenScene pScene) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					finishScene(pScene);
				}
			});
			return;
		}
		boolean wasTop = getTopScene() == pScene;
		if (!mScenes.remove(pScene)) {
			return;
		}
		Log.d(TAG, "finish scene " + pScene.getClass().getSimpleName());
		pScene.onDestroy();
		mEngine.setScene(getTopScene());
		if (wasTop && getTopScene() != null) {
			getTopScene().onResume();
		}
	}
}
