/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.opengl.texture.region;

/**
 * A strip of equal tiles in one image, tile i at x = i * tile width. It keeps the current tile
 * and, once set, a texture position and tile height of its own.
 */
public class TiledTextureRegion {
	protected final String mImage;
	protected final int mTileWidth;
	protected int mTileHeight;
	protected final int mTileCount;
	private int mCurrentTileIndex;
	private int mTexturePositionX = -1;
	private int mTexturePositionY = -1;

	public TiledTextureRegion(String pImage, int pTileWidth, int pTileHeight, int pTileCount) {
		mImage = pImage;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTileCount = pTileCount;
	}

	public int getWidth() {
		return mTileWidth;
	}

	public int getHeight() {
		return mTileHeight;
	}

	public void setTileHeight(int pTileHeight) {
		mTileHeight = pTileHeight;
	}

	public int getTileCount() {
		return mTileCount;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= mTileCount) {
			throw new IllegalArgumentException("tile " + pTileIndex + " outside " + mImage + " (" + mTileCount + " tiles)");
		}
		mCurrentTileIndex = pTileIndex;
		mTexturePositionX = -1;
		mTexturePositionY = -1;
	}

	public int getCurrentTileTexturePositionX() {
		return mTexturePositionX >= 0 ? mTexturePositionX : mCurrentTileIndex * mTileWidth;
	}

	public int getCurrentTileTexturePositionY() {
		return mTexturePositionY >= 0 ? mTexturePositionY : 0;
	}

	public void setCurrentTileTexturePosition(int pX, int pY) {
		mTexturePositionX = pX;
		mTexturePositionY = pY;
	}
}
