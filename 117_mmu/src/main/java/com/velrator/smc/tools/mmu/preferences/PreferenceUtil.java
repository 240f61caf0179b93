/*
 * Turns stored "R,G,B" preference strings into opaque JavaFX colours, reading the values from this
 * bundle's preferences through the platform preferences service.
 */
package com.velrator.smc.tools.mmu.preferences;

import com.velrator.smc.tools.mmu.prefs.BundleUtils;

import javafx.scene.paint.Color;

import org.eclipse.core.runtime.Platform;

public class PreferenceUtil {
	private PreferenceUtil() {
	}

	public static Color stringToColor(String string) {
		if (string == null || string.isEmpty()) {
			return null;
		}

		// For example, "255,154,136" splits into three parts and gives rgb(255,154,136) at alpha
		// 1.0. A part that is not an integer throws NumberFormatException.
		String strings[] = string.split(",");

		if (strings.length != 3) {
			return null;
		}

		int red = Integer.parseInt(strings[0]);
		int green = Integer.parseInt(strings[1]);
		int blue = Integer.parseInt(strings[2]);

		return Color.rgb(red, green, blue, 1.0);
	}

	public static Color getColor(String id) {
		// When the key has no value, this falls back to "0,0,0", which gives opaque black.
		String colorString = Platform.getPreferencesService().getString(
				BundleUtils.PLUGIN_ID, id, "0,0,0", null);

		if (null == colorString || colorString.isEmpty()) {
			return null;
		}

		return stringToColor(colorString);
	}
}
