/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.input.touch.TouchEvent;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A node of the scene graph: position, size, rotation and scale about their centres, alpha, colour,
 * children, update handlers and modifiers. Lists are copy-on-write, so updates walk a snapshot and
 * other threads may change them.
 */
public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private float mAlpha = 1;
	private float mRed = 1, mGreen = 1, mBlue = 1;
	private int mZIndex;
	private float mRotation;
	protected float mRotationCenterX, mRotationCenterY;
	private float mScaleX = 1, mScaleY = 1;
	protected float mScaleCenterX, mScaleCenterY;
	private IEntity mParent;
	private final List<IEntity> mChildren = new CopyOnWriteArrayList<IEntity>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	// ----- position and size -----

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public void setPosition(IEntity pOtherEntity) {
		setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	public float getWidthScaled() {
		return getWidth() * mScaleX;
	}

	public float getHeightScaled() {
		return getHeight() * mScaleY;
	}

	public float getLeftX() {
		return getX();
	}

	public float getTopY() {
		return getY();
	}

	public float getRightX() {
		return getX() + getWidth();
	}

	public float getBottomY() {
		return getY() + getHeight();
	}

	public float getCentreX() {
		return getX() + getWidth() / 2;
	}

	public float getCentreY() {
		return getY() + getHeight() / 2;
	}

	public void setLeftPositionX(float pX) {
		setPosition(pX, getY());
	}

	public void setRightPositionX(float pX) {
		setPosition(pX - getWidth(), getY());
	}

	public void setTopPositionY(float pY) {
		setPosition(getX(), pY);
	}

	public void setBottomPositionY(float pY) {
		setPosition(getX(), pY - getHeight());
	}

	public void setCentrePositionX(float pX) {
		setPosition(pX - getWidth() / 2, getY());
	}

	public void setCentrePositionY(float pY) {
		setPosition(getX(), pY - getHeight() / 2);
	}

	public void setCentrePosition(float pX, float pY) {
		setPosition(pX - getWidth() / 2, pY - getHeight() / 2);
	}

	// ----- look -----

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	@Override
	public float getAlpha() {
		return mAlpha;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		setColor(pRed, pGreen, pBlue);
		mAlpha = pAlpha;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	// ----- rotation and scale -----

	@Override
	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setRotationCenter(float pX, float pY) {
		mRotationCenterX = pX;
		mRotationCenterY = pY;
	}

	@Override
	public float getScaleX() {
		return mScaleX;
	}

	@Override
	public float getScaleY() {
		return mScaleY;
	}

	@Override
	public void setScale(float pScale) {
		setScale(pScale, pScale);
	}

	@Override
	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	@Override
	public void setScaleX(float pScaleX) {
		mScaleX = pScaleX;
	}

	@Override
	public void setScaleY(float pScaleY) {
		mScaleY = pScaleY;
	}

	public void setScaleCenter(float pX, float pY) {
		mScaleCenterX = pX;
		mScaleCenterY = pY;
	}

	public void setScaleCenterX(float pX) {
		mScaleCenterX = pX;
	}

	public void setScaleCenterY(float pY) {
		mScaleCenterY = pY;
	}

	// ----- transforms -----

	/** Maps a point of this entity to its parent: scale about the scale centre, rotate, move. */
	public float[] convertLocalToParent(float pX, float pY) {
		float x = mScaleCenterX + (pX - mScaleCenterX) * mScaleX;
		float y = mScaleCenterY + (pY - mScaleCenterY) * mScaleY;
		double rad = Math.toRadians(mRotation);
		double cos = Math.cos(rad), sin = Math.sin(rad);
		float dx = x - mRotationCenterX, dy = y - mRotationCenterY;
		float rx = (float) (mRotationCenterX + dx * cos - dy * sin);
		float ry = (float) (mRotationCenterY + dx * sin + dy * cos);
		return new float[] { rx + mX, ry + mY };
	}

	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float[] p = convertLocalToParent(pX, pY);
		if (mParent instanceof Entity) {
			return ((Entity) mParent).convertLocalToSceneCoordinates(p[0], p[1]);
		}
		// This stub returns a new array from each conversion, whereas AndEngine's Entity writes
		// the result into one shared static array, so callers there must copy the values before
		// the next conversion.
		return p;
	}

	/** The inverse of convertLocalToSceneCoordinates; a zero scale maps everything to the centre. */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] p = { pX, pY };
		if (mParent instanceof Entity) {
			p = ((Entity) mParent).convertSceneToLocalCoordinates(pX, pY);
		}
		float x = p[0] - mX, y = p[1] - mY;
		double rad = Math.toRadians(-mRotation);
		double cos = Math.cos(rad), sin = Math.sin(rad);
		float dx = x - mRotationCenterX, dy = y - mRotationCenterY;
		x = (float) (mRotationCenterX + dx * cos - dy * sin);
		y = (float) (mRotationCenterY + dx * sin + dy * cos);
		x = mScaleX == 0 ? mScaleCenterX : mScaleCenterX + (x - mScaleCenterX) / mScaleX;
		y = mScaleY == 0 ? mScaleCenterY : mScaleCenterY + (y - mScaleCenterY) / mScaleY;
		// This is also a new array, unlike AndEngine's shared one.
		return new float[] { x, y };
	}

	/** The four corners of this entity's rectangle in scene coordinates, clockwise from top left. */
	public float[] getSceneCorners() {
		float w = getWidth(), h = getHeight();
		float[] a = convertLocalToSceneCoordinates(0, 0);
		float[] b = convertLocalToSceneCoordinates(w, 0);
		float[] c = convertLocalToSceneCoordinates(w, h);
		float[] d = convertLocalToSceneCoordinates(0, h);
		return new float[] { a[0], a[1], b[0], b[1], c[0], c[1], d[0], d[1] };
	}

	public boolean contains(float pX, float pY) {
		if (getWidth() <= 0 || getHeight() <= 0) {
			return false;
		}
		float[] c = getSceneCorners();
		int sign = 0;
		for (int i = 0; i < 4; i++) {
			float x1 = c[i * 2], y1 = c[i * 2 + 1];
			float x2 = c[(i * 2 + 2) % 8], y2 = c[(i * 2 + 3) % 8];
			float cross = (x2 - x1) * (pY - y1) - (y2 - y1) * (pX - x1);
			int s = cross > 0 ? 1 : cross < 0 ? -1 : 0;
			if (s != 0) {
				if (sign != 0 && s != sign) {
					return false;
				}
				sign = s;
			}
		}
		return sign != 0;
	}

	/** Separating-axis test of the two transformed rectangles. */
	public boolean collidesWith(Entity pOther) {
		if (getWidth() <= 0 || getHeight() <= 0 || pOther.getWidth() <= 0 || pOther.getHeight() <= 0) {
			return false;
		}
		float[] a = getSceneCorners();
		float[] b = pOther.getSceneCorners();
		return !separated(a, b) && !separated(b, a);
	}

	private static boolean separated(float[] pAxes, float[] pOther) {
		for (int i = 0; i < 2; i++) {
			float ax = pAxes[i * 2 + 2] - pAxes[i * 2], ay = pAxes[i * 2 + 3] - pAxes[i * 2 + 1];
			float nx = -ay, ny = ax;
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for (int k = 0; k < 4; k++) {
				float pa = pAxes[k * 2] * nx + pAxes[k * 2 + 1] * ny;
				float pb = pOther[k * 2] * nx + pOther[k * 2 + 1] * ny;
				minA = Math.min(minA, pa);
				maxA = Math.max(maxA, pa);
				minB = Math.min(minB, pb);
				maxB = Math.max(maxB, pb);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}

	// ----- tree -----

	@Override
	public IEntity getParent() {
		return mParent;
	}

	public void setParent(IEntity pParent) {
		mParent = pParent;
	}

	@Override
	public void attachChild(IEntity pEntity) {
		if (pEntity.getParent() instanceof Entity) {
			((Entity) pEntity.getParent()).detachChild(pEntity);
		}
		mChildren.add(pEntity);
		((Entity) pEntity).setParent(this);
	}

	/** Puts the entity below every other child. */
	protected void attachChildAtBottom(IEntity pEntity) {
		attachChild(pEntity);
		mChildren.remove(pEntity);
		mChildren.add(0, pEntity);
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		if (pEntity != null && mChildren.remove(pEntity)) {
			((Entity) pEntity).setParent(null);
			return true;
		}
		return false;
	}

	public void detachChildren() {
		for (IEntity child : mChildren) {
			detachChild(child);
		}
	}

	public List<IEntity> getChildren() {
		return mChildren;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChild(int pIndex) {
		return mChildren.get(pIndex);
	}

	/** Orders the children by z-index; equal ones keep their order. */
	public void sortChildren() {
		mChildren.sort(new Comparator<IEntity>() {
			@Override
			public int compare(IEntity a, IEntity b) {
				return Integer.compare(((Entity) a).getZIndex(), ((Entity) b).getZIndex());
			}
		});
	}

	// ----- touch -----

	/** Called for a touch inside this entity; returning true ends the dispatch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	// ----- update -----

	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		// Update handlers run here before entity modifiers, while AndEngine's Entity runs its
		// modifiers first. In this stub, a handler that reads a value a modifier animates sees the
		// value from before this frame's modifier step.
		for (IUpdateHandler handler : mUpdateHandlers) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier modifier : mEntityModifiers) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (IEntity child : mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * This reset does nothing, unlike AndEngine's Entity. That one restores visibility, the
	 * initial position, rotation, scale, colour and alpha, resets its modifiers and resets each
	 * child.
	 */
	@Override
	public void reset() {
	}
}
