/*
 * Adds nothing to ButtonEntity: it only passes its position and texture region key string to the
 * parent constructor.
 */
package com.obdeto.goldenminer.entity.button;

import com.obdeto.engine.entity.view.widget.ButtonEntity;

public class PauseButton extends ButtonEntity {

	public PauseButton(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);

	}

}
