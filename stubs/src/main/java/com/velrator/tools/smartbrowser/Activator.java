// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): its plug-in, here only holding its preferences in memory.
package com.velrator.tools.smartbrowser;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

public class Activator {

	private static final Activator DEFAULT = new Activator();

	private final IPreferenceStore preferenceStore = new PreferenceStore();

	public static Activator getDefault() {
		return DEFAULT;
	}

	/**
	 * @return the browser's settings, such as "Setting.Region"; without the host none is set
	 */
	public IPreferenceStore getPreferenceStore() {
		return preferenceStore;
	}
}
