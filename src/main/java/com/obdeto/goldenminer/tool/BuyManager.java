/*
 * Holds one process-wide list of item indexes in a lazily created singleton. The setter stores the
 * caller's reference itself, and the list stays null until setItemBuyIndexs is called.
 */
package com.obdeto.goldenminer.tool;

import java.util.List;

/**
 * 管理道具的购买
 *
 */
@Deprecated
public class BuyManager {
	private static BuyManager buyManager;
	protected List<Integer> itemBuyIndexs;
	private BuyManager() {
	}
	
	public static synchronized BuyManager getInstance() {
		if (buyManager == null) {
			buyManager = new BuyManager();
		}
		return buyManager;
	}

	public List<Integer> getItemBuyIndexs() {
		return itemBuyIndexs;
	}

	public void setItemBuyIndexs(List<Integer> itemBuyIndexs) {
		this.itemBuyIndexs = itemBuyIndexs;
	}

}
