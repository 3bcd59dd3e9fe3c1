/*
 * Shop character group made of a girl sprite, a speech bubble and a hidden kiss sprite. On
 * construction it disables the scene's play button and registers a one-shot 1.5 s timer on the
 * scene. When the timer fires it hides the bubble, starts the item movement, starts the idle
 * animation and re-enables the play button, unless the item information panel is showing.
 * setGirlAction switches between the idle loop and two reactions that show the bubble.
 */
package com.obdeto.goldenminer.entity.shop;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.scene.ShopScene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * 二缺
 */
public class GirlGroup extends ViewGroupEntity{
	private PackerSprite sayContentSprite;
	private PackerSprite kissSprite;
	private TimerHandler mTimerHandler;
	private PackerSprite girlSprite;
	
	private ShopScene shopScene;
	
	/**
	 * 构造方法
	 * @param pX
	 * @param pY
	 */
	public GirlGroup(float pX, float pY,ShopScene shopScene) {
		super(pX, pY);
		this.shopScene=shopScene;
		
		girlSprite=new PackerSprite(0, 0, "shop_girl");
		girlSprite.setCurrentTileIndex(4);
		this.attachChild(girlSprite);

		sayContentSprite = new PackerSprite(261, 136, "shop_charater_words");
		this.attachChild(sayContentSprite);
		
		kissSprite=new PackerSprite(0, 0, "shop_girl_feiwen");
		// Placed relative to the bubble, so the bubble has to be created before it.
		kissSprite.setBottomPositionY(sayContentSprite.getTopY()+20);
		kissSprite.setLeftPositionX(sayContentSprite.getLeftX()+20);
		kissSprite.setVisible(false);
		this.attachChild(kissSprite);
		
		initTimerHandler();
		// The timer is registered on the scene rather than on this group, and its callback
		// unregisters it, so it fires only once.
		shopScene.registerUpdateHandler(mTimerHandler);
		//刚进入商店时，按钮是不可用的
		shopScene.getPlayButton().setEnabled(false);
		shopScene.getPlayButton().setCurrentTileIndex(1);	//不可用图标
	}
	
	/**
	 * 设置动作
	 * @param action:0 无动作再randomAction
	 * @param action:1 飞吻
	 * @param action:2眨眼
	 */
	public void setGirlAction(int action){
		if(action==0){
			// Idle loop over tiles 0 and 1: 3000 ms on the first tile and 200 ms on the second.
			girlSprite.animate(new long[]{3000,200},0,1,true);
		}else if(action==1){
			if(girlSprite.isAnimationRunning())girlSprite.stopAnimation();
			long[] pFrameDurations={500,20};
			kissSprite.setVisible(true);
			// Plays tiles 3 to 4 with a loop count of 0, so the animation runs once, and hides the
			// kiss sprite when it ends.
			girlSprite.animate(pFrameDurations, 3, 4, 0,new AnimatedSprite.IAnimationListener() {
				@Override
				public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
					kissSprite.setVisible(false);
				}
			});
			sayContentSprite.setVisible(true);
			sayContentSprite.setCurrentTileIndex(1);
		}else if(action==2){
			if(girlSprite.isAnimationRunning())girlSprite.stopAnimation();
			// The blink is a fixed tile, not an animation, so it stays until another action
			// changes the tile.
			girlSprite.setCurrentTileIndex(2);
			sayContentSprite.setVisible(true);
			sayContentSprite.setCurrentTileIndex(2);
		}
	}
	private void initTimerHandler() {
		mTimerHandler =new TimerHandler(1.5f, false, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				sayContentSprite.setVisible(false);
				//刚进入则播放物品移动和二缺随机动画
				shopScene.moveItems();
				setGirlAction(0);
				// If the information panel is open, the button is left disabled, because
				// ItemsGroup.setDisplayItems re-enables it when the panel closes.
				if(!shopScene.getmItemsGroup().getmShopInformationGroup().isVisible()){
					shopScene.getPlayButton().setEnabled(true);
					shopScene.getPlayButton().setCurrentTileIndex(0);	//可用图标
				}
				shopScene.unregisterUpdateHandler(mTimerHandler);
			}
		});
	}

	public PackerSprite getSayContentSprite() {
		return sayContentSprite;
	}
	
}
