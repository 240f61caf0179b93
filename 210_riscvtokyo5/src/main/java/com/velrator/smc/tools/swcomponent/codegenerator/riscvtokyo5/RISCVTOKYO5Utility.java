package com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

/**
 * Access to this plug-in's bundle: its templates and its version.
 */
public final class RISCVTOKYO5Utility {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5"; //$NON-NLS-1$

	private RISCVTOKYO5Utility() {
	}

	/**
	 * Returns the bundle of this plugin, or null when it is not installed.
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
