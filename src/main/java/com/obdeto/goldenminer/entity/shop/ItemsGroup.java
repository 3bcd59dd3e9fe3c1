/*
 * Shop item grid with six clickable frames, six icons and six caption sprites laid out in two rows
 * of three, plus an information panel that slides in from above. setDisplayItems is the single
 * switch for the panel. It shows or hides the panel, enables its buy button, disables the frames
 * while the panel is up, and toggles the scene's play button unless the girl's speech bubble is
 * visible. shopInformationInaction slides the panel to y -10. shopInformationOutaction slides it
 * back and then calls setDisplayItems(false).
 */
package com.obdeto.goldenminer.entity.shop;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.entity.button.ShopItemButton;
import com.obdeto.goldenminer.event.OnShopItemClickLisener;
import com.obdeto.goldenminer.scene.ShopScene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * items
 */
public class ItemsGroup extends ViewGroupEntity{

	/** 物品的边框背景 */
	private ShopItemButton[] click_bgs = new ShopItemButton[6];
	/** 物品图标 */
	private PackerSprite[] items = new PackerSprite[6];
	/** 物品说明 */
	private PackerSprite[] itemWords = new PackerSprite[6];
	/** 物品说明框 */
	private ShopInformationGroup mShopInformationGroup;

	/**
	 * Resting y of the hidden panel, recorded after it is aligned to the scene top. It is the
	 * start of the slide-in and the end of the slide-out.
	 */
	private float mShopInformationGroupY = 0;
	private ShopScene shopScene;
	
	/**
	 * 构造方法
	 * 
	 * @param pX
	 * @param pY
	 */
	public ItemsGroup(float pX, float pY,ShopScene shopScene) {
		super(pX, pY);
		this.shopScene=shopScene;
		initView();
		mShopInformationGroup.setAlpha(0f);
	}

	/**
	 * 初始化商店内部元素
	 */
	private void initView() {
		PackerSprite bgSprite = new PackerSprite(0, 0, "shop_frame_bg");
		this.attachChild(bgSprite);

		initClickBg();
		initItems();
		initItemWords();

		/** 物品说明框 */
		mShopInformationGroup = new ShopInformationGroup(126, -10, this,shopScene);
		// Puts the panel's bottom edge at the scene's top y, replacing the -10 passed to the
		// constructor; -10 is later used as the slide-in target.
		mShopInformationGroup.setBottomPositionY(shopScene.getTopY());
		mShopInformationGroupY = mShopInformationGroup.getY();
		this.attachChild(mShopInformationGroup);
		mShopInformationGroup.setVisible(false);
	}
	
	/**
	 * 显示或隐藏物品说明按键
	 * @param isDisplay
	 */
	public void setDisplayItems(boolean isDisplay){
		//购买按钮
		mShopInformationGroup.getBuyButton().setEnabled(isDisplay);
		mShopInformationGroup.setVisible(isDisplay);
		//退出按钮
		if(!shopScene.getmGirlGroup().getSayContentSprite().isVisible()){
			shopScene.getPlayButton().setEnabled(!isDisplay);
			if(isDisplay){
				shopScene.getPlayButton().setCurrentTileIndex(1);	//不可用图标
			}else{
				shopScene.getPlayButton().setCurrentTileIndex(0);	//可用图标
			}
		}
		//物品边框
		setClickBgEnabled(!isDisplay);
	}
	
	/**
	 * 设置物品外框按钮是否启用
	 * @param pEnabled
	 */
	public void setClickBgEnabled(boolean pEnabled){
		for (ShopItemButton click_bg : click_bgs) {
			click_bg.setEnabled(pEnabled);
		}
	}

	/**
	 * 初始化物品的背景框
	 */
	private void initClickBg() {
		// k counts 0 to 5 row by row, with i as the row and j as the column, so slot k sits at
		// column k%3 and row k/3. For example, k=4 is placed at (210, 196).
		int k=0;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 3; j++) {
				click_bgs[k] = new ShopItemButton(50+j*160, 43+i*153, "shop_click");
				// The listener receives k, so a click can be mapped back to its slot.
				click_bgs[k].setOnClickListener(new OnShopItemClickLisener(this, k));
				this.attachChild(click_bgs[k]);
				click_bgs[k].setVisible(false);
				k++;
			}
		}
	}
	
	
	/**
	 * 将按键移入
	 */
	public void shopInformationInaction(){
		// Always starts from the stored resting y, not the current y, so every slide-in begins
		// from the hidden position.
		MoveYModifier mInModifier = new MoveYModifier(0.2f, mShopInformationGroupY, -10);
		mShopInformationGroup.registerEntityModifier(mInModifier);
	}
	
	/**
	 * 将按键移出
	 */
	public void shopInformationOutaction(){
		// Starts from the current y, so the slide-out works from wherever the panel is.
		MoveYModifier mOutModifier = new MoveYModifier(0.2f, mShopInformationGroup.getY(), mShopInformationGroupY,
				new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
				ItemsGroup.this.setDisplayItems(false);
				// Clears the panel's modifiers once it is hidden, so finished slide modifiers do
				// not pile up across openings.
				mShopInformationGroup.clearEntityModifiers();
			}
		});
		mShopInformationGroup.registerEntityModifier(mOutModifier);
	}
	
	/**
	 * 初始化物品图标
	 */
	private void initItems() {
		int k=0;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 3; j++) {
				items[k] = new PackerSprite(72+j*157, 58+i*152, "shop_icon");
				// Tile k of the icon sheet goes with frame k and caption k, which share the same
				// grid slot.
				items[k].setCurrentTileIndex(k);
				this.attachChild(items[k]);
				k++;
			}
		}
	}
	/**
	 * 物品外围的文字环绕框
	 */
	private void initItemWords() {
		int k=0;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 3; j++) {
				itemWords[k] = new PackerSprite(70+j*160, 143+i*154, "shop_words");
				itemWords[k].setCurrentTileIndex(k);
				this.attachChild(itemWords[k]);
				k++;
			}
		}
	}

	public ShopInformationGroup getmShopInformationGroup() {
		return mShopInformationGroup;
	}

	public ShopItemButton[] getClick_bgs() {
		return click_bgs;
	}
	
}
