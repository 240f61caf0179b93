/*
 * Lazily creates and caches a single instance-scope preference store for PLUGIN_ID, which the
 * initializer and the preference page share.
 */
package com.velrator.smc.tools.mmu.prefs;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

public class BundleUtils {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.mmu.prefs";

	private static IPreferenceStore fPreferenceStore = null;

	private BundleUtils() {
		fPreferenceStore = null;
	}

	/**
	 * The method is synchronized so that concurrent first calls still create only one store.
	 */
	public static synchronized IPreferenceStore getPreferenceStore() {
		if (fPreferenceStore == null) {
			fPreferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE,
					PLUGIN_ID);
		}
		return fPreferenceStore;
	}

}
