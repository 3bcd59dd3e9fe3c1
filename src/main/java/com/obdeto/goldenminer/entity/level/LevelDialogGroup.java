/*
 * Shows a background with confirm and cancel buttons for one map, and on a press plays a sound and
 * then closes the owning LevelDialogScene. Confirm also clears that map's saved lock flag and
 * shows a toast before closing. The scene and map index given to the constructor are used only
 * from the click listener.
 */
package com.obdeto.goldenminer.entity.level;

import android.widget.Toast;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.entity.button.ScaleButtonSprite;
import com.obdeto.goldenminer.scene.LevelDialogScene;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.util.Shared;

public class LevelDialogGroup extends ViewGroupEntity{
	/**
	 * Map whose lock flag the confirm button clears; it is passed straight to Shared.setIsLock.
	 */
	private int mapIndex;
	private LevelDialogScene levelDialogScene;
	private ScaleButtonSprite payButtonSprite;
	private ScaleButtonSprite cancelButtonSprite;
	public LevelDialogGroup(float pX, float pY,LevelDialogScene levelDialogScene,int mapIndex) {
		super(pX, pY);
		this.mapIndex=mapIndex;
		this.levelDialogScene=levelDialogScene;
		initView();
	}
	private void initView(){
		PackerSprite bg=new PackerSprite(0, 0, "pay_bg");
		attachChild(bg);
		payButtonSprite=new ScaleButtonSprite(38, 187, "pay_button_confirm");
		attachChild(payButtonSprite);
		payButtonSprite.setOnClickListener(onClickListener);
		cancelButtonSprite=new ScaleButtonSprite(261, 187, "pay_button_cancle");
		attachChild(cancelButtonSprite);
		cancelButtonSprite.setOnClickListener(onClickListener);
	}
	private ButtonEntity.OnClickListener onClickListener=new ButtonEntity.OnClickListener() {
		
		@Override
		public void onClick(ButtonEntity pButtonEntity, float pX, float pY) {
			// Both buttons share one listener and are told apart by reference. The lock flag is
			// written before finish(), so the saved state is already set when this scene closes.
			if(pButtonEntity==payButtonSprite){
				MusicsManager.getInstance().playSound(18);
				Shared.setIsLock(levelDialogScene.getActivity(), false, mapIndex);
				Toast.makeText(levelDialogScene.getActivity(), "成功解锁", 0).show();
				levelDialogScene.finish();
			}
			else if(pButtonEntity==cancelButtonSprite){
				MusicsManager.getInstance().playSound(1);
				levelDialogScene.finish();
			}
		}
	};
}
