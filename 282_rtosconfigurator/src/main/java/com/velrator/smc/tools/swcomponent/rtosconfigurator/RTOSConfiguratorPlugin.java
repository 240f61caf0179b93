package com.velrator.smc.tools.swcomponent.rtosconfigurator;

import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class RTOSConfiguratorPlugin extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.rtosconfigurator"; //$NON-NLS-1$

	// The shared instance
	private static RTOSConfiguratorPlugin instance;

	private static IPreferenceStore preferenceStore;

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
	public static RTOSConfiguratorPlugin getDefault() {
		return instance;
	}

	/**
	 * Returns the instance-scope preference store of this plug-in, created on first use.
	 */
	public static synchronized IPreferenceStore getPreferenceStore() {
		if (preferenceStore == null) {
			preferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, PLUGIN_ID);
		}
		return preferenceStore;
	}

	public static URL getEntry(String pluginId, String path) {
		Bundle bundle = Platform.getBundle(pluginId);
		return bundle.getEntry(path);
	}

	/**
	 * Null when the bundle is not found, so the log methods then drop their message.
	 */
	private static ILog getLog(Bundle bundle) {
		return bundle == null ? null : Platform.getLog(bundle);
	}

	public static void log(IStatus status) {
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
