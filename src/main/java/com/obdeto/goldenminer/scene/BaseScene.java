/*
 * Base for full-screen scenes: it owns an ActionManager and shows toasts from any thread.
 */
package com.obdeto.goldenminer.scene;

import android.os.Looper;
import android.widget.Toast;

import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.goldenminer.tool.ActionManager;

public class BaseScene extends SingleScreenScene{
	private ActionManager mActionManager;
	
	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		mActionManager = new ActionManager();
	}

	/**
	 * Creates the manager lazily if onCreate has not run yet, so callers never get null.
	 */
	public ActionManager getmActionManager() {
		if (null == mActionManager) {
			mActionManager = new ActionManager();
		}
		return mActionManager;
	}

	
	
	public void showToast(CharSequence pText) {
		toastOnUIThread(pText, Toast.LENGTH_SHORT);
	}
	
	/**
	 * Android toasts must be made on the main thread, so a call from any other thread is posted
	 * there with runOnUiThread.
	 */
	public void toastOnUIThread(final CharSequence pText, final int pDuration) {
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			Toast.makeText(getActivity(), pText, pDuration).show();
		} else {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getActivity(), pText, pDuration).show();
				}
			});
		}
	}
	
	

}
