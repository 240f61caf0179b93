/*
 * Holds the running bundle's activator instance and its BundleContext in static fields, so other
 * classes can reach bundle entries, the log and OSGi services without a reference to the
 * activator. start fills both fields and stop clears them, so the static helpers here work only
 * between those two calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class InputSignalWidthMeasurementPlugin extends Plugin {

	private static BundleContext context;
	private static InputSignalWidthMeasurementPlugin plugin;
    public static final String BLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm";   //$NON-NLS-1$

    public static InputSignalWidthMeasurementPlugin getDefault() {
		return plugin;
	}

	private static void setPlugin(InputSignalWidthMeasurementPlugin plugin) {
		InputSignalWidthMeasurementPlugin.plugin = plugin;
	}

	private static void setContext(BundleContext context) {
		InputSignalWidthMeasurementPlugin.context = context;
	}

	public static BundleContext getContext() {
		return context;
	}

	/**
	 * Resolves a path inside this bundle through the stored context. Before start or after stop
	 * the context is null, and this call fails.
	 */
	public static URL getEntry(String path) {
		return getContext().getBundle().getEntry(path);
	}

	public void start(BundleContext bundleContext) throws Exception {
		setPlugin(this);
		setContext(bundleContext);
	}

	public void stop(BundleContext bundleContext) throws Exception {
		setPlugin(null);
		setContext(null);
	}

	public static void logException(Exception e) {
		getDefault().getLog().log(
				new Status(IStatus.ERROR, BLUGIN_ID, e.getMessage(), e));
	}

	public static <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}

}
