/*
 * Shows a modal dialog with eight reward slots in two rows, where only the slot after the stored
 * login count is highlighted and clickable. Clicking that slot dims it and asks PayManager to pay
 * with the slot's login code, passing pMMSDKCallBack. On success the callback saves the slot's
 * gold and its number as the new login count in Shared, shows a toast and closes the dialog. On
 * failure it only closes the dialog, and the cancel button closes it without paying.
 */
package com.obdeto.goldenminer.scene;

import android.util.Log;
import android.widget.Toast;

import com.obdeto.engine.entity.scene.DialogScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.entity.button.ScaleButtonSprite;
import com.obdeto.goldenminer.tool.PayManager;
import com.obdeto.goldenminer.tool.mmsdk.MMSDK;
import com.obdeto.goldenminer.util.Shared;

import org.anddev.andengine.entity.primitive.Rectangle;

public class AwardScene extends DialogScene {

	/**
	 * Slot buttons in reading order. Tile 1 marks the slot that can be claimed and tile 0 is the
	 * normal state, and onClick checks this before paying.
	 */
	ScaleButtonSprite oneBtn;
	ScaleButtonSprite twoBtn;
	ScaleButtonSprite threeBtn;
	ScaleButtonSprite fourBtn;
	ScaleButtonSprite fiveBtn;
	ScaleButtonSprite sixbtn;
	ScaleButtonSprite sevenbtn;
	ScaleButtonSprite eightbtn;
	/**
	 * Icons centred over each slot button, each showing the tile of the "comm" sheet that matches
	 * its slot position, 0 to 7.
	 */
	PackerSprite one;
	PackerSprite two;
	PackerSprite three;
	PackerSprite four;
	PackerSprite five;
	PackerSprite six;
	PackerSprite seven;
	PackerSprite eight;
	private ScaleButtonSprite cancelButton;

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		Log.d("TAG", "AwardScene");
		setBackgroundEnabled(false);
		// The half-transparent black rectangle covers the whole scene to dim what is behind the
		// dialog. It is attached before initView, so the dialog sprites draw on top of it.
		Rectangle mRectangle = new Rectangle(0, 0, getRightX(), getBottomY());
		mRectangle.setColor(0, 0, 0, 0.5f);
		attachChild(mRectangle);
		initView();
	}

	private void initView() {
		PackerSprite bg = new PackerSprite(0, 0, "login_bg");
		bg.setCentrePosition(getCentreX(), getCentreY());
		attachChild(bg);

		// g_x is the gap between neighbouring slots, and g_y moves the first row down from the top
		// of the background. Row one starts 50 units right of the background's left edge.
		final int g_x = 10;
		final int g_y = 80;
		// 1
		oneBtn = new ScaleButtonSprite(0, 0, "comm_bt_bg");
		oneBtn.setPosition(bg.getX() + 50f, bg.getY() + g_y);
		attachChild(oneBtn);
		oneBtn.setOnClickListener(onClickListener);
		one = new PackerSprite(0, 0, "comm");
		one.setCentrePosition(oneBtn.getCentreX(), oneBtn.getCentreY());
		one.setCurrentTileIndex(0);
		attachChild(one);
		// 2
		twoBtn = new ScaleButtonSprite(0, 0, "comm_bt_bg");
		// Each later slot in a row is placed g_x past the previous slot's right edge, so the
		// previous slot must already be positioned.
		twoBtn.setPosition(oneBtn.getRightX() + g_x, oneBtn.getY());
		attachChild(twoBtn);
		twoBtn.setOnClickListener(onClickListener);
		two = new PackerSprite(0, 0, "comm");
		two.setCentrePosition(twoBtn.getCentreX(), twoBtn.getCentreY());
		two.setCurrentTileIndex(1);
		attachChild(two);

		// 3
		threeBtn = new ScaleButtonSprite(0, 0, "comm_bt_bg");
		threeBtn.setPosition(twoBtn.getRightX() + g_x, twoBtn.getY());
		attachChild(threeBtn);
		threeBtn.setOnClickListener(onClickListener);
		three = new PackerSprite(0, 0, "comm");
		three.setCentrePosition(threeBtn.getCentreX(), threeBtn.getCentreY());
		three.setCurrentTileIndex(2);
		attachChild(three);

		// 4
		fourBtn = new ScaleButtonSprite(0, 0, "comm_bt_bg");
		fourBtn.setPosition(threeBtn.getRightX() + g_x, threeBtn.getY());
		attachChild(fourBtn);
		fourBtn.setOnClickListener(onClickListener);
		four = new PackerSprite(0, 0, "comm");
		four.setCentrePosition(fourBtn.getCentreX(), fourBtn.getCentreY());
		four.setCurrentTileIndex(3);
		attachChild(four);

		// 5
		fiveBtn = new ScaleButtonSprite(0, 0, "comm_bt_bg");
		fiveBtn.setPosition(fourBtn.getRightX() + g_x, fourBtn.getY());
		attachChild(fiveBtn);
		fiveBtn.setOnClickListener(onClickListener);
		five = new PackerSprite(0, 0, "comm");
		five.setCentrePosition(fiveBtn.getCentreX(), fiveBtn.getCentreY());
		five.setCurrentTileIndex(4);
		attachChild(five);

		// 6
		sixbtn = new ScaleButtonSprite(0, 0, "comm_bt_bg");
		// The second row starts under slot one, 60 units below its bottom edge, and holds slots
		// six to eight.
		sixbtn.setPosition(oneBtn.getX(),
				oneBtn.getBottomY() + 60);
		attachChild(sixbtn);
		sixbtn.setOnClickListener(onClickListener);
		six = new PackerSprite(0, 0, "comm");
		six.setCentrePosition(sixbtn.getCentreX(), sixbtn.getCentreY());
		six.setCurrentTileIndex(5);
		attachChild(six);

		// 7
		sevenbtn = new ScaleButtonSprite(0, 0, "comm_bt_bg");
		sevenbtn.setPosition(sixbtn.getRightX() + g_x, sixbtn.getY());
		attachChild(sevenbtn);
		sevenbtn.setOnClickListener(onClickListener);
		seven = new PackerSprite(0, 0, "comm");
		seven.setCentrePosition(sevenbtn.getCentreX(), sevenbtn.getCentreY());
		seven.setCurrentTileIndex(6);
		attachChild(seven);

		// 8
		eightbtn = new ScaleButtonSprite(0, 0, "comm_bt_bg");
		eightbtn.setPosition(sevenbtn.getRightX() + g_x, sevenbtn.getY());
		attachChild(eightbtn);
		eightbtn.setOnClickListener(onClickListener);
		eight = new PackerSprite(0, 0, "comm");
		eight.setCentrePosition(eightbtn.getCentreX(), eightbtn.getCentreY());
		eight.setCurrentTileIndex(7);
		attachChild(eight);

		// enable the button for the next login reward
		initBtn(Shared.getLoginNum(getActivity()) + 1);

		cancelButton = new ScaleButtonSprite(0, 0,
				"level_cancel_button");
		// The cancel button straddles the background's right edge: its left side sits half its
		// width left of that edge, 2 units below the top.
		cancelButton.setPosition(
				bg.getRightX() - cancelButton.getWidth() / 2, bg.getY() + 2);
		attachChild(cancelButton);
		cancelButton.setOnClickListener(onClickListener);
	}

	/**
	 * Highlights the slot whose number equals loginNum by switching it to tile 1. Any value
	 * outside 1 to 8, such as 9 when the stored count is 8, highlights nothing, so no slot can be
	 * claimed.
	 */
	private void initBtn(int loginNum) {
		switch (loginNum) {
		case 1:
			oneBtn.setCurrentTileIndex(1);
			break;
		case 2:
			twoBtn.setCurrentTileIndex(1);
			break;
		case 3:
			threeBtn.setCurrentTileIndex(1);
			break;
		case 4:
			fourBtn.setCurrentTileIndex(1);
			break;
		case 5:
			fiveBtn.setCurrentTileIndex(1);
			break;
		case 6:
			sixbtn.setCurrentTileIndex(1);
			break;
		case 7:
			sevenbtn.setCurrentTileIndex(1);
			break;
		case 8:
			eightbtn.setCurrentTileIndex(1);
			break;
		default:
			break;
		}
	}

	 /**
	  * All nine buttons share this listener, which tells them apart by identity. A slot acts only
	  * while highlighted: it starts payment with loginCodes at the slot's index and resets to tile
	  * 0 at once, so a second tap cannot start another payment from it.
	  */
	 private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {
		
		@Override
		public void onClick(ButtonEntity button, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (button == oneBtn) {
				if (oneBtn.getCurrentTileIndex() == 1) {
					PayManager.getInstance().pay(PayManager.loginCodes[0],
							pMMSDKCallBack);
					oneBtn.setCurrentTileIndex(0);
				}

			} else if (button == twoBtn) {
				if (twoBtn.getCurrentTileIndex() == 1) {
					PayManager.getInstance().pay(PayManager.loginCodes[1],
							pMMSDKCallBack);
					twoBtn.setCurrentTileIndex(0);
				}

			} else if (button == threeBtn) {
				if (threeBtn.getCurrentTileIndex() == 1) {
					PayManager.getInstance().pay(PayManager.loginCodes[2],
							pMMSDKCallBack);
					threeBtn.setCurrentTileIndex(0);
				}

			} else if (button == fourBtn) {
				if (fourBtn.getCurrentTileIndex() == 1) {
					PayManager.getInstance().pay(PayManager.loginCodes[3],
							pMMSDKCallBack);
					fourBtn.setCurrentTileIndex(0);
				}

			} else if (button == fiveBtn) {
				if (fiveBtn.getCurrentTileIndex() == 1) {
					PayManager.getInstance().pay(PayManager.loginCodes[4],
							pMMSDKCallBack);
					fiveBtn.setCurrentTileIndex(0);
				}

			} else if (button == sixbtn) {
				if (sixbtn.getCurrentTileIndex() == 1) {
					PayManager.getInstance().pay(PayManager.loginCodes[5],
							pMMSDKCallBack);
					sixbtn.setCurrentTileIndex(0);
				}

			} else if (button == sevenbtn) {
				if (sevenbtn.getCurrentTileIndex() == 1) {
					PayManager.getInstance().pay(PayManager.loginCodes[6],
							pMMSDKCallBack);
					sevenbtn.setCurrentTileIndex(0);
				}

			} else if (button == eightbtn) {
				if (eightbtn.getCurrentTileIndex() == 1) {
					PayManager.getInstance().pay(PayManager.loginCodes[7],
							pMMSDKCallBack);
					eightbtn.setCurrentTileIndex(0);
				}

			} else if (button == cancelButton) {
				finish();
			}
		}
	};
	
	/**
	 * PayManager.pay reports results here. paySuccess hands the returned code to success, and
	 * payFailed closes the dialog without saving anything.
	 */
	public MMSDK.MMSDKCallBack pMMSDKCallBack = new MMSDK.MMSDKCallBack() {
		
		@Override
		public void paySuccess(String code) {
			Log.d("TAG", " AwardScene paySuccess: " + code);
			success(code);
		}
		
		@Override
		public void payFailed(String code) {
			Log.d("TAG", " AwardScene payFailed: ");
			finish();
		}
	};

	/**
	 * Maps the returned code to its slot by comparing it with each loginCodes entry, then saves
	 * that slot's goldLogin amount and sets the login count to the slot number. For example,
	 * loginCodes[2] stores goldLogin[2] and count 3, so initBtn next highlights slot four. A code
	 * that matches no entry saves no reward, but the date copy and finish still run.
	 */
	private void success(String pCode) {
		// Copies the value stored under DATE into LASTDATE. This runs for every success code,
		// before the match.
		Shared.setDate(getActivity(), Shared.LASTDATE,
				Shared.getDate(getActivity(), Shared.DATE));
		if (pCode.equals(PayManager.loginCodes[0])) {
			Shared.setLoginGold(getActivity(), PayManager.goldLogin[0]);
			Shared.setLoginNum(getActivity(), 1);
			toast(PayManager.goldLogin[0]);
		} else if (pCode.equals(PayManager.loginCodes[1])) {
			Shared.setLoginGold(getActivity(), PayManager.goldLogin[1]);
			Shared.setLoginNum(getActivity(), 2);
			toast(PayManager.goldLogin[1]);
		} else if (pCode.equals(PayManager.loginCodes[2])) {
			Shared.setLoginGold(getActivity(), PayManager.goldLogin[2]);
			Shared.setLoginNum(getActivity(), 3);
			toast(PayManager.goldLogin[2]);
		} else if (pCode.equals(PayManager.loginCodes[3])) {
			Log.d("TAG", "PayManager.loginCodes[3]");
			Shared.setLoginGold(getActivity(), PayManager.goldLogin[3]);
			Shared.setLoginNum(getActivity(), 4);
			toast(PayManager.goldLogin[3]);
		} else if (pCode.equals(PayManager.loginCodes[4])) {
			Shared.setLoginGold(getActivity(), PayManager.goldLogin[4]);
			Shared.setLoginNum(getActivity(), 5);
			toast(PayManager.goldLogin[4]);
		} else if (pCode.equals(PayManager.loginCodes[5])) {
			Shared.setLoginGold(getActivity(), PayManager.goldLogin[5]);
			Shared.setLoginNum(getActivity(), 6);
			toast(PayManager.goldLogin[5]);
		} else if (pCode.equals(PayManager.loginCodes[6])) {
			Shared.setLoginGold(getActivity(), PayManager.goldLogin[6]);
			Shared.setLoginNum(getActivity(), 7);
			toast(PayManager.goldLogin[6]);
		} else if (pCode.equals(PayManager.loginCodes[7])) {
			Shared.setLoginGold(getActivity(), PayManager.goldLogin[7]);
			Shared.setLoginNum(getActivity(), 8);
			toast(PayManager.goldLogin[7]);
		}
		finish();
	}

	/**
	 * Shows a short toast saying the given number of gold coins was obtained.
	 */
	private void toast(int gold) {
		Toast.makeText(getActivity(),
				"成功获得" + gold + "金币",
				Toast.LENGTH_SHORT).show();
	}
}
