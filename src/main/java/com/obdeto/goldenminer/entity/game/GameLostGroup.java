/*
 * Builds the panel shown when a level is lost, offering packs of gold to cover a score shortfall.
 * Gold amounts and prices come from PayManager's arrays, and each index becomes one
 * MoneyItemGroup. Tapping an item calls setSelected, and confirm hands the selected index and this
 * panel to PayManager.pay. exchange adds the chosen pack to the stored score and passes the level,
 * while cancel swaps this panel for the scene's game-end panel.
 */
package com.obdeto.goldenminer.entity.game;

import android.util.Log;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.entity.NumGroup;
import com.obdeto.goldenminer.entity.button.ScaleButtonSprite;
import com.obdeto.goldenminer.scene.GameScene;
import com.obdeto.goldenminer.tool.MusicsManager;
import com.obdeto.goldenminer.tool.PayManager;
import com.obdeto.goldenminer.util.Shared;

import java.util.ArrayList;
import java.util.List;

// 金币兑换面板
public class GameLostGroup extends ViewGroupEntity {
	private GameScene mGameScene;
	private List<MoneyItemGroup> items;
	private NumGroup lostNumText;
	private ScaleButtonSprite confirmButton;
	private ScaleButtonSprite cancelButton;
	private PackerSprite lostNumAnchor;
	public int[] goldNums = PayManager.goldNums; // 一组金币的数目 (条)
	public float[] prices = PayManager.prices; // 一组价格数目 (元)
	/**
	 * Starts at 0, so confirming before any selection passes index 0 to PayManager.pay.
	 */
	private int selectedIndex; // 被选择的金币条目编号
	private boolean isEnough;
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {
		@Override
		public void onClick(ButtonEntity arg0, float arg1, float arg2) {
			if (confirmButton == arg0) {
				// 点击支付按钮，发起支付
				new PayManager().pay(mGameScene.getActivity(), selectedIndex, GameLostGroup.this);
			} else if (cancelButton == arg0) {
				MusicsManager.getInstance().playSound(29);
				// The end panel is filled with the stored level and score before it is attached,
				// and the stored login gold is then set to 0.
				mGameScene.getmGameEndGroup().updateMaxLevelNum(Shared.getLevel(mGameScene.getActivity()));
				mGameScene.getmGameEndGroup().updateMaxScoreNum(Shared.getScore(mGameScene.getActivity()));
				mGameScene.attachChild(mGameScene.getmGameEndGroup());
				mGameScene.detachChild(GameLostGroup.this);
				Shared.setLoginGold(mGameScene.getActivity(), 0);
				Log.d("TAG", "cancelButton");
			}
		}
	};

	public GameLostGroup(float pX, float pY, GameScene pGameScene) {
		super(pX, pY);
		this.mGameScene = pGameScene;
		items = new ArrayList<MoneyItemGroup>();
		initView();
		initItems();
	}

	private void initView() {
		PackerSprite lostBg = new PackerSprite(0, 0, "lost_pay_bg");
		this.attachChild(lostBg);

		// The anchor stays hidden and serves only as the point that updateDecScore centres the
		// shortfall number on.
		lostNumAnchor = new PackerSprite(116, 52, "ddddddddd");
		this.attachChild(lostNumAnchor);
		lostNumAnchor.setVisible(false);// 不可见
		lostNumText = new NumGroup(0, 0, 0, "lost_number");
		this.attachChild(lostNumText);
		// Runs after lostNumAnchor exists, because updateDecScore positions the text from it.
		updateDecScore(0);
		confirmButton = new ScaleButtonSprite(131, 332, "level_confirm_button");
		this.attachChild(confirmButton);
		confirmButton.setOnClickListener(onClickListener);

		cancelButton = new ScaleButtonSprite(335, 332, "level_cancel_button");
		this.attachChild(cancelButton);
		cancelButton.setOnClickListener(onClickListener);

	}

	public GameScene getGameScene() {
		return mGameScene;
	}

	private void initItems() {
		MoneyItemGroup mItemGroup;
		for (int i = 0; i < prices.length; i++) {
			// Indices 0 to 4 form a top row at y 85 and the rest a second row at y 206. Indices
			// above 6 are built but hidden, so only items 5 and 6 of that row show.
			if (i < 5) {
				mItemGroup = new MoneyItemGroup(0, 85, i, this);
			} else {
				mItemGroup = new MoneyItemGroup(0, 206, i, this);
			}
			if (i > 6) {
				mItemGroup.setVisible(false); // 隐藏更多的道具
			}
			this.attachChild(mItemGroup);
			items.add(mItemGroup);
			Log.d("initItems", "msg:" + i);
		}
		// Item 0 sits 36 right of the panel's left edge. Items 1 to 4 each start 10 after the
		// previous item's right edge, and items from 5 on reuse the x of item i % 5, so item 6
		// lines up under item 1.
		for (int i = 0, size = items.size(); i < size; i++) {
			if (i == 0) {
				items.get(i).setLeftPositionX(this.getLeftX() + 36);
			} else if (i < 5) {
				items.get(i).setLeftPositionX(items.get(i - 1).getRightX() + 10);
			} else {
				items.get(i).setLeftPositionX(items.get(i % 5).getX());
			}
			// goldNums is read with indices up to prices.length - 1, so it needs at least as many
			// entries as prices.
			items.get(i).updateGoldNum(goldNums[i]);
			items.get(i).updatePriceNum(prices[i]);

			Log.d("tItems", "msg:" + i);
		}
	}

	public void exchange() {// 交易成功，重新设置关卡数据
		// Example: a stored score of 300 and a selected pack of 200 set the scene score to 500,
		// then the scene is marked passed and shows its result.
		int curScore = goldNums[selectedIndex] + Shared.getScore(mGameScene.getActivity());
		mGameScene.getmScoreGroup().setCurScore(curScore);
		mGameScene.detachChild(this);
		mGameScene.setPass(true);
		mGameScene.setResult();
		mGameScene.showToast("成功过关");
	}

	public void defaultSelected(int decScore) {
		// Selects the first index in array order whose pack covers the shortfall. If none does,
		// the earlier selection stays.
		for (int i = 0; i < prices.length; i++) {
			if (decScore <= goldNums[i]) {
				setSelected(i); // 购买最近的合适的金额
				break;
			}
		}
		// Every pack smaller than the shortfall is disabled; with a shortfall of 150, a pack of
		// 100 is disabled but a pack of 150 is not.
		for (int i = 0; i < prices.length; i++) {
			if (decScore > goldNums[i]) {
				items.get(i).setEnabled(false);
				Log.d("金钱点击", "不可点:" + i);
			}
		}

	}

	public void setSelected(int selectedIndex) {
		this.selectedIndex = selectedIndex; // 标记购买的金额
		// Only the selected item gets tile 1 and every other item gets tile 0. An index outside
		// the list clears every highlight but is still stored.
		for (int i = 0; i < items.size(); i++) {
			if(selectedIndex == i){
				items.get(i).setGoldItemBgIndex(1);
			}else{
				items.get(i).setGoldItemBgIndex(0);
			}
		}
	}

	public void updateDecScore(int decScore) {
		lostNumText.updateNum(decScore);
		// Centres the number on the hidden anchor: with an anchor centre of 150 and a width of 40,
		// x becomes 130. The y of 0 is replaced on the next line.
		lostNumText.setPosition(lostNumAnchor.getCentreX() - lostNumText.getmWidth() * 0.5f, 0);
		lostNumText.setCentrePositionY(lostNumAnchor.getCentreY());
	}
}
