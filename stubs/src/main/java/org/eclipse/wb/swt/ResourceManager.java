// Replacement for WindowBuilder's ResourceManager, which no registry serves: finds images inside installed plug-ins and caches the images it creates from them.
package org.eclipse.wb.swt;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Images are named by the symbolic name of the plug-in that holds them and their path inside it.
 * Images made here are shared by every caller, so callers must not dispose them.
 */
public class ResourceManager {

	private static final Map<String, Image> IMAGES = new HashMap<>();

	private ResourceManager() {
	}

	/**
	 * @param symbolicName the symbolic name of the plug-in that holds the image
	 * @param path the image's path inside the plug-in, for example "icons/error.png"
	 * @return the descriptor of the image; null if the plug-in or the entry is not found
	 */
	public static ImageDescriptor getPluginImageDescriptor(String symbolicName, String path) {
		Bundle bundle = Platform.getBundle(symbolicName);
		if (bundle == null) {
			return null;
		}
		URL url = FileLocator.find(bundle, new Path(path), null);
		return url == null ? null : ImageDescriptor.createFromURL(url);
	}

	/**
	 * @param symbolicName the symbolic name of the plug-in that holds the image
	 * @param path the image's path inside the plug-in
	 * @return the image, made once; null if it is not found or cannot be read
	 */
	public static synchronized Image getPluginImage(String symbolicName, String path) {
		String key = symbolicName + '/' + path;
		Image image = IMAGES.get(key);
		if (image == null || image.isDisposed()) {
			ImageDescriptor descriptor = getPluginImageDescriptor(symbolicName, path);
			image = descriptor == null ? null : descriptor.createImage(false);
			if (image == null) {
				return null;
			}
			IMAGES.put(key, image);
		}
		return image;
	}
}
