/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** Alpha from 0 to 1. */
public class FadeInModifier extends EntityModifier {
	public FadeInModifier(float pDuration) {
		super(pDuration, null, null);
	}

	public FadeInModifier(float pDuration, IEaseFunction pEaseFunction) {
		super(pDuration, null, pEaseFunction);
	}

	public FadeInModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
	}

	@Override
	protected void onProgress(IEntity pItem, float pPercentage) {
		pItem.setAlpha(between(0, 1, pPercentage));
	}
}
