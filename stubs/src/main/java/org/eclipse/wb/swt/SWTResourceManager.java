// Replacement for WindowBuilder's SWTResourceManager, which no registry serves: hands out system colours and caches the colours and image files it creates.
package org.eclipse.wb.swt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWTError;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Colours and images made here are kept for the life of the display and shared by every caller,
 * so callers must not dispose them.
 */
public class SWTResourceManager {

	private static final Map<RGB, Color> COLORS = new HashMap<>();

	private static final Map<String, Image> IMAGES = new HashMap<>();

	private SWTResourceManager() {
	}

	/**
	 * @param systemColorID one of the SWT.COLOR_* constants
	 * @return the display's system colour, which the display owns
	 */
	public static Color getColor(int systemColorID) {
		return getDisplay().getSystemColor(systemColorID);
	}

	/**
	 * @return the colour of these red, green and blue values (0 to 255), made once
	 */
	public static synchronized Color getColor(int r, int g, int b) {
		RGB rgb = new RGB(r, g, b);
		Color color = COLORS.get(rgb);
		if (color == null || color.isDisposed()) {
			color = new Color(getDisplay(), rgb);
			COLORS.put(rgb, color);
		}
		return color;
	}

	/**
	 * @param path the file system path of an image file
	 * @return the image read from the file, read once; null if the file cannot be read as an image
	 */
	public static synchronized Image getImage(String path) {
		Image image = IMAGES.get(path);
		if (image == null || image.isDisposed()) {
			try {
				image = new Image(getDisplay(), path);
			} catch (SWTException | SWTError e) {
				return null;
			}
			IMAGES.put(path, image);
		}
		return image;
	}

	private static Display getDisplay() {
		Display display = Display.getCurrent();
		return display != null ? display : Display.getDefault();
	}
}
