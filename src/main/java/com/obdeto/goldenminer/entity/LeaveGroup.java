/*
 * Builds a quit-confirmation dialog with the same button layout as ExitGameGroup over a different
 * frame. Yes resets the stored login gold to 0 and finishes the hosting activity. No finishes only
 * this dialog scene, so the scene underneath stays.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.scene.LeaveScene;
import com.obdeto.goldenminer.util.Shared;

public class LeaveGroup extends ViewGroupEntity{
	
	private LeaveScene leaveScene ;
	private ButtonEntity yesButton ;
	private ButtonEntity noButton ;
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {
		
		@Override
		public void onClick(ButtonEntity pButton, float pX, float pY) {
			// Buttons are matched by reference because a single listener is shared by both.
			if (yesButton == pButton) {
				Shared.setLoginGold(leaveScene.getActivity(), 0);
				leaveScene.getActivity().finish();
			}else if (noButton == pButton) {
				leaveScene.finish();
			}
		}
	};
	
	public LeaveGroup(float pX, float pY, LeaveScene pLeaveScene) {
		super(pX, pY);
		leaveScene = pLeaveScene;
		initView();
	}

	private void initView() {
		PackerSprite frameSprite = new PackerSprite(0, 0, "leave_bg");
		attachChild(frameSprite);
		// Both buttons use the same texture and sit at y 109 relative to the group, at x 74 and
		// 225; only the label sprites tell them apart.
		yesButton = new ButtonEntity(74, 109, "leave_button");
		attachChild(yesButton);
		yesButton.setOnClickListener(onClickListener);
		PackerSprite yesWord = new PackerSprite(0, 0, "leave_yes");
		yesWord.setCentrePosition(yesButton.getCentreX(), yesButton.getCentreY());
		attachChild(yesWord);
		noButton = new ButtonEntity(225, 109, "leave_button");
		attachChild(noButton);
		noButton.setOnClickListener(onClickListener);
		PackerSprite noWord = new PackerSprite(0, 0, "leave_no");
		noWord.setCentrePosition(noButton.getCentreX(), noButton.getCentreY());
		attachChild(noWord);
	}

}
