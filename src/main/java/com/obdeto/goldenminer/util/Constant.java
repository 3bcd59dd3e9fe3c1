package com.obdeto.goldenminer.util;

public class Constant {
	/**
	 * Junk picked at random by level type 55; RUBBISH_CATCHINDEXS holds, at the same index, the
	 * mine_catch_state tile that shows it on the hook.
	 */
	public static final String[] RUBBISH_REGIONS = { "kulou", "leigu", "niu_tou" };
	/**
	 * Must stay the same length as RUBBISH_REGIONS, because both arrays are read at the same
	 * index.
	 */
	public static final int[] RUBBISH_CATCHINDEXS = { 22, 23, 25 };

	/**
	 * Shop prices in coins by item slot; bomb is 1, strength 4, clock 5.
	 */
	public static final int[] SHOP_PRICE = { 200, 150, 300, 250, 400, 100 };
}
