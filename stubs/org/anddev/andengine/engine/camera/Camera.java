/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.entity.Entity;

public class Camera {
	private final float mX, mY, mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** Whether the shape's rectangle, in scene coordinates, overlaps the camera. */
	public boolean isRectangularShapeVisible(Entity pShape) {
		float[] c = pShape.getSceneCorners();
		float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			minX = Math.min(minX, c[i * 2]);
			maxX = Math.max(maxX, c[i * 2]);
			minY = Math.min(minY, c[i * 2 + 1]);
			maxY = Math.max(maxY, c[i * 2 + 1]);
		}
		return maxX >= mX && minX <= mX + mWidth && maxY >= mY && minY <= mY + mHeight;
	}
}
