/*
 * End screen that shows a background and a title image 30 units below the top. It switches to a
 * new LevelScene and closes itself when a touch is released or any key is released.
 */
package com.obdeto.goldenminer.scene;

import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.input.touch.TouchEvent;

public class FinishScene extends BaseScene {

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		initView();
	}

	private void initView() {
		PackerSprite finishBg = new PackerSprite(0, 0, "finish_bg");
		setBackground(finishBg);

		PackerSprite finishWord = new PackerSprite(0, 0, "finish_word");
		finishWord.setCentrePositionX(getCentreX());
		finishWord.setTopPositionY(getTopY() + 30);
		attachChild(finishWord);

	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Reacts only when a touch is released, so one tap starts one LevelScene rather than one
		// per down or move event.
		if (pSceneTouchEvent.isActionUp()) {
			startScene(new LevelScene());
			finish();
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Any key release, whatever its code, leaves this scene, and returning true marks the key
		// as handled.
		startScene(new LevelScene());
		finish();
		return true;
	}
}
