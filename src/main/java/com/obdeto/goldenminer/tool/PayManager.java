/*
 * Starts in-app purchases through the MMSDK singleton. The index-based pay looks up
 * payCodes[curIndex], calls exchange on the given GameLostGroup when payment succeeds, and ignores
 * failures. The other pay passes a raw code and the caller's callback straight through. The static
 * arrays list codes, gold amounts and prices by position.
 */
package com.obdeto.goldenminer.tool;

import android.util.Log;

import com.obdeto.engine.activity.ObdeToActivity;
import com.obdeto.goldenminer.entity.game.GameLostGroup;
import com.obdeto.goldenminer.tool.mmsdk.MMSDK;

/**
 * 管理支付
 * 
 */
public class PayManager {
	public static PayManager instance;
	public final static int SERVER_UNICOM = 1;// 联通
	public final static int SERVER_MOBILE = 2;// 移动
	public final static int SERVER_TELECOM = 3;// 电信
	
	/**
	 * curIndex must be from 0 to 6, or the lookup in mmPay throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] payCodes = { "PAY_CODE_01", "PAY_CODE_02",
					"PAY_CODE_04", "PAY_CODE_05", "PAY_CODE_06",
					"PAY_CODE_07", "PAY_CODE_03" };
	public static int[] goldNums = { 500, 1000, 2500, 3000, 4000, 5000, 1};
	public static float[] prices = { 1, 1.9f, 4.9f, 5.9f, 7.9f, 9.9f};
	
	public static final String [] loginCodes = { "PAY_CODE_08", "PAY_CODE_09", "PAY_CODE_10",
			"PAY_CODE_11", "PAY_CODE_12", "PAY_CODE_13",  "PAY_CODE_14", "PAY_CODE_15"};
	public static int [] goldLogin = {10, 20, 30, 40, 400, 450, 500, 550};
	
	private String[] itemIds = { "009", "006", "007", "008" };
	



	/**
	 * Creates the instance lazily and without synchronization.
	 */
	public static PayManager getInstance() {
		if (instance == null)
			instance = new PayManager();
		return instance;
	}
	/**
	 * Only curIndex and pGameLostGroup are passed on to mmPay.
	 */
	public void pay(ObdeToActivity activity, int curIndex , final GameLostGroup pGameLostGroup){
		mmPay(curIndex, pGameLostGroup);
	}


	private void mmPay(final int curIndex, final GameLostGroup pGameLostGroup) {
		final String payCode = payCodes[curIndex];
		MMSDK.getInstance().buy(payCode,
				new MMSDK.MMSDKCallBack() {

					@Override
					public void paySuccess(String payCode) {
						// The reward is granted only inside the success callback, so a failed
						// purchase leaves the group unchanged.
						pGameLostGroup.exchange();
						Log.d("tag", "paySuccess");
					}

					@Override
					public void payFailed(String msg) {
					}
				});

	}

	public void pay(String payCode, MMSDK.MMSDKCallBack pMMSDKCallBack) {
		MMSDK.getInstance().buy(payCode, pMMSDKCallBack);
	}
	
	
	
	

}
