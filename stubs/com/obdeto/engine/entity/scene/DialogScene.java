/* Stand-in for the maker's engine layer (com.obdeto.engine), written for this project from its callers; it draws nothing. */
package com.obdeto.engine.entity.scene;

/** A scene drawn over the scene below it; it takes the touches and keys while on top. */
public class DialogScene extends SingleScreenScene {
}
