/*
 * Loads level data for a GameScene by reading the level number once, at construction, from the
 * activity's shared settings. getNumInfos reads the script "levelNum<level>.txt" and
 * getPositionInfos reads the common "level_position.txt", both parsed by MapUtil.readScript into
 * rows of strings. Levels above 30 are mapped to a random stored level.
 */
package com.obdeto.goldenminer.tool;

import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.util.MapUtil;
import com.obdeto.goldenminer.util.Shared;

import java.util.List;
import java.util.Random;

/**
 * 读取地图的类
 * 
 */
public class MapInfosManager {
	private GameScene mGameScene;
	private int mLevel;

	private Random mRandom;

	public MapInfosManager(final GameScene pGameScene) {
		mGameScene = pGameScene;
		mLevel = Shared.getLevel(mGameScene.getActivity());
		mRandom = new Random();

	}
	
	public List<String[]> getNumInfos() {
		//由于原先的关卡只有30关了，所以在30关之后，每关随机加载关卡
		if(mLevel > 30){
			mLevel = new Random().nextInt(24) + 5;
		}
		List<String[]> numInfoList = MapUtil.readScript(mGameScene.getActivity(),
				"levelNum" + mLevel + ".txt");
		return numInfoList;
	}

	public List<String[]> getPositionInfos() {
		List<String[]> positionInfoList = MapUtil.readScript(mGameScene.getActivity(),
				"level_position.txt");
		return positionInfoList;
	}
	
	
	private int getRockRandom(float probability) {
		int index = 2;
		int nums = 100;
		// rnd ranges over 0–99. Values 0–25 give 1 (26 values), 26–50 give 2, 51–75 give 3, and
		// 76–99 give 4 (24 values).
		int rnd = mRandom.nextInt(nums);
		
		if((rnd>=0) && (rnd<=25)){
			index = 1;
		}else if(((rnd>25) && (rnd<=50))){
			index = 2;
		}else if((rnd>50) && rnd<=75){
			index = 3;
		}else if((rnd>75) && rnd<=100){
			index = 4;
		}

		return index;
	}
	

	

	private int getRandom(boolean isBonus) {
		// Both chains end in an else branch, so this default is always replaced.
		int price = 50; // 默认价格
		// The remainder of 101 gives 101 outcomes from 0 to 100. For example, random = 35 yields
		// 20 when isBonus is true and -2 when it is false.
		int random = Math.abs(new Random().nextInt()) % 101;

		if (isBonus) {
			// 大道具
			if (random >= 0 && random <= 5) {
				// In the bonus table, -1 covers 6 of the 101 outcomes and -2 covers 20, so these
				// results are rarer than in the other table.
				price = -1;
			} else if (random > 5 && random <= 25) {
				price = -2;
			} else if (random > 25 && random <= 30) {
				price = 11;
			} else if (random > 30 && random <= 40) {
				price = 20;
			} else if (random > 40 && random <= 50) {
				price = 50;
			} else if (random > 50 && random <= 60) {
				price = 100;
			} else if (random > 60 && random <= 70) {
				price = 250;
			} else if (random > 70 && random <= 90) {
				price = 600;
			} else if (random > 90 && random <= 97) {
				price = 800;
			} else {
				price = 1000;
			}
		} else {

			// In the plain table, -1 covers 31 outcomes and 1000 only the top two (99 and 100).
			if (random >= 0 && random <= 30) {
				price = -1;
			} else if (random > 30 && random <= 40) {
				price = -2;
			} else if (random > 40 && random <= 60) {
				price = 11;
			} else if (random > 60 && random <= 70) {
				price = 20;
			} else if (random > 70 && random <= 80) {
				price = 50;
			} else if (random > 80 && random <= 85) {
				price = 100;
			} else if (random > 85 && random <= 90) {
				price = 250;
			} else if (random > 90 && random <= 95) {
				price = 600;
			} else if (random > 95 && random <= 98) {
				price = 800;
			} else {
				price = 1000;
			}
		}

		return price;

	}

}
