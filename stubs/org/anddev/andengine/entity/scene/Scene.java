/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.entity.scene;

import android.view.KeyEvent;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of an entity tree. A touch goes first to the entities that contain it, topmost first
 * (last attached first, a child before its parent), until one returns true; only then to the
 * scene touch listener.
 */
public class Scene extends Entity {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private IOnSceneTouchListener mOnSceneTouchListener;
	private IEntity mBackground;
	private boolean mBackgroundEnabled = true;

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** The background becomes the bottom-most child. */
	public void setBackground(IEntity pBackground) {
		if (mBackground != null) {
			detachChild(mBackground);
		}
		mBackground = pBackground;
		attachChildAtBottom(pBackground);
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public boolean isBackgroundEnabled() {
		return mBackgroundEnabled;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Every entity containing the point is tried here, unlike AndEngine, which offers touches
		// only to areas registered with registerTouchArea.
		List<Entity> order = new ArrayList<Entity>();
		collectTopmostFirst(this, order);
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (Entity entity : order) {
			if (entity.contains(x, y)) {
				float[] local = entity.convertSceneToLocalCoordinates(x, y);
				if (entity.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		if (mOnSceneTouchListener != null) {
			return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}

	private static void collectTopmostFirst(Entity pParent, List<Entity> pOrder) {
		Object[] children = pParent.getChildren().toArray();
		for (int i = children.length - 1; i >= 0; i--) {
			Entity child = (Entity) children[i];
			collectTopmostFirst(child, pOrder);
			pOrder.add(child);
		}
	}

	/** Returning false lets the activity handle the key itself. */
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		return false;
	}
}
