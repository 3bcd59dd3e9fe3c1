package com.obdeto.goldenminer.event;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * Timer handler that shortens long frame gaps before counting them.
 */
public class UpdateTimer extends TimerHandler {

	public UpdateTimer(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		super(pTimerSeconds, pAutoReset, pTimerCallback);
	}

	/**
	 * A frame gap over 0.5 s counts as only 0.02 s, so a long stall adds one small step to the
	 * timer instead of the whole gap.
	 */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// clamp large frame gaps to a single small step
		if (pSecondsElapsed > 0.5f)
			pSecondsElapsed = 0.02f;
		super.onUpdate(pSecondsElapsed);
	}

}
