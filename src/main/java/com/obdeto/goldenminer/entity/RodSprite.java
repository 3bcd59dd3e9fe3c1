/*
 * Adds nothing to PackerSprite: it only passes its position and texture region key string to the
 * parent constructor.
 */
package com.obdeto.goldenminer.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;

public class RodSprite extends PackerSprite {

	public RodSprite(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
	}

}
