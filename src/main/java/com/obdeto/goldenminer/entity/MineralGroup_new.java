/*
 * Builds one level's field of collectable objects from map data, scatters them over shuffled map
 * positions, and later removes them when the hook touches them or a TNT blast reaches them. The
 * constructor runs initView, which first creates every sprite at (0,0) from type and count pairs,
 * then gives each sprite a position. Creating a sprite attaches it, stores it in mineralList and
 * adds its score to allScore. Animals are also kept in animalList so that animalMove can drive
 * them. Removals are posted to the update thread and take the sprite out of both the scene group
 * and mineralList.
 */
package com.obdeto.goldenminer.entity;

import android.util.Log;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.goldenminer.entity.mineral.AnimalSprite;
import com.obdeto.goldenminer.entity.mineral.BaseMineralSprite;
import com.obdeto.goldenminer.entity.mineral.BigGoldSprite;
import com.obdeto.goldenminer.entity.mineral.BigRockSprite;
import com.obdeto.goldenminer.entity.mineral.BrokenVaseSprite;
import com.obdeto.goldenminer.entity.mineral.CatDiamondSprite;
import com.obdeto.goldenminer.entity.mineral.ConchSprite;
import com.obdeto.goldenminer.entity.mineral.CoralSprite;
import com.obdeto.goldenminer.entity.mineral.DiamondBuleSprite;
import com.obdeto.goldenminer.entity.mineral.DiamondGreenSprite;
import com.obdeto.goldenminer.entity.mineral.DiamondMineral;
import com.obdeto.goldenminer.entity.mineral.DiamondWhiteSprite;
import com.obdeto.goldenminer.entity.mineral.FishSprite;
import com.obdeto.goldenminer.entity.mineral.InsectSprite;
import com.obdeto.goldenminer.entity.mineral.MiddleGoldSprite;
import com.obdeto.goldenminer.entity.mineral.MiddleRockSprite;
import com.obdeto.goldenminer.entity.mineral.MouseDiamondSprite;
import com.obdeto.goldenminer.entity.mineral.MouseOrFishSprite;
import com.obdeto.goldenminer.entity.mineral.MouseSprite;
import com.obdeto.goldenminer.entity.mineral.PackageSprite;
import com.obdeto.goldenminer.entity.mineral.PenguinDiamondSprite;
import com.obdeto.goldenminer.entity.mineral.PenguinSprite;
import com.obdeto.goldenminer.entity.mineral.RubbishSprite;
import com.obdeto.goldenminer.entity.mineral.ShoeSprite;
import com.obdeto.goldenminer.entity.mineral.SmallGoldSprite;
import com.obdeto.goldenminer.entity.mineral.SmallRockSprite;
import com.obdeto.goldenminer.entity.mineral.TNTSprite;
import com.obdeto.goldenminer.entity.mineral.YanshuSprite;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.tool.MapInfosManager;
import com.obdeto.goldenminer.util.Constant;
import com.obdeto.goldenminer.util.Shared;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

public class MineralGroup_new extends ViewGroupEntity {
	private GameScene mGameScene;
	private MapInfosManager mMapInfosManager;
	private List<BaseMineralSprite> mineralList; // 该列表存储地图中所有的矿物
	private List<AnimalSprite> animalList; // 该列表存放地图中的动物
	private List<BaseMineralSprite> bombList; // 该列表存储能被TNT引爆的矿物
	private List<String[]> emptyPositionInfoList; // 存放空位置的坐标位置信息
	private int allScore; // 地图中的总的分数

	/**
	 * The lists are created before initView because createMap and setMineralPosition fill them
	 * straight away; calling initView earlier would fail with a NullPointerException.
	 */
	public MineralGroup_new(float pX, float pY, WholeGroup pWholeGroup,
			GameScene pGameScene) {
		super(pX, pY);
		this.mGameScene = pGameScene;
		mMapInfosManager = new MapInfosManager(mGameScene);

		mineralList = new ArrayList<BaseMineralSprite>();
		animalList = new ArrayList<AnimalSprite>();
		bombList = new ArrayList<BaseMineralSprite>();
		emptyPositionInfoList = new ArrayList<String[]>();
		initView();
		
	}	
	
	
	// 获取分数
	public int getPerLevelTargetScore() {
    // 目标分数为地图中矿物总分数的60%加上已保存的目标分数
    int targetScore = (int) (allScore*0.6f)+Shared.getTargetScore(mGameScene.getActivity());
    Shared.setTargetScore(mGameScene.getActivity(), targetScore);
    return targetScore;
  }
	
	
	/**
	 * The order matters: setMineralPosition assigns positions by index into mineralList, so every
	 * sprite must exist before it runs.
	 */
	private void initView() {
		List<String[]> numInfoList = mMapInfosManager.getNumInfos();
		// 依要求创建地图
		createMap(numInfoList);
		// 设置矿物的位置
		setMineralPosition();
		
		Log.d("TAG", "allScore:"+allScore);

	}

	// 依数量创建地图
	private void createMap(List<String[]> numInfoList) {

		// 初始坐标为0
		int pX = 0;
		int pY = 0;
		// 记录编号
		int type;
		// 记录数量
		int num;
		for (String[] strings : numInfoList) {
			// 取得 表示种类的字符串 转成型并赋值给type
			type = Integer.valueOf(strings[0]);
			// 取得 表示数量的字符串 转成型并赋值给num
			num = Integer.valueOf(strings[1]);
			switch (type) {
			case 10: // 金块

				for (int i = 0; i < num; i++) {
					SmallGoldSprite mSmallGoldSprite = new SmallGoldSprite(
							pX, pY, "mine_gold_s");
					createChild(mSmallGoldSprite);
					mSmallGoldSprite.setZIndex(5);
				}
				break;

			case 11: // 金块

				for (int i = 0; i < num; i++) {
					MiddleGoldSprite mMiddleGoldSprite = new MiddleGoldSprite(
							pX, pY, "mine_gold_m");
					createChild(mMiddleGoldSprite);
					mMiddleGoldSprite.setZIndex(5);
				}
				break;

			case 12: // 金块

				for (int i = 0; i < num; i++) {
					BigGoldSprite mBigGoldSprite = new BigGoldSprite(pX, pY,
							"mine_gold_b");
					createChild(mBigGoldSprite);
					mBigGoldSprite.setZIndex(5);
				}
				break;

			case 20: // 石头

				for (int i = 0; i < num; i++) {
					SmallRockSprite mSmallRockSprite = new SmallRockSprite(pX,
							pY, "mine_rock_s");
					createChild(mSmallRockSprite);
					mSmallRockSprite.setZIndex(5);
				}
				break;

			case 21: // 石头

				for (int i = 0; i < num; i++) {
					MiddleRockSprite mMiddleRockSprite = new MiddleRockSprite(
							pX, pY, "mine_rock_m");
					createChild(mMiddleRockSprite);
					mMiddleRockSprite.setZIndex(5);
				}
				break;

			case 22: // 大石头

				for (int i = 0; i < num; i++) {
					BigRockSprite mBigRockSprite = new BigRockSprite(pX, pY,
							"mine_rock_b");
					createChild(mBigRockSprite);
					mBigRockSprite.setZIndex(5);
				}
				break;

			case 30: // 钻石

				for (int i = 0; i < num; i++) {
					DiamondBuleSprite mDiamondBuleSprite = new DiamondBuleSprite(
							pX, pY, "mine_diamond_bule");
					createChild(mDiamondBuleSprite);
					mDiamondBuleSprite.setZIndex(5);
				}
				break;

			case 31: // 钻石

				for (int i = 0; i < num; i++) {
					DiamondWhiteSprite mDiamondWhiteSprite = new DiamondWhiteSprite(
							pX, pY, "mine_diamond_white");
					createChild(mDiamondWhiteSprite);
				}
				break;

			case 32: // 宝石

				for (int i = 0; i < num; i++) {
					DiamondGreenSprite mDiamondGreenSprite = new DiamondGreenSprite(
							pX, pY, "mine_gem_green");
					createChild(mDiamondGreenSprite);
				}
				break;

			case 40: // 秘密包

				for (int i = 0; i < num; i++) {
					PackageSprite mPackageSprite = new PackageSprite(pX, pY,
							"mine_package");
					createChild(mPackageSprite);
					mPackageSprite.setZIndex(5);

				}
				break;

			// On map 4 each item is a coin toss between a ConchSprite and a "shanhu"
			// RubbishSprite. The map id is read again for every item, although it does not change
			// inside the loop.
			case 50: // 靴子，地图4为贝壳或珊瑚

				for (int i = 0; i < num; i++) {
					int mapId = Shared.getMapId(mGameScene.getActivity());
					if (mapId == 4) {
						boolean isX = new Random().nextBoolean();
						if (isX) {
							ConchSprite mConchSprite = new ConchSprite(pX, pY,
									"mine_beike");
							createChild(mConchSprite);
						} else {
							RubbishSprite mRubbishSprite = new RubbishSprite(
									pX, pY, "shanhu", 24);
							createChild(mRubbishSprite);
						}
					} else {
						ShoeSprite mShoeSprite = new ShoeSprite(pX, pY,
								"mine_shoe");
						createChild(mShoeSprite);
						mShoeSprite.setZIndex(5);
					}
				}
				break;

			case 51: // 破花瓶，地图4为珊瑚

				for (int i = 0; i < num; i++) {
					int mapId = Shared.getMapId(mGameScene.getActivity());
					if (mapId == 4) {
						boolean isX = new Random().nextBoolean();
						if (isX) {
							CoralSprite mCoralSprite = new CoralSprite(pX, pY,
									"mine_shanhu_xwy1");
							createChild(mCoralSprite);
						} else {
							RubbishSprite mRubbishSprite = new RubbishSprite(
									pX, pY, "shanhu", 24);
							createChild(mRubbishSprite);
						}
					} else {
						BrokenVaseSprite mBrokenVaseSprite = new BrokenVaseSprite(
								pX, pY, "mine_gz");
						createChild(mBrokenVaseSprite);
						mBrokenVaseSprite.setZIndex(5);
					}
				}
				break;

			// For each item the map id picks the animal class, and a random boolean picks the left
			// or right region name. A map id outside 1 to 5 matches no branch, so no sprite is
			// created for these items. Each animal goes into animalList as well as mineralList, so
			// it both moves and can be caught.
			case 52:// 地鼠 鱼 企鹅 虫子

				for (int i = 0; i < num; i++) {
					int mapId = Shared.getMapId(mGameScene.getActivity());
					if (mapId == 4) {
						boolean isLeft = new Random().nextBoolean();
						FishSprite mFishSprite;
						if (isLeft) {
							mFishSprite = new FishSprite(pX, pY,
									"mine_fish_left", this);
						} else {
							mFishSprite = new FishSprite(pX, pY,
									"mine_fish_right", this);
						}
						animalList.add(mFishSprite);
						createChild(mFishSprite);
					} else if (mapId == 1) {

						boolean isLeft = new Random().nextBoolean();
						InsectSprite mInsectSprite;
						if (isLeft) {
							mInsectSprite = new InsectSprite(pX, pY,
									"mine_cz_left", this);
						} else {
							mInsectSprite = new InsectSprite(pX, pY,
									"mine_cz_right", this);
						}
						animalList.add(mInsectSprite);
						createChild(mInsectSprite);
						mInsectSprite.setZIndex(2);
					} else if (mapId == 2) { // 第二关的地鼠

						boolean isLeft = new Random().nextBoolean();
						YanshuSprite mYanshuSprite;
						if (isLeft) {
							mYanshuSprite = new YanshuSprite(pX, pY,
									"yanshu_left", this);
						} else {
							mYanshuSprite = new YanshuSprite(pX, pY,
									"yanshu_right", this);
						}

						animalList.add(mYanshuSprite);
						createChild(mYanshuSprite);
					} else if (mapId == 5) { // 第五关的地鼠

						boolean isLeft = new Random().nextBoolean();
						MouseSprite mMouseSprite;
						if (isLeft) {
							mMouseSprite = new MouseSprite(pX, pY,
									"laoshu_left", this);
						} else {
							mMouseSprite = new MouseSprite(pX, pY,
									"laoshu_right", this);
						}
						animalList.add(mMouseSprite);
						createChild(mMouseSprite);
					} else if (mapId == 3) { // 第三关的地鼠 即 企鹅

						boolean isLeft = new Random().nextBoolean();
						PenguinSprite mPenguinSprite;
						if (isLeft) {
							mPenguinSprite = new PenguinSprite(pX, pY,
									"penguin_left", this);
						} else {
							mPenguinSprite = new PenguinSprite(pX, pY,
									"penguin_right", this);
						}
						animalList.add(mPenguinSprite);
						createChild(mPenguinSprite);
					}
				}
				break;

			// The same random index selects from both RUBBISH_REGIONS and RUBBISH_CATCHINDEXS, so
			// the second array must be at least as long as the first.
			case 55:// 随机种类的垃圾

				for (int i = 0; i < num; i++) {
					Random mRandom = new Random();
					int index = mRandom
							.nextInt(Constant.RUBBISH_REGIONS.length);
					RubbishSprite mRubbishSprite = new RubbishSprite(pX, pY,
							Constant.RUBBISH_REGIONS[index],
							Constant.RUBBISH_CATCHINDEXS[index]);
					createChild(mRubbishSprite);
				}
				break;

			// Same map id dispatch as case 52. Maps 2 and 4 share MouseOrFishSprite with different
			// region names, and only that class also receives the scene. Other map ids create
			// nothing.
			case 60: // 带钻石的动物

				for (int i = 0; i < num; i++) {
					int mapId = Shared.getMapId(mGameScene.getActivity());
					if (mapId == 4) {

						boolean isLeft = new Random().nextBoolean();
						MouseOrFishSprite mMouseOrFishSprite;
						if (isLeft) {
							mMouseOrFishSprite = new MouseOrFishSprite(pX,
									pY, "fish__diamond_left", mGameScene, this);
						} else {
							mMouseOrFishSprite = new MouseOrFishSprite(pX,
									pY, "fish__diamond_right", mGameScene, this);
						}
						animalList.add(mMouseOrFishSprite);
						createChild(mMouseOrFishSprite);
					} else if (mapId == 1) {

						boolean isLeft = new Random().nextBoolean();
						CatDiamondSprite mCatDiamondSprite;
						if (isLeft) {
							mCatDiamondSprite = new CatDiamondSprite(pX, pY,
									"mouse_left", this);
						} else {
							mCatDiamondSprite = new CatDiamondSprite(pX, pY,
									"mouse_right", this);
						}
						animalList.add(mCatDiamondSprite);
						createChild(mCatDiamondSprite);
					} else if (mapId == 2) {

						boolean isLeft = new Random().nextBoolean();
						MouseOrFishSprite mMouseOrFishSprite;
						if (isLeft) {
							mMouseOrFishSprite = new MouseOrFishSprite(pX,
									pY, "mouse__diamond_left", mGameScene, this);
						} else {
							mMouseOrFishSprite = new MouseOrFishSprite(pX,
									pY, "mouse__diamond_right", mGameScene, this);
						}
						animalList.add(mMouseOrFishSprite);
						createChild(mMouseOrFishSprite);

					} else if (mapId == 5) { // 第5关的钻石老鼠

						boolean isLeft = new Random().nextBoolean();
						MouseDiamondSprite mMouseDiamondSprite;
						if (isLeft) {
							mMouseDiamondSprite = new MouseDiamondSprite(pX,
									pY, "laoshu_zuan_left", this);
						} else {
							mMouseDiamondSprite = new MouseDiamondSprite(pX,
									pY, "laoshu_zuan_right", this);
						}
						animalList.add(mMouseDiamondSprite);
						createChild(mMouseDiamondSprite);
					} else if (mapId == 3) { // 第三关的钻石企鹅

						boolean isLeft = new Random().nextBoolean();
						PenguinDiamondSprite mPenguinDiamondSprite;
						if (isLeft) {
							mPenguinDiamondSprite = new PenguinDiamondSprite(
									pX, pY, "penguin_zuan_left", this);
						} else {
							mPenguinDiamondSprite = new PenguinDiamondSprite(
									pX, pY, "penguin_zuan_right", this);
						}
						animalList.add(mPenguinDiamondSprite);
						createChild(mPenguinDiamondSprite);
					}

				}
				break;

			// The TNT is given this group so that it can later call checkExplodeByTNT.
			case 80: // TNT炸弹

				for (int i = 0; i < num; i++) {
					TNTSprite tntSprite = new TNTSprite(pX, pY, "mine_tnt",
							this);
					createChild(tntSprite);
				}
				break;
			}
		}
	}

	// 将矿物add进群组并计算总的分数
	private void createChild(BaseMineralSprite pSprite) {
		attachChild(pSprite);
		// 将矿物在存放到列表中
		mineralList.add(pSprite);
		// 累计所有矿物的总分
		allScore += pSprite.getScore();
	}

	// 设置矿物的位置坐标
	private void setMineralPosition() {
		// 获取地图中的中心位置点
		List<String[]> positionInfoList = mMapInfosManager.getPositionInfos();
		// 先随机打乱一下坐标点列表//随机交换100次的值已达到打乱的目的
		for (int i = 0; i < 100; i++) {
			// Each index lies in [0, size). With an empty or one-entry list a always equals b, so
			// nothing is read or swapped.
			int a = (int) (Math.random() * positionInfoList.size());
			int b = (int) (Math.random() * positionInfoList.size());
			if (a != b) {
				String aStrings[] = positionInfoList.get(a);
				String bStrings[] = positionInfoList.get(b);
				positionInfoList.set(a, bStrings);
				positionInfoList.set(b, aStrings);
			}
		}
		// 矿物用不到的坐标存入空位置列表
		for (int i = mineralList.size(); i < positionInfoList.size(); i++) {
			emptyPositionInfoList.add(positionInfoList.get(i));
		}

		// 遍历各矿物 一个个设置位置
		for (int i = 0; i < mineralList.size() && i < positionInfoList.size(); i++) {

			// 设置矿物的位置
			mineralList
					.get(i)
					.setCentrePosition(
							Float.valueOf(positionInfoList.get(i)[1]),
							Float.valueOf(positionInfoList.get(i)[2]));
			// This must run after the empty list is filled, since it may move the sprite into one
			// of those slots.
			sortDiamondPackage(positionInfoList, i);
			sortAnimal(i);

		}
	}

	// 随机设置动物的横向位置
	private void sortAnimal(int i) {
		// 如果该矿物是动物类型
		if (mineralList.get(i) instanceof AnimalSprite) {
			AnimalSprite sprite = (AnimalSprite) mineralList.get(i);
			// 如果该动物是在左边
			if (sprite.isLeft()) {
				sprite.setLeftPositionX(AnimalSprite.lefts[new Random()
						.nextInt(AnimalSprite.lefts.length)]);
				// 该动物是在右边
			} else {
				sprite.setRightPositionX(AnimalSprite.rights[new Random()
						.nextInt(AnimalSprite.rights.length)]);
			}
		}
	}

	// 把第1,2排的钻石和神秘包放到第3，4排
	private void sortDiamondPackage(List<String[]> positionInfoList, int i) {
		// 如果该矿物是钻石或者神秘包
		if ((mineralList.get(i) instanceof DiamondMineral || mineralList.get(i) instanceof PackageSprite)) {

			// 而其所在的位置为第1或者2排
			if (positionInfoList.get(i)[0].equals("1")|| positionInfoList.get(i)[0].equals("2")) {

				// 遍历目前空的位置，找第3,4排的位置
				for (int j = 0; j < emptyPositionInfoList.size(); j++) {
					// 如果该空位是第三或者第4排
					if (emptyPositionInfoList.get(j)[0].equals("3")|| emptyPositionInfoList.get(j)[0].equals("4")) {
						mineralList
								.get(i)
								.setCentrePosition(
										Float.valueOf(emptyPositionInfoList
												.get(j)[1]),
										Float.valueOf(emptyPositionInfoList
												.get(j)[2]));
						// 该位置从空位置列表中去除
						emptyPositionInfoList.remove(j);
						Log.d("TAG", "钻石或者神秘包移到第三四行");
						return;
					}
				}
			}
		}
	}

	// 判断与哪个矿物发生了碰撞，将其从地图中移除并返回该矿物
	public BaseMineralSprite checkCollide(PackerSprite pSprite) {
		for (BaseMineralSprite collideSprite : mineralList) {
			if (collideSprite.collidesWith(pSprite)) {
				final BaseMineralSprite sprite = collideSprite;
				mGameScene.getActivity().runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						mineralList.remove(sprite);
						removeChild(sprite);
					}
				});
				return collideSprite;
			}
		}
		return null;
	}

	/**
	 * Every sprite the TNT says it can reach is gathered first, and then all of them start
	 * flashing. Clearing bombList right after flashAction works because each listener holds its
	 * own sprite and does not read the list later. The TNT's own effect starts only after the
	 * flashes have been scheduled.
	 */
	public void checkExplodeByTNT(TNTSprite tntSprite) {
		for (BaseMineralSprite sprite : mineralList) {
			if (tntSprite.isCanExplodeByTNT(sprite)) {
				bombList.add(sprite);
			}
		}
		flashAction();
		bombList.clear();
		// 启动
		tntSprite.startBombEffect();
	}

	/**
	 * Each sprite is removed only when its flash modifier finishes, and that removal is also
	 * posted to the update thread. Sprites that are flashing stay in mineralList until then.
	 */
	private void flashAction() {
		for (final BaseMineralSprite sprite : bombList) {
			mGameScene.getmActionManager().flashAction(sprite,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mGameScene.getActivity().runOnUpdateThread(
									new Runnable() {

										@Override
										public void run() {
											removeChild(sprite);
											mineralList.remove(sprite);
										}
									});
							Log.d("TAG", "flashAction--onModifierFinished ");
						}
					}

			);

		}

	}

	/**
	 * Animals get their own remove() call before being detached from this group. The boolean
	 * passed back is whatever detachChild returns.
	 */
	private boolean removeChild(PackerSprite pRemoveMeSprite) {
		if (pRemoveMeSprite instanceof AnimalSprite) {
			AnimalSprite removeSprite = (AnimalSprite) pRemoveMeSprite;
			removeSprite.remove();
		}
		return detachChild(pRemoveMeSprite);

	}

	// **********************************/动物动画部分********************************************

	// 外部控制动物运动的方法
	public void animalMove() {
		for (AnimalSprite item : animalList) {
			item.move();
		}
	}

	/**
	 * Callers get the live list, not a copy. Adding to it or removing from it changes what
	 * checkCollide and checkExplodeByTNT go through.
	 */
	public List<BaseMineralSprite> getMineralList() {
		return mineralList;
	}

}
