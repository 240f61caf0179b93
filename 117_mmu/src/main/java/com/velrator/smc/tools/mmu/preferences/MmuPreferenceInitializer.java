/*
 * Sets a default colour, as an "R,G,B" string, for each MMU memory attribute in the bundle's
 * shared preference store, then passes the store to the common migration step.
 */
package com.velrator.smc.tools.mmu.preferences;

import com.velrator.smc.tools.mmu.prefs.BundleUtils;
import com.velrator.smc.ui.preferences.SmcPreferenceUtils;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class MmuPreferenceInitializer extends AbstractPreferenceInitializer {

	public MmuPreferenceInitializer()
	{
	}

	public void initializeDefaultPreferences()
	{
		// The keys here must match the MMU_* constants in MmuPreferencePage, since the page edits
		// the values under those keys.
		IPreferenceStore store = BundleUtils.getPreferenceStore();
		store.setDefault("reserved", "203,203,203");
		store.setDefault("device", "255,154,136");
		store.setDefault("normalcache", "161,234,161");
		store.setDefault("normalnoncache", "102,102,255");
		store.setDefault("ordered", "255,255,102");
		SmcPreferenceUtils.migratePreferences(store);
	}

}
