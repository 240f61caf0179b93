package com.velrator.smc.tools.clocks;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Static logging helpers that look up the log of the bundle named by PLUGIN_ID on each call, so
 * they need no plugin instance.
 */
public class BundleUtils {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.clocks.rz"; //$NON-NLS-1$

	private BundleUtils() {
	}

	/**
	 * Logs an exception with a message to the plugin log.
	 *
	 * @param e
	 *            the exception
	 * @param message
	 *            the message
	 */
	public static void logException(Exception e, String message) {
		ILog pluginlog = Platform.getLog(Platform.getBundle(PLUGIN_ID));
		// When no log is returned, the message is dropped without any output.
		if (pluginlog != null) {
			pluginlog.log(Status.error(message, e));
		}
	}

	/**
	 * Logs an error message to the plugin log.
	 *
	 * @param message
	 *            the message
	 */
	public static void logError(String message) {
		ILog pluginlog = Platform.getLog(Platform.getBundle(PLUGIN_ID));
		if (pluginlog != null) {
			pluginlog.log(Status.error(message));
		}
	}

}
