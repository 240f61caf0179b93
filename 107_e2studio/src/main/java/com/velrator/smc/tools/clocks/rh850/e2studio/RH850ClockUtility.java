/*
 * Static helpers for this plugin that find its OSGi bundle and write error entries to the Eclipse
 * platform log, tagged with the plugin identifier. Callers reach it only through these static
 * methods, since the constructor is private.
 */
package com.velrator.smc.tools.clocks.rh850.e2studio;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class RH850ClockUtility {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.clocks.rh850.e2studio";

	private RH850ClockUtility() {
	}

	public static Bundle getBundle() {
		return FrameworkUtil.getBundle(RH850ClockUtility.class);
	}

	private static ILog getLog() {
		return Platform.getLog(RH850ClockUtility.class);
	}

	public static void logException(Exception e, String message) {
		ILog log = getLog();
		// When the platform returns no log, the exception is silently dropped.
		if (log != null) {
			log.log(new Status(IStatus.ERROR, PLUGIN_ID, message, e));
		}
	}
}
