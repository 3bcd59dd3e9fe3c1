/*
 * Shows the detail panel for one shop item and handles buying it. setDisplayItemIndex picks the
 * item: it switches the icon, name and description sprites to that tile, shows its price from
 * Constant.SHOP_PRICE, and enables the buy button unless the index is already in the purchased
 * list. A buy click compares the score read through Shared with the price. If the player can
 * afford it, the price is deducted through the shop scene, the index is recorded and the button is
 * disabled. Buy (whether or not it succeeds) and back both close the panel through the items
 * group.
 */
package com.obdeto.goldenminer.entity.shop;

import android.widget.Toast;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity.OnClickListener;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.scene.ShopScene;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.util.Constant;
import com.obdeto.goldenminer.util.Shared;

import java.util.ArrayList;
import java.util.List;

public class ShopInformationGroup extends ViewGroupEntity {
	private PackerSprite targetItem;
	private PackerSprite nameItem;
	private PackerSprite describeSprite;
	private NumGroup priceText;
	private ButtonEntity buyButton;
	private ButtonEntity backButton;
	/**
	 * Index last passed to setDisplayItemIndex; the buy handler reads the price with it, so it
	 * must be a valid SHOP_PRICE index.
	 */
	private int curIndex;
	/**
	 * Indices bought through this panel. A listed index makes the buy button show as disabled.
	 */
	private List<Integer> itemBuyIndexs;
	private ShopScene shopScene;
	private ItemsGroup itemsGroup;

	@SuppressWarnings("deprecation")
	public ShopInformationGroup(float pX, float pY,
			ItemsGroup pItemsGroup, ShopScene shopScene) {
		super(pX, pY);
		this.shopScene = shopScene;
		itemBuyIndexs = new ArrayList<Integer>();
		this.itemsGroup=pItemsGroup;
		// initView must run after the field assignments above, because it hands shopScene to the
		// price NumGroup.
		initView();
	}

	private void initView() {
		PackerSprite bgSprite = new PackerSprite(0, 0, "shop_information_bg");
		this.attachChild(bgSprite);
		targetItem = new PackerSprite(47, 37, "shop_icon");
		this.attachChild(targetItem);
		nameItem = new PackerSprite(165, 53, "shop_information");
		this.attachChild(nameItem);
		PackerSprite fixPriceText = new PackerSprite(168, 96,
				"shop_information_mark");
		this.attachChild(fixPriceText);
		// The price digits sit 5 px right of the price label and 3 px below its top edge.
		priceText = new NumGroup(fixPriceText.getRightX() + 5,
				fixPriceText.getTopY() + 3, 0, "shop_information_num", shopScene);
		this.attachChild(priceText);

		describeSprite = new PackerSprite(32, 164, "shop_information_word");
		this.attachChild(describeSprite);

		buyButton = new ButtonEntity(17, 250, "shop_information_button_buy");
		buyButton.setOnClickListener(onClickListener);
		this.attachChild(buyButton);

		backButton = new ButtonEntity(197, 250, "shop_information_button_back");
		backButton.setOnClickListener(onClickListener);
		this.attachChild(backButton);

	}

	public void setDisplayItemIndex(int index) {
		this.curIndex = index;
		targetItem.setCurrentTileIndex(index);
		nameItem.setCurrentTileIndex(index);
		describeSprite.setCurrentTileIndex(index);
		// The index must be valid both for SHOP_PRICE and for the tile count of all three sprites.
		priceText.updateNum(Constant.SHOP_PRICE[index]);
		if (itemBuyIndexs.contains(index))
			setIfCanBuy(false);
		else
			setIfCanBuy(true);
	}

	@SuppressWarnings("deprecation")
	private void setIfCanBuy(boolean isCanBuy) {
		if (isCanBuy) {
			buyButton.setCurrentTileIndex(0);
			buyButton.setEnabled(isCanBuy);
		} else {
			buyButton.setCurrentTileIndex(2);
			buyButton.setEnabled(isCanBuy);
		}
	}

	private OnClickListener onClickListener = new OnClickListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onClick(ButtonEntity pButton, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (pButton == buyButton) {
				int curPrice = Constant.SHOP_PRICE[curIndex];
				// Example: with a score of 300 and a price of 250, the purchase goes through and
				// updateMoney receives -250; with a score of 200 only the toast appears.
				if (Shared.getScore(shopScene.getActivity()) >= curPrice) {
					MusicsManager.getInstance().playSound(2);
					shopScene.updateMoney(- Constant.SHOP_PRICE[curIndex]);
					// Recording the index makes any later setDisplayItemIndex call for this item
					// show the disabled button.
					itemBuyIndexs.add(curIndex);
					buyButton.setCurrentTileIndex(2);
					buyButton.setEnabled(false);

				} else {
					Toast.makeText(shopScene.getActivity(),
							"金币不足了,多挖点金子后再来买吧!", Toast.LENGTH_SHORT).show();
				}
				// The panel closes after both a successful purchase and a refused one.
				itemsGroup.shopInformationOutaction();
			} else if (pButton == backButton) {
				itemsGroup.shopInformationOutaction();
				MusicsManager.getInstance().playSound(1);
			}

		}
	};

	public ButtonEntity getBuyButton() {
		return buyButton;
	}

	/**
	 * Returns the list itself rather than a copy, so callers share and can change the purchased
	 * state.
	 */
	public List<Integer> getItemBuyIndexs() {
		return itemBuyIndexs;
	}

}
