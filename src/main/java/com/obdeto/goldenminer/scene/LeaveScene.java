/*
 * Dialog scene that, once created, dims the whole screen with a half-transparent black rectangle
 * and centres a LeaveGroup over it.
 */
package com.obdeto.goldenminer.scene;

import com.obdeto.engine.entity.scene.DialogScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.goldenminer.entity.LeaveGroup;

import org.anddev.andengine.entity.primitive.Rectangle;

public class LeaveScene extends DialogScene {
	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		initView();
	}

	private void initView() {
		Rectangle mRectangle = new Rectangle(0, 0, getRightX(), getBottomY());
		mRectangle.setColor(0, 0, 0, 0.5f);
		// Attached before the group so it is drawn underneath it.
		this.attachChild(mRectangle);
		LeaveGroup mLeaveGroup = new LeaveGroup(0, 0, this);
		mLeaveGroup.setCentrePosition(getCentreX(), getCentreY());
		this.attachChild(mLeaveGroup);
	}
}
