/*
 * Gives the plugin lazy access to its own OSGi bundle and writes error and info entries to that
 * bundle's Eclipse log; when the bundle cannot be found, both log methods quietly do nothing.
 */
package com.velrator.smc.tools.pins.rl78;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class BundleUtils {
	
	public static final String PLUGIN_ID = "com.velrator.smc.tools.pins.rl78"; //$NON-NLS-1$

	private static Bundle fBundle;

	private BundleUtils() {
	}

	/**
	 * Synchronized so that concurrent first calls resolve the bundle once; a null lookup is not
	 * cached, so later calls try again.
	 */
	public static synchronized Bundle getBundle() {
		if (fBundle == null) {
			fBundle = Platform.getBundle(PLUGIN_ID);
		}
		return fBundle;
	}

	private static ILog getLog() {
		Bundle bundle= getBundle();
		if (bundle != null) {
			return Platform.getLog(bundle);
		}
		return null;
	}

	public static void logException(Exception e) {
		ILog log= getLog();
		if (log != null) {
			log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
		}
	}

	public static void log(String msg) {
		ILog log= getLog();
		if (log != null) {
			log.log(new Status(IStatus.INFO, PLUGIN_ID, msg));
		}
	}


}
