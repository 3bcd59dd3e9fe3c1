/* Stand-in for the maker's engine layer (com.obdeto.engine), written for this project from its callers; it draws nothing. */
package com.obdeto.engine.entity.view;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;

/**
 * A group of entities. Unless fixed with setWidth/setHeight, it is as wide and tall as the
 * right-most and bottom-most edge of its children in its own coordinates.
 */
public class ViewGroupEntity extends Entity {
	private float mWidth = -1;
	private float mHeight = -1;

	public ViewGroupEntity(float pX, float pY) {
		super(pX, pY);
	}

	@Override
	public float getWidth() {
		if (mWidth >= 0) {
			return mWidth;
		}
		float right = 0;
		for (IEntity child : getChildren()) {
			right = Math.max(right, ((Entity) child).getRightX());
		}
		return right;
	}

	@Override
	public float getHeight() {
		if (mHeight >= 0) {
			return mHeight;
		}
		float bottom = 0;
		for (IEntity child : getChildren()) {
			bottom = Math.max(bottom, ((Entity) child).getBottomY());
		}
		return bottom;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}
}
