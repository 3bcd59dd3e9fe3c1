/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it draws nothing. */
package org.anddev.andengine.opengl.texture;

/** Nothing is uploaded anywhere: the regions live in TextureResources. */
public class TextureManager {
}
