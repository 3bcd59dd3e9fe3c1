/*
 * A scale modifier that can also be registered as an update handler. It applies the scaling to the
 * entity given at construction, feeding each frame's elapsed time to the modifier.
 */
package com.obdeto.goldenminer.event;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.ScaleModifier;

public class ScaleAction extends ScaleModifier implements IUpdateHandler {
    private IEntity mEntity;

	public ScaleAction(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY, IEntity pEntity) {
		super(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY);
		this.mEntity = pEntity;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
        // clamp large frame gaps to a single small step
        if(pSecondsElapsed > 0.5f) {
                // Example: a 0.8 s gap advances the scale by only 0.02 s, so the animation does
                // not jump; gaps of 0.5 s or less pass through unchanged.
                pSecondsElapsed = 0.02f; 
        }
        // The modifier returns how much of this step it consumed, which is only logged.
        float secondsElapsedUsed=super.onUpdate(pSecondsElapsed, this.mEntity);
        Log.d("TAG", "secondsElapsedUsed:" + secondsElapsedUsed);
}
}
