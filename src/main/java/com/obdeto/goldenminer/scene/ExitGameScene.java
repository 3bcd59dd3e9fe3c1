/*
 * Dialog scene that dims the screen with a half-transparent black layer and centres an
 * ExitGameGroup over it. The group receives both this dialog and the GameScene given to the
 * constructor.
 */
package com.obdeto.goldenminer.scene;

import com.obdeto.engine.entity.scene.DialogScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.goldenminer.entity.ExitGameGroup;

import org.anddev.andengine.entity.primitive.Rectangle;

public class ExitGameScene extends DialogScene {
	private GameScene mGameScene;

	/**
	 * The scene given here is only passed on to the ExitGameGroup in initView.
	 */
	public ExitGameScene(GameScene pGameScene) {
		mGameScene = pGameScene;
	}

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		initView();
	}

	private void initView() {
		Rectangle mRectangle = new Rectangle(0, 0, getRightX(), getBottomY());
		mRectangle.setColor(0, 0, 0, 0.5f);
		attachChild(mRectangle);

		ExitGameGroup mExitGameGroup = new ExitGameGroup(0, 0, this, mGameScene);
		mExitGameGroup.setCentrePosition(getCentreX(), getCentreY());
		attachChild(mExitGameGroup);

	}

}
