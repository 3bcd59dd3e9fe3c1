/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setPosition(IEntity pOtherEntity);

	float getAlpha();

	void setAlpha(float pAlpha);

	float getRotation();

	void setRotation(float pRotation);

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	void setScale(float pScaleX, float pScaleY);

	void setScaleX(float pScaleX);

	void setScaleY(float pScaleY);

	boolean isVisible();

	void setVisible(boolean pVisible);

	IEntity getParent();

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();
}
