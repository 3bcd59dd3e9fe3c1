/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, null, null);
	}

	@Override
	protected void onProgress(IEntity pItem, float pPercentage) {
	}
}
