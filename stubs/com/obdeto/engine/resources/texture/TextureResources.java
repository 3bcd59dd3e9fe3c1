/* Stand-in for the maker's engine layer (com.obdeto.engine), written for this project from its callers; it draws nothing. */
package com.obdeto.engine.resources.texture;

import android.content.Context;
import android.util.Log;

import com.obdeto.engine.resources.texture.region.PackerTiledTextureRegion;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Regions by name, read from pack XMLs in the assets. The pack format is this stand-in's own:
 *
 * <pre>
 * &lt;pack&gt;
 *     &lt;region name="hook" image="img/hook.png" width="36" height="30" tiles="3"/&gt;
 * &lt;/pack&gt;
 * </pre>
 *
 * image is relative to the XML's folder and holds the tiles side by side, tile i at x = i * width;
 * width and height are one tile's size. Loading opens every image, so a missing one fails like a
 * missing XML. It may run on a background thread.
 */
public class TextureResources {
	private static final Map<String, PackerTiledTextureRegion> sRegions = new ConcurrentHashMap<String, PackerTiledTextureRegion>();

	public static void loadTexturesFromAssets(Context pContext, TextureManager pTextureManager, String pXmlPath) {
		String folder = pXmlPath.substring(0, pXmlPath.lastIndexOf('/') + 1);
		try {
			InputStream in = pContext.getAssets().open(pXmlPath);
			NodeList regions;
			try {
				regions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("region");
			} finally {
				in.close();
			}
			for (int i = 0; i < regions.getLength(); i++) {
				Element region = (Element) regions.item(i);
				String image = folder + region.getAttribute("image");
				pContext.getAssets().open(image).close();
				String name = region.getAttribute("name");
				sRegions.put(name, new PackerTiledTextureRegion(name, image, Integer.parseInt(region.getAttribute("width")),
						Integer.parseInt(region.getAttribute("height")), Integer.parseInt(region.getAttribute("tiles"))));
			}
			Log.d("TextureResources", "loaded " + pXmlPath + ": " + regions.getLength() + " regions");
		} catch (Exception e) {
			throw new IllegalStateException("cannot load pack " + pXmlPath + ": " + e, e);
		}
	}

	public static PackerTiledTextureRegion getPackerRegion(String pName) {
		PackerTiledTextureRegion region = sRegions.get(pName);
		if (region == null) {
			throw new IllegalArgumentException("unknown texture region: " + pName);
		}
		return region;
	}
}
