/*
 * Wraps one PackerSprite that shows a single digit as a tile index, starting on tile 0. It passes
 * position, size, visibility and scene attachment straight through to that sprite.
 */
package com.obdeto.goldenminer.util;

import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.IEntity;

public class NumUtil {
	private PackerSprite num;
	
	
	public NumUtil(float pX, float pY, String pPackerTiledTextureRegionIndexStr) {
		init(pX, pY, pPackerTiledTextureRegionIndexStr);
	}
	
	private void init(float x, float y, String pPackerTiledTextureRegionIndexStr) {
		num = new PackerSprite(x, y, pPackerTiledTextureRegionIndexStr);
		num.setCurrentTileIndex(0);
	}
	
	public void update(int value){
		// The value is used as the tile index as it is, and NumSprite passes digits 0 to 9.
		num.setCurrentTileIndex(value);
	}
	public void attachToEntity(IEntity pEntity) {
		pEntity.attachChild(num);
	}
	public void setVisible(boolean pVisible){
		num.setVisible(pVisible);
	}
	public void detachFromEntity(IEntity pEntity) {
		pEntity.detachChild(num);
	}
	
	public float getX() {
		return num.getX();
	}
	
	public float getY() {
		return num.getY();
	}
	
	public void setPosition(float pX, float pY) {
		num.setPosition(pX, pY);
	}
	
	public float getWidth() {
		return num.getWidth();
	}
	
	public float getHeight() {
		return num.getHeight();
	}
	
	
	public boolean hasParent(){
		return (num.getParent() != null);
	}
	public IEntity getParent(){
		return num.getParent();
	}
}
