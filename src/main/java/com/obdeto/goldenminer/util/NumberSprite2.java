/*
 * Draws a numeric string as a row of tile sprites inside a view group, with an optional unit
 * sprite on the left or right. Sprites are created on demand and kept, so shorter strings reuse
 * them and hide the rest. After an update that shows at least one character, the group width is
 * set to end past the last shown character, or past a right-hand unit.
 */
package com.obdeto.goldenminer.util;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 数字显示
 * 数字图片的顺序 0 1 2 3 4 5 6 7 8 9 - + / : .
 * 字符 - + / : . 的默认索引是 10 11 12 13 14
 *
 */


public class NumberSprite2 extends ViewGroupEntity {

	/**
	 * This list grows but never shrinks. currentListSize mirrors its size, and currentLength
	 * counts the characters now shown.
	 */
	private List<PackerSprite> nlist = new ArrayList<PackerSprite>();
	private PackerTiledTextureRegion textureR;
	private int number;
	private int gap;
	private float width;
	private float height;

	int currentListSize;
	int currentLength;
	boolean enableAll;


	private PackerSprite unit;
	PackerSprite mNSprite;

	private boolean unitIsleft;
	private float unitX;

	public NumberSprite2(float pX, float pY, String texture , int number, int gap) {
		super(pX, pY);

		this.textureR = TextureResources.getPackerRegion(texture);

		this.number = number;
		this.gap = gap;
		// This is the stride between characters. With tile width 20 and gap 2, the sprites sit at
		// unitX + 22i + 2.
		width = textureR.getWidth() + gap;
		height = textureR.getHeight();
		textureR.getCurrentTileTextureRegion();
		updateNum(number+"");

	}

	/**
	 * Goes through the float's string form, so 12.5f shows "12.5" and 3f shows "3.0".
	 */
	public synchronized void update(float numbers){

		updateNum(numbers+"");

	}

	public synchronized void updateNum(String numbers) {

		char[] num = numbers.toCharArray();
		// A longer string needs new sprites, so addList runs; otherwise enable reuses the existing
		// ones.
		if (num.length > currentListSize) {

			addList(num);
		} else {

			enable(num);
		}
		setUnitPosition();
	}

	// 显示数字。
	private void enable(char[] numCh) {
		// Once enableAll is set, the rest of this call hides every sprite; each call starts clear.
		enableAll = false;
		for (int i = 0; i < currentListSize; i++) {
			if (i <= numCh.length - 1 && !enableAll) {
				int inx = getInx(numCh[i]);
				if (inx >= textureR.getTileCount()) {
					currentLength = i;
					nlist.get(i).setVisible(false);
					enableAll = true;
				} else {
					nlist.get(i).setCurrentTileIndex(inx);
					nlist.get(i).setVisible(true);
					currentLength = i + 1;
				}
			} else {
				nlist.get(i).setVisible(false);
			}
		}
	}

	// 添加数据。
	private void addList(char[] numCh) {

		for (int i = 0; i < numCh.length; i++) {

			int inx = getInx(numCh[i]);
			// 索引值大于纹理数字图片时,不显示全部数字
			if (inx >= textureR.getTileCount()) {
				// Stopping early hides the sprites from this point, left from an earlier value.
				currentLength = i;
				for (int j = i; j < currentListSize; j++) {
					nlist.get(j).setVisible(false);
				}

				return;
			}

			// 添加新的数字集合
			if (i > currentListSize - 1) {

				PackerSprite numberS = new PackerSprite(0, 0, textureR.deepCopy());

				attachChild(numberS);

				numberS.setPosition(unitX + width * i + gap, 0);
				numberS.setCurrentTileIndex(inx);

				nlist.add(numberS);

				currentListSize = nlist.size();
			} else {
				nlist.get(i).setCurrentTileIndex(inx);
				nlist.get(i).setVisible(true);
			}
		}
		currentLength = numCh.length;
	}

	// 字符转成数字索引
	private int getInx(char ch) {
		// Any other character, such as the E of 1.0E7, gets an index past the last tile, which
		// ends the shown number there.
		return ch == '-' ? 10 : ch == '+' ? 11 : ch == '/' ? 12 : ch == ':' ? 13 : ch == '.' ? 14
				: Character.isDigit(ch) ? Integer.valueOf(String.valueOf(ch)) : textureR.getTileCount();
	}

	// 改变数字位置
	private void changeNumPosition() {
		for (int i = 0; i < currentListSize; i++) {

			nlist.get(i).setPosition(unitX + width * i + gap, 0);

		}

	}

	/***
	 * 设置单位在左边或者后边
	 *
	 * @param unit
	 *            左或者后边的位图
	 * @param isLeft
	 *            单位是左或右
	 */
	public void setUnit(PackerSprite unit, boolean isLeft) {
		// detach
		detachChild(this.unit);
		// 获取单位精灵
		this.unit = unit;
		// 设定单位在左或者后
		unitIsleft = isLeft;
		// A left unit shifts every digit right by the unit's width. A right unit leaves unitX at
		// 0.
		if (unitIsleft)
			unitX = this.unit.getWidth();
		else
			unitX = 0;

		attachChild(this.unit);

		// 重新设置位置
		changeNumPosition();

		setUnitPosition();

	}

	private void setUnitPosition() {
		// Nothing is resized when no character is shown, for example when the string begins with a
		// character that has no tile.
		if (nlist.size() >= currentLength && currentLength >= 1) {

			setWidth(nlist.get(currentLength - 1).getX() + width + gap);

			if (unitIsleft) {
				if (unit != null)
					unit.setPosition(0, (height - unit.getHeight()) / 2);
			} else {
				if (unit != null) {
					// The unit goes one stride after the last shown character and is centered
					// vertically. With that character at x 54, stride 22 and gap 2, the unit sits
					// at 78 and the width becomes 78 plus the unit's width plus 2.
					unit.setPosition(nlist.get(currentLength - 1).getX() + width + gap, (height - unit.getHeight())
							/ 2);
					setWidth(unit.getX() + unit.getWidth() + gap);
				}
			}
		}

	}

}
