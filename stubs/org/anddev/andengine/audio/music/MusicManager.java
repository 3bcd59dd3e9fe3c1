/* Stand-in for the game engine (AndEngine GLES1 line), written for this project from its callers; it plays nothing, it logs each play. */
package org.anddev.andengine.audio.music;

/**
 * This holds nothing, unlike AndEngine's, which keeps each Music its factory makes.
 */
public class MusicManager {
}
