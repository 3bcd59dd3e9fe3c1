/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;

/** A line of text of at most maxLength characters; its size is the font's measure of the text. */
public class ChangeableText extends RectangularShape {
	private final Font mFont;
	private final int mMaxLength;
	private String mText;

	public ChangeableText(float pX, float pY, Font pFont, String pText, int pMaxLength) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mMaxLength = pMaxLength;
		setText(pText);
	}

	public void setText(String pText) {
		mText = pText.length() > mMaxLength ? pText.substring(0, mMaxLength) : pText;
		setWidth(mFont.getStringWidth(mText));
		setHeight(mFont.getLineHeight());
	}

	public String getText() {
		return mText;
	}

	public Font getFont() {
		return mFont;
	}
}
