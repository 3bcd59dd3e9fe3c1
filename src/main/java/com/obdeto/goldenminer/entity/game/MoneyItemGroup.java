/*
 * Draws one gold pack on the lost panel: a selectable background tile, the gold amount, a price
 * with a currency label, and an optional gift label. Clicking the tile reports this item's index
 * to the owning GameLostGroup, which handles the highlighting. The owner also sets the numbers,
 * the enabled state and the gift text after construction.
 */
package com.obdeto.goldenminer.entity.game;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.entity.button.SelectButton;
import com.obdeto.goldenminer.util.NumberSprite2;

import org.anddev.andengine.entity.text.ChangeableText;

public class MoneyItemGroup extends ViewGroupEntity {
	private SelectButton goldItemBg;
	private NumGroup goldNum;
	private PackerSprite moneyIcon;
	private NumberSprite2 priceNum;

	private int index;

	private GameLostGroup gameLostGroup;
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity arg0, float arg1, float arg2) {
			gameLostGroup.setSelected(index);
		}
	};
	private ChangeableText gift;

	public MoneyItemGroup(float pX, float pY, int index, GameLostGroup gameLostGroup) {
		super(pX, pY);
		this.index = index;
		this.gameLostGroup = gameLostGroup;
		initView();
	}

	private void initView() {
		goldItemBg = new SelectButton(0, 0, "lost_pay_button");
		this.attachChild(goldItemBg);
		goldItemBg.setOnClickListener(onClickListener);
		goldNum = new NumGroup(0, 0, 0, "num_white");
		this.attachChild(goldNum);
		// The gold amount sits 5 above the tile's bottom edge, and the price row sits below the
		// tile.
		goldNum.setBottomPositionY(goldItemBg.getBottomY() - 5);
		moneyIcon = new PackerSprite(0, 0, "word_mark");
		// moneyIcon is placed 5 below the tile and 20 in from its right edge, and its position
		// then fixes where the price number goes.
		moneyIcon.setTopPositionY(goldItemBg.getBottomY() + 5);
		moneyIcon.setRightPositionX(goldItemBg.getRightX() - 20);

		ChangeableText yuan = new ChangeableText(
				0,
				0,
				gameLostGroup.getGameScene().getmTextureLoader().getFont_white(), "元", 1);
		yuan.setTopPositionY(goldItemBg.getBottomY());
		yuan.setRightPositionX(goldItemBg.getRightX() - 15);
		this.attachChild(yuan);
		priceNum = new NumberSprite2(0, 0, "num_white", 0, 0);
		priceNum.setCentrePositionY(moneyIcon.getCentreY());
		priceNum.setRightPositionX(moneyIcon.getLeftX() - 5);
		this.attachChild(priceNum);

		// Holds up to 4 characters, drawn in blue, and stays empty until setGift fills it.
		gift = new ChangeableText(0, 0, gameLostGroup.getGameScene().getmTextureLoader().getFont_white(), "",4);
		gift.setColor(0, 0, 1);
		this.attachChild(gift);

	}

	public void setGoldItemBgIndex(int pTileIndex) {
		goldItemBg.setCurrentTileIndex(pTileIndex);
	}

	public void setEnabled(boolean enabled) {
		goldItemBg.setEnabled(enabled);
	}

	public void updateGoldNum(int num) {
		goldNum.updateNum(num);
		// Centres the amount horizontally on the tile, using the width after the update.
		goldNum.setLeftPositionX(goldItemBg.getCentreX() - goldNum.getmWidth() * 0.5f);
	}

	public void updatePriceNum(float num) {
		// A float prints with a decimal part, so a price of 6 shows as "6.0". The next line sets
		// the left edge so that the number ends 5 left of moneyIcon.
		priceNum.updateNum(num + "");
		priceNum.setLeftPositionX(moneyIcon.getLeftX() - priceNum.getWidth() - 5);
	}

	public void setGift(String text) {
		gift.setText(text);
		gift.setVisible(true);
		// Also makes the whole item visible, which brings back items that the lost panel hid.
		this.setVisible(true);

	}

}
