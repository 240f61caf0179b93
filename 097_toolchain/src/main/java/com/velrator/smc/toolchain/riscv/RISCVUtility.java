package com.velrator.smc.toolchain.riscv;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Helper for accessing this plug-in's bundle and log
 */
public class RISCVUtility {
	private static final String PLUGINID = "com.velrator.smc.toolchain.riscv";//$NON-NLS-1$

	private RISCVUtility() {
	}

	/**
	 * Get the OSGi bundle for this plug-in
	 *
	 * @return this plug-in's bundle
	 */
	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}

	/**
	 * Logs at ERROR under this plug-in's id. Nothing is logged if the platform returns no log.
	 */
	public static void logException(String message, Exception e) {
		ILog log = Platform.getLog(getBundle());
		if (log != null) {
			log.log(new Status(IStatus.ERROR, PLUGINID, message, e));
		}
	}
}
