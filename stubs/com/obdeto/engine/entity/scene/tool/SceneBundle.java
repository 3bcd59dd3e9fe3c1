/* Stand-in for the maker's engine layer (com.obdeto.engine), written for this project from its callers; it draws nothing. */
package com.obdeto.engine.entity.scene.tool;

import java.util.HashMap;
import java.util.Map;

/** Values handed to a scene when it starts. */
public class SceneBundle {
	private final Map<String, Object> mExtras = new HashMap<String, Object>();

	public void putObjectExtra(String pKey, Object pValue) {
		mExtras.put(pKey, pValue);
	}

	public Object getObjectExtra(String pKey) {
		return mExtras.get(pKey);
	}
}
