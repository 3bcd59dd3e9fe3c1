/*
 * A physics handler that moves its entity as the base handler does, except that a frame gap above
 * 0.5 s is treated as a 0.02 s step.
 */
package com.obdeto.goldenminer.event;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.IEntity;

public class UpdatePhysics extends PhysicsHandler {

	public UpdatePhysics(IEntity pEntity) {
		super(pEntity);

	}
	@Override
    protected void onUpdate(float pSecondsElapsed, IEntity pEntity) {
           // clamp large frame gaps to a single small step
           if (pSecondsElapsed > 0.5f)
                 pSecondsElapsed = 0.02f;
          super.onUpdate(pSecondsElapsed, pEntity);
    }

}
