/* Stand-in for the maker's engine layer (com.obdeto.engine), written for this project from its callers; it draws nothing. */
package com.obdeto.engine.entity.scene;

import com.obdeto.engine.activity.SingleScreenActivity;
import com.obdeto.engine.entity.scene.tool.SceneBundle;

import org.anddev.andengine.entity.scene.Scene;

/**
 * A scene on the activity's stack, with a lifecycle. Its edges are the camera's: left and top 0,
 * right and bottom the camera's width and height.
 */
public class SingleScreenScene extends Scene {
	private SingleScreenActivity mActivity;

	public void setActivity(SingleScreenActivity pActivity) {
		mActivity = pActivity;
	}

	public SingleScreenActivity getActivity() {
		return mActivity;
	}

	@Override
	public float getWidth() {
		return mActivity.getCamera().getWidth();
	}

	@Override
	public float getHeight() {
		return mActivity.getCamera().getHeight();
	}

	public void onCreate(SceneBundle pBundle) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void startScene(SingleScreenScene pScene) {
		mActivity.startScene(pScene);
	}

	public void startScene(SingleScreenScene pScene, SceneBundle pBundle) {
		mActivity.startScene(pScene, pBundle);
	}

	public void finish() {
		mActivity.finishScene(this);
	}
}
