/*
 * Saves game settings and progress as key/value entries in one private SharedPreferences file
 * named "System". Each static setter opens that file, writes one entry through an Editor and
 * commits it. Each getter reads the same entry back, with a fixed default for when nothing has
 * been stored. The per-map values (max level, max score, lock flag) pick their key with a switch
 * over map ids. Setters ignore ids outside their cases, and getters return a fallback for them. No
 * state is kept in fields beyond the key constants, so the methods can be called in any order, and
 * the values persist across launches.
 */
package com.obdeto.goldenminer.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class Shared {
	/**
	 * Every method opens the file with this name. If it is changed, all earlier saved values can
	 * no longer be reached and every getter returns its default.
	 */
	private static final String Shared_System = "System";

	private static final String map_lock_cy = "map_lock_cy";
	/**
	 * Default for the map 2-5 lock flags: a map with no stored flag reads as locked. Only an
	 * explicit setIsLock(ctx, false, n) unlocks it.
	 */
	private static final boolean isLockDef = true;
	private static final String map_lock_jd = "map_lock_jd";
	private static final String map_lock_hy = "map_lock_hy";

	private static final String map_id = "map_id";
	private static final String level = "level";
	private static final String score = "score";
	private static final String bomb_num = "bomb_num";

	private static final String map_lock_sm = "map_lock_sm";
	private static final String isMusic = "isMusic";
	private static final String isSound = "isSound";
	private static final String clock_num = "clock_num";
	private static final String diamond_num = "diamond_num";
	public static final String Login = "login";
	/**
	 * Map 1 has no entry among the lock keys. Its flag lives under this separate key, which only
	 * setIsKsOpen and getIsKsOpen touch.
	 */
	private static final String map_open_ks = "map_open_ks";
	private static final String maxLevel_ks = "maxLevel_ks";
	private static final String maxLevel_cy = "maxLevel_cy";
	private static final String maxLevel_jd = "maxLevel_jd";
	private static final String maxLevel_hy = "maxLevel_hy";
	private static final String maxLevel_sm = "maxLevel_sm";
	/**
	 * This is only a prefix. setLibao and getLibao append the id to it, giving one entry per id.
	 */
	public static final String Libao = "libao";
	public static final String Login_Gold = "login_gold";

	private static final String maxScore_ks = "maxScore_ks";
	private static final String maxScore_cy = "maxScore_cy";
	private static final String maxScore_jd = "maxScore_jd";
	private static final String maxScore_hy = "maxScore_hy";
	private static final String maxScore_sm = "maxScore_sm";
	
	private static final String target_score = "target_score";

	/**
	 * These are plain key strings that a caller can pass to setDate and getDate, since those two
	 * methods take a raw key.
	 */
	public static final String LASTDATE = "lastDate";
	public static final String DATE = "date";
	public static final String LASTDATE_WEEK = "lastDate_week";
	public static final String DATE_WEEK = "date_week";
	

	/** 保存登录的次数 */
	public static void setLoginNum(Context pContext, int pNum) {
		// MODE_PRIVATE keeps the file readable only by this app. Every setter below repeats this
		// open, edit, put, commit sequence.
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		mEdit_System.putInt(Login, pNum);
		// commit() writes to storage before returning, so the value has been saved by the time the
		// method returns.
		mEdit_System.commit();
	}

	// 登录次数
	public static int getLoginNum(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// Returns 0 on a fresh install.
		return mSp_System.getInt(Login, 0);
	}

	/** 保存礼包状态 */
	public static void setLibao(Context pContext, String libaoId, boolean pBoolean) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		// The key is the prefix followed by libaoId. For example, id "3" gives "libao3", and a
		// null id concatenates to "libaonull".
		mEdit_System.putBoolean(Libao+libaoId, pBoolean);
		mEdit_System.commit();
	}

	// 获取礼包状态
	public static boolean getLibao(Context pContext, String libaoId) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// Defaults to true, so an id that was never saved reads as true until setLibao stores
		// false for it.
		return mSp_System.getBoolean(Libao+libaoId, true);
	}
	
	/** 登数奖励多少金币 */
	public static void setLoginGold(Context pContext, int pGold) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		mEdit_System.putInt(Login_Gold, pGold);
		mEdit_System.commit();
	}

	// 登录奖励金币
	public static int getLoginGold(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// Returns 0 until setLoginGold has stored a value.
		return mSp_System.getInt(Login_Gold, 0);
	}

	/** 保存音效开关 */
	public static void setIsSound(Context pContext, boolean pBoolean) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		mEdit_System.putBoolean(isSound, pBoolean);
		mEdit_System.commit();
	}

	// 获取音效开关
	public static boolean getIsSound(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// Sound is on when the setting was never saved.
		return mSp_System.getBoolean(isSound, true);
	}

	/** 保存音乐开关 */
	public static void setIsMusic(Context pContext, boolean pBoolean) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		mEdit_System.putBoolean(isMusic, pBoolean);
		mEdit_System.commit();
	}

	// 获取音乐开关
	public static boolean getIsMusic(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// Like sound, music defaults to on.
		return mSp_System.getBoolean(isMusic, true);
	}

	/** 保存钻头 */
	public static void setBombNum(Context pContext, int pNum) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		mEdit_System.putInt(bomb_num, pNum);
		mEdit_System.commit();
	}

	// 获取钻头的道具数量
	public static int getBombNum(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// A fresh install reports 5 of this item. After that, whatever int was last stored is
		// returned unchanged.
		return mSp_System.getInt(bomb_num, 5);
	}

	/** 保存时间 */
	public static void setClockNum(Context pContext, int pNum) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		mEdit_System.putInt(clock_num, pNum);
		mEdit_System.commit();
	}

	// 获取时间的道具数量
	public static int getClockNum(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// Also starts at 5 when nothing has been stored.
		return mSp_System.getInt(clock_num, 5);
	}

	// 设置Score分数存储
	public static void setScore(Context pContext, int pScore) {

		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		mEdit_System.putInt(score, pScore);
		mEdit_System.commit();

	}

	// 获取Score分数存储
	public static int getScore(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// Returns 0 when no score has been saved.
		return mSp_System.getInt(score, 0);
	}

	// 获取目标分数存储
	public static int getTargetScore(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// Returns 0 until setTargetScore has stored a value.
		return mSp_System.getInt(target_score, 0);
	}
	public static void setTargetScore(Context pContext, int pScore) {
		
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		mEdit_System.putInt(target_score, pScore);
		mEdit_System.commit();
	}

	// 设置当前关卡
	public static void setLevel(Context pContext, int pLevel) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		mEdit_System.putInt(level, pLevel);
		mEdit_System.commit();
	}

	// 获取当前等级
	public static int getLevel(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// The level starts at 1, not 0, when unset.
		return mSp_System.getInt(level, 1);
	}
	
	// 设置钻石数量
	public static void setDiamondNum(Context pContext, int pDiamondNum) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		mEdit_System.putInt(diamond_num, pDiamondNum);
		mEdit_System.commit();
	}
	// 获取钻石供玩家使用
	public static int getDiamondNum(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		return mSp_System.getInt(diamond_num, 0);
	}
	// 存地图id
	public static void setMapId(Context pContext, int pMapId) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		mEdit_System.putInt(map_id, pMapId);
		mEdit_System.commit();
	}

	// 获取地图id
	public static int getMapId(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// Defaults to map 1, the map that getIsLock always reports as unlocked.
		return mSp_System.getInt(map_id, 1);
	}

	/**
	 * 分别存各个地图解锁到那一关
	 * 
	 * @param pMapId
	 *            地图关卡
	 */
	public static void setMaxLevel(Context pContext, int pMaxLevel, int pMapId) {
		// Only ids 1 to 5 have keys. Any other id falls through the switch and nothing is written.
		switch (pMapId) {
		case 1:
			SharedPreferences mSp_System_ks = pContext.getSharedPreferences(Shared_System, Activity.MODE_PRIVATE);
			Editor edit_ks = mSp_System_ks.edit();
			edit_ks.putInt(maxLevel_ks, pMaxLevel);
			edit_ks.commit();
			break;
		case 2:
			SharedPreferences mSp_System_cy = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_cy = mSp_System_cy.edit();
			edit_cy.putInt(maxLevel_cy, pMaxLevel);
			edit_cy.commit();
			break;
		case 3:
			SharedPreferences mSp_System_jd = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_jd = mSp_System_jd.edit();
			edit_jd.putInt(maxLevel_jd, pMaxLevel);
			edit_jd.commit();
			break;
		case 4:
			SharedPreferences mSp_System_hy = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_hy = mSp_System_hy.edit();
			edit_hy.putInt(maxLevel_hy, pMaxLevel);
			edit_hy.commit();
			break;
		case 5:
			SharedPreferences mSp_System_sm = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_sm = mSp_System_sm.edit();
			edit_sm.putInt(maxLevel_sm, pMaxLevel);
			edit_sm.commit();
			break;
		}
	}

	/**
	 * 根据地图id返回对应的关卡
	 * 
	 * @param pMapId
	 *            pMapId 地图
	 */
	public static int getMaxLevel(Context pContext, int pMapId) {
		// The 1 set here is overwritten for ids 1 to 5, where a map with nothing saved reads as 0.
		// So 1 comes back only for an id outside 1 to 5: getMaxLevel(ctx, 6) returns 1, while
		// getMaxLevel(ctx, 2) on a fresh install returns 0.
		int maxLevel = 1;
		switch (pMapId) {
		case 1:
			maxLevel = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getInt(maxLevel_ks, 0);
			break;
		case 2:
			maxLevel = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getInt(maxLevel_cy, 0);
			break;
		case 3:
			maxLevel = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getInt(maxLevel_jd, 0);
			break;
		case 4:
			maxLevel = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getInt(maxLevel_hy, 0);
			break;
		case 5:
			maxLevel = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getInt(maxLevel_sm, 0);
			break;
		}
		return maxLevel;
	}

	/**
	 * 最高分
	 * 
	 * @param pMapId
	 *            地图关卡
	 * */
	public static void setMaxScore(Context pContext, int pMaxScore, int pMapId) {
		// The given value is stored as is, with no comparison against the stored one. Any
		// keep-the-highest check must happen before this call.
		switch (pMapId) {
		case 1:
			SharedPreferences mSp_System_ks = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_ks = mSp_System_ks.edit();
			edit_ks.putInt(maxScore_ks, pMaxScore);
			edit_ks.commit();
			break;
		case 2:
			SharedPreferences mSp_System_cy = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_cy = mSp_System_cy.edit();
			edit_cy.putInt(maxScore_cy, pMaxScore);
			edit_cy.commit();
			break;
		case 3:
			SharedPreferences mSp_System_jd = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_jd = mSp_System_jd.edit();
			edit_jd.putInt(maxScore_jd, pMaxScore);
			edit_jd.commit();
			break;
		case 4:
			SharedPreferences mSp_System_hy = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_hy = mSp_System_hy.edit();
			edit_hy.putInt(maxScore_hy, pMaxScore);
			edit_hy.commit();
			break;
		case 5:
			SharedPreferences mSp_System_sm = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_sm = mSp_System_sm.edit();
			edit_sm.putInt(maxScore_sm, pMaxScore);
			edit_sm.commit();
			break;
		}
	}

	/**
	 * 根据地图id返回最高分
	 * 
	 * @param pMapId
	 *            地图key id
	 */
	public static int getMaxScore(Context pContext, int pMapId) {
		// Same fallback as getMaxLevel: an unknown id returns 1, and a known map with nothing
		// saved returns 0.
		int maxScore = 1;

		switch (pMapId) {
		case 1:
			maxScore = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getInt(maxScore_ks, 0);
			break;
		case 2:
			maxScore = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getInt(maxScore_cy, 0);
			break;
		case 3:
			maxScore = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getInt(maxScore_jd, 0);
			break;
		case 4:
			maxScore = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getInt(maxScore_hy, 0);
			break;
		case 5:
			maxScore = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getInt(maxScore_sm, 0);
			break;
		}
		return maxScore;
	}

	/**
	 * 保存地图2-5是否解锁
	 */
	public static void setIsLock(Context pContext, boolean pBoolean,
			int pMapIndex) {
		// There is no case for index 1. Calls with 1, or with any id outside 2 to 5, write
		// nothing.
		switch (pMapIndex) {
		case 2:
			SharedPreferences mSp_System_cy = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_cy = mSp_System_cy.edit();
			edit_cy.putBoolean(map_lock_cy, pBoolean);
			edit_cy.commit();
			break;
		case 3:
			SharedPreferences mSp_System_jd = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_jd = mSp_System_jd.edit();
			edit_jd.putBoolean(map_lock_jd, pBoolean);
			edit_jd.commit();
			break;
		case 4:
			SharedPreferences mSp_System_hy = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_hy = mSp_System_hy.edit();
			edit_hy.putBoolean(map_lock_hy, pBoolean);
			edit_hy.commit();
			break;
		case 5:
			SharedPreferences mSp_System_sm = pContext.getSharedPreferences(
					Shared_System, Activity.MODE_PRIVATE);
			Editor edit_sm = mSp_System_sm.edit();
			edit_sm.putBoolean(map_lock_sm, pBoolean);
			edit_sm.commit();
			break;
		}
	}

	/**
	 * 获取地图是否上锁，第一张地图始终解锁
	 */
	public static boolean getIsLock(Context pContext, int pMapIndex) {
		// This starting value is what ids outside 1 to 5 get back, so they read as locked.
		boolean isLock = isLockDef;
		switch (pMapIndex) {
		case 2:
			isLock = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getBoolean(map_lock_cy, isLockDef);
			break;
		case 3:
			isLock = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getBoolean(map_lock_jd, isLockDef);
			break;
		case 4:
			isLock = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getBoolean(map_lock_hy, isLockDef);
			break;
		case 5:
			isLock = pContext.getSharedPreferences(Shared_System,
					Activity.MODE_PRIVATE).getBoolean(map_lock_sm, isLockDef);
			break;
		case 1:
			// Map 1 is always reported as unlocked, whatever is stored.
			isLock = false;
			break;

		}
		return isLock;
	}
	

	public static void setIsKsOpen(Context pContext, boolean pIsLock) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor edit_ks = mSp_System.edit();
		// The parameter is stored directly under map_open_ks. getIsLock never reads this entry.
		edit_ks.putBoolean(map_open_ks, pIsLock);
		edit_ks.commit();
	}

	public static boolean getIsKsOpen(Context pContext) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// Defaults to true when never written.
		return mSp_System.getBoolean(map_open_ks, true);
	}

	/** 按key保存日期 */
	public static void setDate(Context pContext, String key, int dates) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		Editor mEdit_System = mSp_System.edit();
		// The key is used as given in the shared "System" file. A key equal to another entry's
		// name, such as "level", reads and writes that entry.
		mEdit_System.putInt(key, dates);
		mEdit_System.commit();
	}

	// 按key获取日期
	public static int getDate(Context pContext, String key) {
		SharedPreferences mSp_System = pContext.getSharedPreferences(
				Shared_System, Activity.MODE_PRIVATE);
		// Returns 1 for a key that was never written.
		return mSp_System.getInt(key, 1);
	}


}
