/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {
	private final float mFrom;
	private final float mTo;

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		this(pDuration, pFromX, pToX, null);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
		mFrom = pFromX;
		mTo = pToX;
	}

	@Override
	protected void onProgress(IEntity pItem, float pPercentage) {
		pItem.setPosition(between(mFrom, mTo, pPercentage), pItem.getY());
	}
}
