package com.obdeto.goldenminer.entity.mineral;

/**
 * Description：矿物信息
 */
@Deprecated
public class MineralInfos {
	/**
	 * The only type constant here, and the class is marked deprecated.
	 */
	public final static int TYPE_SINGLE = 0; //单独的矿物

}
