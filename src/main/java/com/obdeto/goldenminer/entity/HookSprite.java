/*
 * Keeps the hook and its attached sprites at the end of the rod as the rod's scaled height
 * changes. Each frame it reads that height, and only when the height changes does it move the
 * hook, the bomb effect and the catch-state sprite. It also resizes the second rod sprite by
 * cropping its texture region to the bottom y rows.
 */
package com.obdeto.goldenminer.entity;

import android.util.Log;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;

public class HookSprite extends PackerSprite{
	
	private RodHookGroup rodHookGroup ;
	
	public HookSprite(float pX, float pY,
			String pPackerTiledTextureRegionIndexStr, RodHookGroup pRodHookGroup) {
		super(pX, pY, pPackerTiledTextureRegionIndexStr);
		rodHookGroup = pRodHookGroup;
		
		// The region's original position and height are cached once, because later cropping
		// changes the live values.
		textureRegion = rodHookGroup.getRodNewSprite().getTextureRegion();
		rodTextureX = textureRegion.getCurrentTileTexturePositionX();
		rodTextureY = textureRegion.getCurrentTileTexturePositionY();
		rodRegionHeight = textureRegion.getHeight();
		Log.d("TAG", "rodTextureX**rodTextureY**rodRegionHeight" + rodTextureX + "**" + rodTextureY + "**" + rodRegionHeight);
	}
	
	private int rodTextureX = 0 ;
	private int rodTextureY = 0 ;
	private int rodRegionHeight = 0 ;
	/**
	 * Starting at -1, which no height can equal, makes the first update always apply.
	 */
	float oldY = -1f ;
	PackerTiledTextureRegion textureRegion ;
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	
		float y = rodHookGroup.getRodSprite().getHeightScaled();
		if (oldY != y){
			oldY = y;
			setTopPositionY(y - 5);
			rodHookGroup.getBombEffectSprite().setTopPositionY(this.getHeight() +y -10);
			rodHookGroup.getCatchStateSprite().setTopPositionY(y);
			rodHookGroup.getRodNewSprite().setHeight(y);
			// Moving the region's top down by rodRegionHeight minus y shows the bottom y rows. For
			// example, with a height of 200 and y of 50, the tile starts 150 rows down and is 50
			// rows tall.
			textureRegion.setCurrentTileTexturePosition(rodTextureX, (int)(rodTextureY + rodRegionHeight -y));
			textureRegion.setTileHeight((int)y);
		}
	}

}
