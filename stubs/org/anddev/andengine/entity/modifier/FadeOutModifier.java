/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** Alpha from 1 to 0. */
public class FadeOutModifier extends EntityModifier {
	public FadeOutModifier(float pDuration) {
		super(pDuration, null, null);
	}

	public FadeOutModifier(float pDuration, IEaseFunction pEaseFunction) {
		super(pDuration, null, pEaseFunction);
	}

	public FadeOutModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
	}

	@Override
	protected void onProgress(IEntity pItem, float pPercentage) {
		pItem.setAlpha(between(1, 0, pPercentage));
	}
}
