package com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

/**
 * Gives the bundle of this plug-in and its version.
 */
public class RH850C1MUtility {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m"; //$NON-NLS-1$

	private RH850C1MUtility() {
	}

	/**
	 * Returns the bundle of this plug-in, or null when it is not installed.
	 */
	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}

	/**
	 * Returns the version of this bundle as Major.Minor.Micro, without the qualifier.
	 */
	public static String getVersion() {
		Version version = getBundle().getVersion();
		return String.format("%d.%d.%d", version.getMajor(), version.getMinor(), version.getMicro()); //$NON-NLS-1$
	}
}
