/*
 * Reads two code-generation choices from this plugin's instance-scope preferences. The project
 * argument is not consulted, so every project gets the same answer.
 */
package com.velrator.smc.tools.swcomponent.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;

public class CodeUtility {
	private CodeUtility() {
	}

	public static boolean getInitAPIMode(ISMCProject project) {
		IEclipsePreferences preference = InstanceScope.INSTANCE.getNode(SWPlugin.Plugin_ID + ".prefs"); //$NON-NLS-1$
		if (preference != null) {

			// Only the exact value initAPI turns the mode on; a missing key falls back to fullAPI,
			// which gives false.
			String initMode = preference.get("genRL78APIControl", "fullAPI"); //$NON-NLS-1$ //$NON-NLS-2$

			if ("initAPI".equals(initMode)) //$NON-NLS-1$
			{
				return true;
			}
		}
		return false;
	}

	public static boolean getRawAPIStyle(ISMCProject project) {

		IEclipsePreferences preference = InstanceScope.INSTANCE.getNode(SWPlugin.Plugin_ID + ".prefs"); //$NON-NLS-1$
		if (preference != null) {

			// Likewise, only rawDataDescription selects the raw-data style; the default
			// macroDescription and any other value give false.
			String apiStyle = preference.get("genAPIStyle", "macroDescription"); //$NON-NLS-1$ //$NON-NLS-2$

			if ("rawDataDescription".equals(apiStyle)) //$NON-NLS-1$
			{
				return true;
			}
		}

		return false;

	}

}
