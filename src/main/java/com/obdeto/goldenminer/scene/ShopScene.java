/*
 * Runs the pre-round shop: an items group slides in from off the right edge, a girl group
 * animates, and the coin total is shown by a NumGroup and kept as Shared's score. Pressing play
 * picks the girl's action from whether anything was bought, disables further clicks, and registers
 * a 1.3 s timer. When the timer fires, the bought item indexes go to a new GameScene under
 * "itemBuyIndexs", and this scene finishes. setMoney both saves and redraws the total, so the
 * stored score and the display stay in step.
 */
package com.obdeto.goldenminer.scene;

import android.util.Log;
import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.entity.button.ScaleButtonSprite;
import com.obdeto.goldenminer.entity.shop.GirlGroup;
import com.obdeto.goldenminer.entity.shop.ItemsGroup;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.util.Shared;

import java.util.List;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.MoveXModifier;

public class ShopScene extends BaseScene {

	private ItemsGroup mItemsGroup;
	private ScaleButtonSprite rechargeButton;
	private ScaleButtonSprite playButton;
	private GirlGroup mGirlGroup;
	private TimerHandler mTimerHandler;
	private  NumGroup moneyText ;

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		sortChildren();
		initView();
		initTimerHandler();
	}

	private void initView() {
		PackerSprite bgSprite = new PackerSprite(0, 0, "shop_bg");
		bgSprite.setZIndex(0);
		attachChild(bgSprite);
		bgSprite.setCentrePositionX(getCentreX());
		bgSprite.setBottomPositionY(getBottomY());

		mItemsGroup = new ItemsGroup(0, 0, this);
		// The group's left edge starts at the scene's right edge, so it begins fully off screen
		// until moveItems slides it in.
		mItemsGroup.setLeftPositionX(getRightX());
		mItemsGroup.setCentrePositionY(getCentreY());
		mItemsGroup.setZIndex(1);
		attachChild(mItemsGroup);

		playButton = new ScaleButtonSprite(0, 0, "shop_button_play");
		playButton.setRightPositionX(getRightX() - 5);
		playButton.setBottomPositionY(getBottomY() - 5);
		playButton.setOnClickListener(onClickListener);
		// The play button is configured here but attached last, so among z-index 6 children it
		// comes after the money background and text.
		playButton.setZIndex(6);

		mGirlGroup = new GirlGroup(0, 0, this);
		mGirlGroup.setBottomPositionY(getBottomY());
		mGirlGroup.setZIndex(3);
		attachChild(mGirlGroup);

		PackerSprite upSprite = new PackerSprite(0, 0, "shop_frame_up");
		upSprite.setCentrePositionX(getCentreX());
		upSprite.setBottomPositionY(getBottomY());
		attachChild(upSprite);
		upSprite.setZIndex(5);

		
		PackerSprite moneyBg = new PackerSprite(0, 0, "shop_money_bg");
		moneyBg.setLeftPositionX(getLeftX() +5 );
		moneyBg.setBottomPositionY(getBottomY() -5);
		moneyBg.setZIndex(6);
		attachChild(moneyBg);
		// The digits start 65 px right of and 12 px below the money background's top-left corner,
		// and show the stored score at creation.
		moneyText = new NumGroup(moneyBg.getLeftX()+65, moneyBg.getTopY()+12,0,"shop_coin");
		moneyText.updateNum(Shared.getScore(getActivity()));
		attachChild(moneyText);
		
		attachChild(playButton);
	}

	public void moveItems() {
		// Slides the group over 0.8 s from its current left X to a spot with a 5 px right margin;
		// for example, with the right edge at 800 and a width of 300, the target left X is 495.
		MoveXModifier mXModifier = new MoveXModifier(0.8f, mItemsGroup.getLeftX(), getRightX()-mItemsGroup.getWidth() - 5);
		mItemsGroup.registerEntityModifier(mXModifier);
	}

	// after a short delay, starts the game with the bought items
	private void initTimerHandler(){
		// By AndEngine's TimerHandler signature, false disables auto-reset, so the callback fires
		// once after 1.3 s per registration.
		mTimerHandler = new TimerHandler(1.3f, false, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// The bought indexes are read when the timer fires, not when play was clicked.
				List<Integer> itemBuyIndexs =  mItemsGroup.getmShopInformationGroup().getItemBuyIndexs();
				SceneBundle mBundle = new SceneBundle();
				mBundle.putObjectExtra("itemBuyIndexs", itemBuyIndexs);
				startScene(new GameScene(), mBundle);
				finish();
				unregisterUpdateHandler(mTimerHandler);
			}
		});
	}

	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity button, float pTouchX, float pTouchY) {
			MusicsManager.getInstance().playSound(1);
			if (rechargeButton == button) {
				Log.d("TAG", " 点击了充值按钮 ");
			} else if (playButton == button) {

				// Action 1 is used when at least one item was bought, and action 2 when the list
				// is empty.
				if (mItemsGroup.getmShopInformationGroup().getItemBuyIndexs().size() > 0) {
					getmGirlGroup().setGirlAction(1);
				} else {
					getmGirlGroup().setGirlAction(2);
				}
				registerUpdateHandler(mTimerHandler);
				// Disabling the button, showing tile 1 and disabling item clicks keeps a second
				// press from registering the same timer handler again.
				playButton.setEnabled(false);
				playButton.setCurrentTileIndex(1);
				mItemsGroup.setClickBgEnabled(false);
			}

		}
	};

	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		return true;
	}

	/**
	 * Adds to the saved score rather than the displayed value; for example, a saved 500 plus
	 * addMoney 120 saves and shows 620.
	 */
	public void updateMoney(int addMoney) {
		int newMoney = Shared.getScore(getActivity()) + addMoney;
		setMoney(newMoney);
	}
	
	public void setMoney(int pMoney){
		// Saves the value first and then refreshes the digits, so the display always shows the
		// value just saved.
		Shared.setScore(getActivity(), pMoney);
		moneyText.updateNum(pMoney);
	}
	public GirlGroup getmGirlGroup() {
		return mGirlGroup;
	}

	public ItemsGroup getmItemsGroup() {
		return mItemsGroup;
	}

	public ScaleButtonSprite getPlayButton() {
		return playButton;
	}

	public NumGroup getMoneyText() {
		return moneyText;
	}

	@Override
	public void onDestroy() {
		// Only delegates to the base scene; no shop state is released here.
		super.onDestroy();
	}

}
