/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.input.touch.detector;

/**
 * Same as ScrollDetector here, unlike AndEngine, which reads surface coordinates.
 */
public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(IScrollDetectorListener pListener) {
		super(pListener);
	}
}
