/*
 * Static helpers: a speed curve over a run of jumps, a percent-chance roll using one shared
 * Random, and toast display that always runs on the UI thread. Every show method passes its work
 * to toastOnUIThread.
 */
package com.obdeto.goldenminer.util;

import android.os.Looper;
import android.widget.Toast;

import com.obdeto.engine.activity.ObdeToActivity;

import java.util.Random;

public class Util {
	private static Random mRand = new Random();
	
	// 根据跳跃序号返回速度：两端快，中间慢
	public static float getSpeed(int pJumpCount, int pJumpNum) {
		float speed;
		// The branches are checked in order and mirror from both ends. For pJumpNum 10, counts 0
		// to 4 give 0.5 down to 0.1, and counts 9 to 5 give the same values in reverse. The value
		// 0.04 appears only when pJumpNum is at least 15.
		if (pJumpCount == 0 || pJumpCount == pJumpNum - 1) {
			speed = 0.5f;
		} else if (pJumpCount == 1 || pJumpCount == pJumpNum - 2) {
			speed = 0.4f;
		} else if (pJumpCount == 2 || pJumpCount == pJumpNum - 3) {
			speed = 0.3f;
		} else if (pJumpCount == 3 || pJumpCount == pJumpNum - 4) {
			speed = 0.2f;
		} else if (pJumpCount == 4 || pJumpCount == pJumpNum - 5) {
			speed = 0.1f;
		} else if (pJumpCount == 5 || pJumpCount == pJumpNum - 6) {
			speed = 0.08f;
		} else if (pJumpCount == 6 || pJumpCount == pJumpNum - 7) {
			speed = 0.06f;
		} else {
			speed = 0.04f;
		}
		return speed;
	}
	
	/**
	 * 按给定的百分比概率返回true
	 * @return boolean值
	 */
	public static boolean getRndNumP(int percent) {
		int num = mRand.nextInt(100);
		
		// nextInt(100) yields 0 to 99, so percent 30 is true for 30 of the 100 values. A percent
		// of 0 or less is never true, and 100 or more is always true.
		if (num < percent) {
			return true;
		} else {
			return false;
		}
	}
	
	
	public static void toastOnUIThread(final ObdeToActivity activity, final String pText, final int pDuration) {
		// When called off the main thread, the toast is posted with runOnUiThread and this method
		// returns before the toast appears.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			Toast.makeText(activity, pText, pDuration).show();
		} else {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, pText, pDuration).show();
				}
			});
		}
	}
	
	public static void showLongToast(ObdeToActivity activity, int stringId) {
		toastOnUIThread(activity, activity.getResources().getString(stringId), Toast.LENGTH_LONG);
	}
	
	public static void showShortToast(ObdeToActivity activity, String text) {
		toastOnUIThread(activity, text, Toast.LENGTH_SHORT);
	}
	
	public static void showLongToast(ObdeToActivity activity, String text) {
		toastOnUIThread(activity, text, Toast.LENGTH_LONG);
	}
}
