package com.obdeto.goldenminer.tool;

import android.graphics.Color;
import android.graphics.Typeface;

import com.obdeto.goldenminer.scene.GameScene;

import org.anddev.andengine.opengl.font.Font;

/**
 * Fonts of the game scene, made once when the scene is created.
 */
public class TextureLoader {
	private Font mFont_white;

	public TextureLoader(GameScene pGameScene) {
		// Each loader makes its own size-24 white font on the default typeface, and getFont_white
		// returns that same instance.
		mFont_white = new Font(Typeface.DEFAULT, 24, Color.WHITE);
	}

	public Font getFont_white() {
		return mFont_white;
	}
}
