/*
 * Shows the icons of bought items as a row of half-scale tiles from the shop icon region, then
 * pins the group near the top-right of the game scene.
 */
package com.obdeto.goldenminer.entity;

import android.util.Log;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.scene.GameScene;

import java.util.List;

/**
 * 
 * @explain 道具购买图标
 */
public class PropBuyGroup extends ViewGroupEntity {
	private PackerSprite[] props;
	private GameScene mGameScene;

	public PropBuyGroup(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		this.mGameScene = pGameScene;

	}

	/**
	 * @param itemBuyIndexs
	 *            已购买道具的图标索引
	 */
	public void updateView(List<Integer> itemBuyIndexs) {
		// A null or empty list leaves the group unchanged.
		if (itemBuyIndexs != null && itemBuyIndexs.size() > 0) {
			props = new PackerSprite[itemBuyIndexs.size()];
			for (int i = 0; i < itemBuyIndexs.size(); i++) {
				props[i] = new PackerSprite(0, 0, "shop_icon");
				props[i].setScale(0.5f);
				attachChild(props[i]);
				props[i].setCurrentTileIndex(itemBuyIndexs.get(i));
				if (i != 0) {
					// Icons are spaced by the first icon's scaled width, so all are assumed to
					// share its size.
					props[i].setLeftPositionX(props[i - 1].getX()
							+ props[0].getWidthScaled());
				}
			}
			this.setTopPositionY(mGameScene.getTopY() - 10);
			// Shifts left by the full row width plus 45, so the row ends short of the scene's
			// right edge.
			this.setRightPositionX(mGameScene.getRightX()
					- props[0].getWidthScaled() * itemBuyIndexs.size() - 45);
			Log.d("TAG",
					"updateView:" + itemBuyIndexs.size() + "  " + getRightX());
		}

	}

}
