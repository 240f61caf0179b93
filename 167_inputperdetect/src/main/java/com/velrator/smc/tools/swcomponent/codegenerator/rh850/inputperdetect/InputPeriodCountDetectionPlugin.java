/*
 * Eclipse UI plug-in activator that keeps the running instance and its OSGi bundle context in
 * static fields between start and stop. It offers static helpers built on those fields: resolving
 * bundle-relative resources, logging exceptions to the plug-in log, and looking up OSGi services.
 * Every helper reads those fields, so each one works only while the bundle is started.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The activator class controls the plug-in life cycle
 */
public class InputPeriodCountDetectionPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect"; //$NON-NLS-1$

	// The shared instance
	private static InputPeriodCountDetectionPlugin plugin;

	/**
	 * Set in start and reset to null in stop; getEntry and getService read this field directly.
	 */
	private static BundleContext context;

	public static BundleContext getContext() {
		return context;
	}

	private static void setPlugin(InputPeriodCountDetectionPlugin plugin) {
		InputPeriodCountDetectionPlugin.plugin = plugin;
	}

	private static void setContext(BundleContext context) {
		InputPeriodCountDetectionPlugin.context = context;
	}

	/**
	 * Returns the URL of a file inside this bundle, or null if the bundle has no such entry;
	 * called before start or after stop, it throws NullPointerException because the context is
	 * null.
	 */
	public static URL getEntry(String path) {
		return getContext().getBundle().getEntry(path);
	}

	/**
	 * The constructor
	 */
	public InputPeriodCountDetectionPlugin() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		setPlugin(this);
		setContext(bundleContext);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext )
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		setPlugin(null);
		setContext(null);
	}

	/**
	 * Logs at ERROR level through the shared instance's log, with the exception message as the
	 * text and the exception attached.
	 */
	public static void logException(Exception e) {
		getDefault().getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
	}

	public static <T> T getService(Class<T> clazz) {
		ServiceReference<T> ref = context.getServiceReference(clazz);
		return context.getService(ref);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static InputPeriodCountDetectionPlugin getDefault() {
		return plugin;
	}
}
