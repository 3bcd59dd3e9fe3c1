/* Stand-in for a billing SDK that cannot be had, written for this project: it answers unpaid. */
package com.obdeto.goldenminer.tool.mmsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for a billing SDK that cannot be had. Every purchase answers unpaid, on the caller's
 * thread, unless a test's own call to setAnswerPaid(true) says paid.
 */
public class MMSDK {
	private static MMSDK instance;
	private static boolean answerPaid;

	public static MMSDK getInstance() {
		if (instance == null)
			instance = new MMSDK();
		return instance;
	}

	public static void setAnswerPaid(boolean pAnswerPaid) {
		answerPaid = pAnswerPaid;
	}

	public void initSDK(Activity pActivity) {
		Log.d("MMSDK", "initSDK");
	}

	public void onDestroy() {
		Log.d("MMSDK", "onDestroy");
	}

	public void buy(String payCode, MMSDKCallBack pCallBack) {
		Log.d("MMSDK", "buy " + payCode + (answerPaid ? ": paid" : ": unpaid"));
		if (answerPaid) {
			pCallBack.paySuccess(payCode);
		} else {
			pCallBack.payFailed("unpaid: " + payCode);
		}
	}

	public interface MMSDKCallBack {
		void paySuccess(String payCode);

		void payFailed(String msg);
	}
}
