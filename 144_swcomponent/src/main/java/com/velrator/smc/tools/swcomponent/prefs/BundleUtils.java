package com.velrator.smc.tools.swcomponent.prefs;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * @brief This class contains utility methods for this bundle.
 *
 */
public class BundleUtils
{
	/**
	 * ID for the plugin.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.prefs"; //$NON-NLS-1$

	/**
	 * IPreferenceStore instance.
	 */
	private static IPreferenceStore fPreferenceStore = null;

	/**
	 * Private constructor
	 */
	private BundleUtils()
	{
		// No instance is ever made in this class; the shared store lives in the static field and
		// is built lazily by the synchronized getPreferenceStore, so concurrent first callers all
		// get one store.
		fPreferenceStore = null;
	}

	/**
	 * Utility method for getting the plugin's preference store.
	 *
	 * @return IPreferenceStore - the plugin's preference store.
	 */
	public static synchronized IPreferenceStore getPreferenceStore()
	{
		// if the preference store does not exist yet
		if (fPreferenceStore == null)
		{
			// instantiate a new instance
			fPreferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, PLUGIN_ID);
		}

		// return the IPreferenceStore instance
		return fPreferenceStore;
	}
}
