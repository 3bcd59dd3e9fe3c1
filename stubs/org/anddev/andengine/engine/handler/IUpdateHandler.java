/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
