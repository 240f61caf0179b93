/*
 * Activator for the REMC bundle that keeps its instance and BundleContext in static fields, which
 * are set in start and cleared in stop. getEntry and getInputStream resolve paths inside this
 * bundle through that context, and logException writes to the bundle's log. All three static
 * helpers therefore need the bundle to be started, or they hit a null field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class REMCPlugin extends Plugin {
	private static BundleContext context;

	private static REMCPlugin plugin;

	static BundleContext getContext() {
		return context;
	}

	private static REMCPlugin getDefault() {
		return plugin;
	}

	private static void setPlugin(REMCPlugin plugin) {
		REMCPlugin.plugin = plugin;
	}

	private static void setContext(BundleContext context) {
		REMCPlugin.context = context;
	}

	public REMCPlugin() {

	}

	public void start(BundleContext bundleContext) throws Exception {
		setPlugin(this);
		setContext(bundleContext);
	}

	public void stop(BundleContext bundleContext) throws Exception {
		setPlugin(null);
		setContext(null);
	}

	public static URL getEntry(String path) {
		// Returns the bundle resource URL for a path relative to the bundle root, such as
		// "resource/template/RX261/remc.h".
		return getContext().getBundle().getEntry(path);
	}
	
	public static InputStream getInputStream(String path) {
		try {
			// On an IOException the error is logged and null is returned, so callers must check
			// for null; the caller owns and closes the returned stream.
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
			return null;
		}
	}

	public static void logException(Exception e) {
		// Logs at ERROR severity under the bundle's symbolic id, keeping the exception so that its
		// stack trace is logged too.
		getDefault().getLog().log(new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.remc", e.getMessage(), e));
	}

	
}
