/* Stand-in for the maker's engine layer (com.obdeto.engine), written for this project from its callers; it draws nothing. */
package com.obdeto.engine.entity.sprite;

import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/** An animated sprite over a named region; built from a name it works on its own copy. */
public class PackerSprite extends AnimatedSprite {
	public PackerSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		this(pX, pY, TextureResources.getPackerRegion(pPackerTiledTextureRegionIndexStr).deepCopy());
	}

	public PackerSprite(float pX, float pY, PackerTiledTextureRegion pPackerTiledTextureRegion) {
		super(pX, pY, pPackerTiledTextureRegion);
	}

	@Override
	public PackerTiledTextureRegion getTextureRegion() {
		return (PackerTiledTextureRegion) super.getTextureRegion();
	}
}
