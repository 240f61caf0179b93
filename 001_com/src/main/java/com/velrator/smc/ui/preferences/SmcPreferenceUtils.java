/*
 * Copies preference values from the legacy instance-scope node into the given store and removes
 * each copied key from the legacy node. A key is moved only when the store already contains it and
 * the legacy node holds a non-null value for it; other keys stay in the legacy node.
 */
package com.velrator.smc.ui.preferences;

import com.velrator.smc.prefs.BundleUtils;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Utility class for Velrator Smart Configurator preferences
 */
public class SmcPreferenceUtils {

	private static final String LEGACY_SMC_PREFS_NODE = "com.velrator.smc.ui"; //$NON-NLS-1$

	/**
	 * Migrate preferences from the old preference node
	 * @param store the new preference store 
	 */
	public static void migratePreferences(IPreferenceStore store) {
		IEclipsePreferences oldPrefs = InstanceScope.INSTANCE.getNode(LEGACY_SMC_PREFS_NODE);
		if (oldPrefs == null)
			return;

		try {
			boolean migrated = false;
			for (String key : oldPrefs.keys()) {
				// Keys the new store does not contain are not copied, so unknown legacy settings
				// are left untouched.
				if (store.contains(key)) {
					String oldValue = oldPrefs.get(key, null);
					if (oldValue != null) {
						store.setValue(key, oldValue);
						oldPrefs.remove(key);
						migrated = true;
					}
				}
			}
			if (migrated) {
				// Flushing only after a removal avoids writing the legacy node when nothing
				// changed.
				oldPrefs.flush();
			}
		} catch (BackingStoreException e) {
			// Values already copied into the store before the failure stay there; the error is
			// only logged.
			BundleUtils.logException(e);
		}
	}

}
