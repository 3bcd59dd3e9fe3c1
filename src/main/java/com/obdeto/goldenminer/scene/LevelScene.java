/*
 * Shows a paged chooser of five level pages that the player moves through with two arrow buttons
 * or a horizontal drag. Each page sits in one of three horizontal slots computed in initView: off
 * screen left, centred, or off screen right. One page at a time carries the display flag, and both
 * the button handler and initGroup find the current page by scanning for that flag. Scene touches
 * go through the SurfaceScrollDetector to onScroll, which moves the current page and its
 * neighbours during the drag and, on release, either turns the page or slides it back. Every turn
 * updates the display flags, page dots and arrow visibility together so they stay in step.
 */
package com.obdeto.goldenminer.scene;

import android.util.Log;
import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.goldenminer.entity.button.ScaleButtonSprite;
import com.obdeto.goldenminer.entity.level.LevelGroup;
import com.obdeto.goldenminer.entity.level.PointGroup;
import com.obdeto.goldenminer.tool.MusicsManager;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;

/**
 * 选择关卡
 */
public class LevelScene extends BaseScene implements ScrollDetector.IScrollDetectorListener,
		Scene.IOnSceneTouchListener {

	/** 左翻页按钮 */
	private ScaleButtonSprite leftButton;
	/** 右翻页按钮 */
	private ScaleButtonSprite rightButton;

	/**
	 * Receives every scene touch from onSceneTouchEvent and reports drag distances back to this
	 * scene, which is its listener.
	 */
	private SurfaceScrollDetector mScrollDetector;
	private ButtonEntity backButton;

	/** 本次拖动的累计X距离 **/
	private float mCurrentX = 0;

	/** 关卡页面组 */
	private List<LevelGroup> levelGroups;
	/** 中間顯示頁 */
	private LevelGroup middleLevelGroup;

	/**
	 * Neighbours of the current page, recomputed by initGroup on each drag move; on the first or
	 * last page the missing neighbour is the current page itself, which is why onScroll compares
	 * them with middleLevelGroup before moving them.
	 */
	private LevelGroup leftLevelGroup;
	private LevelGroup rightLevelGroup;

	/**
	 * Slot left-edge X values: left is one page width beyond the screen's left edge, middle is the
	 * left edge of a centred page, and right is the screen's right edge, so pages in the left or
	 * right slot are fully off screen.
	 */
	private float levelGroupLeftX;
	private float levelGroupMiddleX;
	private float levelGroupRightX;

	/**
	 * Same value as levelGroupMiddleX; the button handler and the first slide-in use this field as
	 * the on-screen target.
	 */
	private float disPlayX;

	/** 頁面指針 */
	private PointGroup mPointGroup;

	/**
	 * Compared with the drag total on release: a drag of -80 turns forward, while one of +30
	 * slides back.
	 */
	private float pageTurningDistance = 50;// 翻页所需距离

	/**
	 * Index of the current page as found by initGroup during the drag; the release branch derives
	 * the new dot page from it, plus or minus one.
	 */
	private int disPlayIndex;// 显示页面的下标
	
	/**
	 * One-shot flag so the first page slides in only on the first frame update.
	 */
	private boolean isTexturesUpdate;

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);

		// Must exist before initView, which appends the five pages to it.
		levelGroups = new ArrayList<LevelGroup>();

		mScrollDetector = new SurfaceScrollDetector(this);

		setOnSceneTouchListener(this);

		initView();

		// Runs after initView because the first-frame slide reads disPlayX and the first page in
		// levelGroups.
		texturesUpdate();
	}

	private void initView() {
		/** 背景 */
		PackerSprite levelBg = new PackerSprite(0, 0, "level_round_bg");
		setBackground(levelBg);

		backButton = new ButtonEntity(5, -2, "map_button_back");
		attachChild(backButton);
		backButton.setOnClickListener(onClickListener);

		/** 标题 */
		PackerSprite title = new PackerSprite(0, 0, "level_round_title");
		title.setCentrePositionX(getCentreX());
		attachChild(title);

		/** 向左翻页 */
		leftButton = new ScaleButtonSprite(0, 0, "level_round_button_l");
		leftButton.setLeftPositionX(getLeftX() + 20);
		leftButton.setCentrePositionY(getCentreY());
		// Hidden because the chooser opens on the first page; the handlers show it once a later
		// page is current.
		leftButton.setVisible(false);
		attachChild(leftButton);
		leftButton.setOnClickListener(onClickListener);

		/** 向右翻页 */
		rightButton = new ScaleButtonSprite(0, 0, "level_round_button_r");
		rightButton.setRightPositionX(getRightX() - 20);
		rightButton.setCentrePositionY(getCentreY());
		attachChild(rightButton);
		rightButton.setOnClickListener(onClickListener);

		// The first page is centred only to measure the slot positions below, then parked at the
		// right edge like the others.
		LevelGroup level_ks = new LevelGroup(0, 0, "level_ks", this);
		level_ks.setCentrePosition(getCentreX(), getCentreY());

		levelGroupLeftX = getLeftX() - level_ks.getWidth();
		levelGroupMiddleX = level_ks.getLeftX();
		levelGroupRightX = getRightX();
		disPlayX = level_ks.getLeftX();

		// Every page starts off screen right; only this one is flagged as displayed, and the first
		// frame update slides it to disPlayX.
		level_ks.setLeftPositionX(getRightX());
		level_ks.setCentrePositionY(getCentreY());
		level_ks.setDisplay(true);
		levelGroups.add(level_ks);

		LevelGroup level_cy = new LevelGroup(0, 0, "level_cy", this);
		level_cy.setLeftPositionX(getRightX());
		level_cy.setCentrePositionY(getCentreY());
		levelGroups.add(level_cy);

		LevelGroup level_sm = new LevelGroup(0, 0, "level_sm", this);
		level_sm.setLeftPositionX(getRightX());
		level_sm.setCentrePositionY(getCentreY());
		levelGroups.add(level_sm);

		LevelGroup level_hy = new LevelGroup(0, 0, "level_hy", this);
		level_hy.setLeftPositionX(getRightX());
		level_hy.setCentrePositionY(getCentreY());
		levelGroups.add(level_hy);
		
		LevelGroup level_jd = new LevelGroup(0, 0, "level_jd", this);
		level_jd.setLeftPositionX(getRightX());
		level_jd.setCentrePositionY(getCentreY());
		levelGroups.add(level_jd);

		// One dot per page, so the count follows levelGroups.size(), five here.
		mPointGroup = new PointGroup(0, getBottomY() - 35, levelGroups.size());
		mPointGroup.setCentrePositionX(getCentreX() - 50);
		mPointGroup.setPointPage(0);

		attachChild(mPointGroup);
	}

	/**
	 * 首次帧更新时将第一页移入屏幕
	 */
	private void texturesUpdate() {
		// The sprite is only hidden, so the engine still runs its update each frame, and the first
		// call starts the slide-in of page 0.
		PackerSprite transparent = new PackerSprite(0, 0, "transparent") {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (!isTexturesUpdate) {
					isTexturesUpdate = true;
					move_ks();
					Log.d("TAG", "onManagedUpdate");
				}
			}
		};
		transparent.setVisible(false);
		attachChild(transparent);
	}

	private void move_ks() {
		// Slides page 0 from the right edge to the centred slot over 0.3 seconds.
		MoveXModifier modifier = new MoveXModifier(0.3f, getRightX(), disPlayX);
		levelGroups.get(0).registerEntityModifier(modifier);
	}

	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity buttonEntity, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (leftButton == buttonEntity) {
				MusicsManager.getInstance().playSound(27);
				// Stops at the displayed page; on page 0 nothing moves but the sound still plays.
				for (int i = 0; i < levelGroups.size(); i++) {
					if (levelGroups.get(i).isDisplay()) {
						if (i - 1 >= 0) {
							if (!rightButton.isVisible()) {
								rightButton.setVisible(true);
							}
							levelGroups.get(i).setDisplay(false);
							levelGroups.get(i - 1).setDisplay(true);
							mPointGroup.setPointPage(i - 1);
							// The current page leaves to the right while the previous one slides
							// from where it sits to the centre; landing on page 0 (i == 1) hides
							// the left arrow.
							levelGroups.get(i).moveTo_x(0.2f, disPlayX,
									getRightX());
							levelGroups.get(i - 1).moveTo_x(0.2f,
									levelGroups.get(i - 1).getLeftX(), disPlayX);
							if (i == 1) {
								leftButton.setVisible(false);
							}
						}
						break;
					}
				}
			} else if (rightButton == buttonEntity) {
				MusicsManager.getInstance().playSound(27);
				for (int i = 0; i < levelGroups.size(); i++) {
					if (levelGroups.get(i).isDisplay()) {

						if (i + 1 < levelGroups.size()) {
							if (!leftButton.isVisible()) {
								leftButton.setVisible(true);
							}

							levelGroups.get(i).setDisplay(false);
							levelGroups.get(i + 1).setDisplay(true);
							mPointGroup.setPointPage(i + 1);
							// The current page leaves to the off-screen left slot and the next
							// page slides to the centre; the right arrow hides once the new index
							// is the last, 4 with five pages.
							levelGroups.get(i).moveTo_x(
									0.2f,
									disPlayX,
									getLeftX()
											- levelGroups.get(i).getWidth());
							levelGroups.get(i + 1).moveTo_x(0.2f,
									levelGroups.get(i + 1).getLeftX(), disPlayX);
							if (i + 1 == levelGroups.size() - 1) {
								rightButton.setVisible(false);
							}
						}
						break;
					}
				}
			} else if (backButton == buttonEntity) {
				MusicsManager.getInstance().playSound(1);
				startScene(new MenuScene());
				finish();
			}

		}
	};

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back returns to the menu; true is returned for every key, so all key-ups are consumed
		// here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startScene(new MenuScene());
			finish();
		}
		return true;
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {
		// Arrows are disabled while dragging so a press cannot turn the page mid-drag; initGroup
		// also turns off clicks on every page.
		if (pTouchEvent.isActionMove()) {
			mCurrentX += pDistanceX;
			leftButton.setEnabled(false);
			rightButton.setEnabled(false);
			// Runs on every move event, so middle, left and right always follow the current
			// display flag. At an edge the neighbour is the middle page, which moves only once.
			initGroup();

			middleLevelGroup
					.setLeftPositionX(middleLevelGroup.getLeftX() + pDistanceX);

			if (leftLevelGroup != middleLevelGroup) {
				leftLevelGroup
						.setLeftPositionX(leftLevelGroup.getLeftX() + pDistanceX);
			}

			if (rightLevelGroup != middleLevelGroup) {
				rightLevelGroup
						.setLeftPositionX(rightLevelGroup.getLeftX() + pDistanceX);
			}

		} else if (pTouchEvent.isActionUp()) {
			// A negative total is a leftward drag toward the next page; zero or more takes the
			// else branch toward the previous page.
			if (mCurrentX < 0) {

				if (Math.abs(mCurrentX) > pageTurningDistance) {

					// Turning forward: the current page goes to the left slot, its right neighbour
					// to the centre, and the flag and dot move to disPlayIndex + 1; from index 3
					// the new index 4 is last, so the right arrow hides.
					if (middleLevelGroup != rightLevelGroup) {
						MusicsManager.getInstance().playSound(15);
						middleLevelGroup.moveTo_x(0.1f,
								middleLevelGroup.getLeftX(), levelGroupLeftX);
						middleLevelGroup.setDisplay(false);

						rightLevelGroup.moveTo_x(0.1f,
								rightLevelGroup.getLeftX(), levelGroupMiddleX);
						rightLevelGroup.setDisplay(true);
						mPointGroup.setPointPage(disPlayIndex + 1);
						if (disPlayIndex + 1 == levelGroups.size() - 1) {
							rightButton.setVisible(false);
						}
						leftButton.setVisible(true);
					} else {
						// On the last page there is no next page, so only the middle page snaps
						// back.
						MusicsManager.getInstance().playSound(15);
						middleLevelGroup.moveTo_x(0.1f,
								middleLevelGroup.getLeftX(), levelGroupMiddleX);
					}
				} else {
					middleLevelGroup.moveTo_x(0.1f,
							middleLevelGroup.getLeftX(), levelGroupMiddleX);

					// At the last page the right neighbour is the middle page, which must stay.
					if (middleLevelGroup != rightLevelGroup) {
						rightLevelGroup.moveTo_x(0.1f,
								rightLevelGroup.getLeftX(), levelGroupRightX);
					}

				}
				// The left neighbour is put back in its off-screen slot directly, without a slide.
				leftLevelGroup.setLeftPositionX(levelGroupLeftX);
			} else {

				// Mirror of the leftward case: past 50 to the right, the left neighbour becomes
				// current at disPlayIndex - 1 and landing on index 0 hides the left arrow; on page
				// 0 the middle page just snaps back.
				if (mCurrentX > pageTurningDistance) {

					if (middleLevelGroup != leftLevelGroup) {
						MusicsManager.getInstance().playSound(15);
						middleLevelGroup.moveTo_x(0.1f,
								middleLevelGroup.getLeftX(), levelGroupRightX);
						middleLevelGroup.setDisplay(false);

						leftLevelGroup.moveTo_x(0.1f,
								leftLevelGroup.getLeftX(), levelGroupMiddleX);
						leftLevelGroup.setDisplay(true);
						mPointGroup.setPointPage(disPlayIndex - 1);
						if (disPlayIndex - 1 == 0) {
							leftButton.setVisible(false);
						}
						rightButton.setVisible(true);
					} else {
						MusicsManager.getInstance().playSound(15);
						middleLevelGroup.moveTo_x(0.1f,
								middleLevelGroup.getLeftX(), levelGroupMiddleX);
					}
				} else {
					middleLevelGroup.moveTo_x(0.1f,
							middleLevelGroup.getLeftX(), levelGroupMiddleX);

					if (middleLevelGroup != leftLevelGroup) {
						leftLevelGroup.moveTo_x(0.1f, leftLevelGroup.getLeftX(),
								levelGroupLeftX);
					}

				}
				// The right neighbour goes straight back to the off-screen right slot.
				rightLevelGroup.setLeftPositionX(levelGroupRightX);
			}
			// Release turns back on the page clicks and arrows disabled during the move and clears
			// the total for the next drag.
			for (int i = 0; i < levelGroups.size(); i++) {
				levelGroups.get(i).setClickEnabled(true);
			}
			leftButton.setEnabled(true);
			rightButton.setEnabled(true);
			mCurrentX = 0;
		}
	}

	private void initGroup() {
		// Scans every page rather than stopping at the match, turning off each page's clicks on
		// the way.
		for (int i = 0; i < levelGroups.size(); i++) {
			levelGroups.get(i).setClickEnabled(false);
			if (levelGroups.get(i).isDisplay()) {
				middleLevelGroup = levelGroups.get(i);
				disPlayIndex = i;
				// At an edge the missing neighbour is the page itself: on index 0 the left one is
				// page 0, on index 4 the right one is page 4.
				if (i == 0) {
					leftLevelGroup = levelGroups.get(i);
				} else {
					leftLevelGroup = levelGroups.get(i - 1);
				}

				if (i == levelGroups.size() - 1) {
					rightLevelGroup = levelGroups.get(i);
				} else {
					rightLevelGroup = levelGroups.get(i + 1);
				}
			}
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Every scene touch goes to the scroll detector; returning false reports the event as not
		// handled by this listener.
		mScrollDetector.onTouchEvent(pSceneTouchEvent);

		return false;
	}

}
