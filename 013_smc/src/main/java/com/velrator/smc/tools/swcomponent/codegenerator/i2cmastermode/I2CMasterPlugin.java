/*
 * Keeps the running plug-in instance and its OSGi bundle context in static fields that start sets
 * and stop clears, and shares them with static helpers that read bundle entries, log errors and
 * fetch services. Every helper reads that shared state, so each works only between start and stop.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class I2CMasterPlugin extends Plugin {

	private static I2CMasterPlugin plugin;
	private static BundleContext context;

	public static I2CMasterPlugin getDefault() {
		return plugin;
	}

	private static void setPlugin(I2CMasterPlugin plugin) {
		I2CMasterPlugin.plugin = plugin;
	}

	private static void setContext(BundleContext context) {
		I2CMasterPlugin.context = context;
	}

	static BundleContext getContext() {
		return context;
	}

	public void start(BundleContext context) throws Exception {
		setPlugin(this);
		setContext(context);
	}

	public void stop(BundleContext context) throws Exception {
		setPlugin(null);
		setContext(null);
	}

	public static URL getEntry(String path) {
		// Before start or after stop the context is null, so this call throws
		// NullPointerException.
		return getContext().getBundle().getEntry(path);
	}

	public static InputStream getInputStream(String path) {
		try {
			// Only IOException is caught; it is logged and null is returned, so callers must check
			// for null. A path with no entry makes getEntry return null, and openStream then
			// throws NullPointerException, which is not caught.
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}

	public static void logException(Exception e) {
		I2CMasterPlugin.getDefault().getLog().log(
				new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode", e.getMessage(), e));
	}

	public <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = context.getServiceReference(classId);
		try {
			return context.getService(reference);
		} finally {
			// Because the release is in finally, it runs on both the normal return and the
			// throwing path.
			context.ungetService(reference);
		}
	}
}
