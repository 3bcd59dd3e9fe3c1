/* Stand-in for the maker's engine layer (com.obdeto.engine), written for this project from its callers; it draws nothing. */
package com.obdeto.engine.resources.texture.region;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A named region of a pack; each sprite works on its own deep copy. */
public class PackerTiledTextureRegion extends TiledTextureRegion {
	private final String mName;

	public PackerTiledTextureRegion(String pName, String pImage, int pTileWidth, int pTileHeight, int pTileCount) {
		super(pImage, pTileWidth, pTileHeight, pTileCount);
		mName = pName;
	}

	public String getName() {
		return mName;
	}

	public PackerTiledTextureRegion getCurrentTileTextureRegion() {
		return this;
	}

	public PackerTiledTextureRegion deepCopy() {
		return new PackerTiledTextureRegion(mName, mImage, mTileWidth, mTileHeight, mTileCount);
	}
}
