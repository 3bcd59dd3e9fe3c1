/*
 * Opens the shop's information panel for the item whose index was given at construction; one
 * listener is built per item button.
 */
package com.obdeto.goldenminer.event;

import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity.OnClickListener;
import com.obdeto.goldenminer.entity.shop.ItemsGroup;

public class OnShopItemClickLisener implements OnClickListener{
	private ItemsGroup itemsGroup;
	/**
	 * Fixed for this listener's life and passed to setDisplayItemIndex on every click.
	 */
	private int index;

	public OnShopItemClickLisener(ItemsGroup pItemsGroup, int pIndex) {
		this.itemsGroup = pItemsGroup;
		this.index = pIndex;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onClick(ButtonEntity pButton, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		itemsGroup.setDisplayItems(true);
		itemsGroup.shopInformationInaction();
		// The panel is brought in first and then filled with this item's icon, name, description,
		// price and buy state.
		itemsGroup.getmShopInformationGroup().setDisplayItemIndex(index);
	}

}
