package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class FreeRTOSObject extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object"; //$NON-NLS-1$

	// The shared instance
	private static FreeRTOSObject instance;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static FreeRTOSObject getDefault() {
		return instance;
	}

	/**
	 * Resolves a path inside this bundle, for example a code template.
	 */
	public static URL getEntry(String path) {
		return Platform.getBundle(PLUGIN_ID).getEntry(path);
	}

	/**
	 * Null when the bundle is not found, so the log methods then drop their message.
	 */
	private static ILog getLog(Bundle bundle) {
		return bundle == null ? null : Platform.getLog(bundle);
	}

	private static void log(IStatus status) {
		ILog log = getLog(Platform.getBundle(PLUGIN_ID));
		if (log != null) {
			log.log(status);
		}
	}

	public static void log(String message) {
		log(new Status(IStatus.INFO, PLUGIN_ID, message));
	}

	public static void logError(String message) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, message));
	}

	public static void logException(Exception e) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage() == null ? e.toString() : e.getMessage(), e));
	}

	public static void logException(Exception e, String message) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, message, e));
	}
}
