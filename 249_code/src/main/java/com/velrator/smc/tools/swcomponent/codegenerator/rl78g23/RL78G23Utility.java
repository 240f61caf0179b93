package com.velrator.smc.tools.swcomponent.codegenerator.rl78g23;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

/**
 * Static helpers of this code generator plug-in: its bundle, which holds the templates, and its
 * version.
 */
public class RL78G23Utility {
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78g23"; //$NON-NLS-1$

	private RL78G23Utility() {
	}

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}

	/**
	 * Only major.minor.micro is returned, so "1.2.3.qualifier" becomes "1.2.3".
	 */
	public static String getVersion() {
		Version bundleVersion = getBundle().getVersion();
		return String.format("%d.%d.%d", bundleVersion.getMajor(), bundleVersion.getMinor(), bundleVersion.getMicro()); //$NON-NLS-1$
	}
}
