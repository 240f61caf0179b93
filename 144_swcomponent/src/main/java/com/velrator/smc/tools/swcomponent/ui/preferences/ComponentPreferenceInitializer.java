/*
 * Registers default values for the component preferences in the bundle's preference store, then
 * creates the RL78 module download folders if they are missing, and finally passes the same store
 * to SmcPreferenceUtils.migratePreferences. The keys and values here are string literals that must
 * match the constants in ComponentPreferencePage; for example "checkOlder" equals
 * DEPENDENCY_CHECKOLD.
 */
package com.velrator.smc.tools.swcomponent.ui.preferences;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.tools.swcomponent.prefs.BundleUtils;
import com.velrator.smc.ui.preferences.SmcPreferenceUtils;

import java.io.File;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class ComponentPreferenceInitializer extends AbstractPreferenceInitializer {
	private static String rl78Folder = "RL78_Modules";

	/**
	 * Initialize default preferences for the plug-in
	 */
	public void initializeDefaultPreferences() {
		// get default value
		IPreferenceStore store = BundleUtils.getPreferenceStore();

		// set value for each preference
		store.setDefault("dependencyControl", "add");
		store.setDefault("dependencyCheck", "checkOlder");

		store.setDefault("trashSupport", true);
		// The default count of 5 lies inside the page's valid range of 1 to 20, and it is the
		// value the page restores when it reads a count of 0.
		store.setDefault("trashControl", 5);
		store.setDefault("genFileControl", "donothing");
		store.setDefault("genRL78APIControl", "fullAPI");
		store.setDefault("genAPIStyle", "macroDescription");

		initializeComponentModules(store);

		SmcPreferenceUtils.migratePreferences(store);
	}

	/**
	 * Initialize component module folders
	 *
	 * @param store the preference store
	 */
	private void initializeComponentModules(IPreferenceStore store) {
		// Create the module folders if they do not exist yet
		String lelcModulesPath = PathUtility.getDownloadAreaDirectory() + "/" + rl78Folder + "/" + "ELCL_Modules" + "/";
		// Each of the two folders is skipped when its path already exists; mkdirs also builds the
		// intermediate download-area and RL78_Modules directories.
		File lelcFolder = new File(lelcModulesPath);
		if (!lelcFolder.exists()) {
			lelcFolder.mkdirs();
		}
		String genericModulesPath = PathUtility.getDownloadAreaDirectory() + "/" + rl78Folder + "/" + "GenericModules" + "/";
		File genericFolder = new File(genericModulesPath);
		if (!genericFolder.exists()) {
			genericFolder.mkdirs();
		}
	}
}
