/*
 * Eclipse plug-in activator for the one-shot pulse output code generator: start and stop store or
 * clear this instance and its OSGi bundle context in static fields, and the static helpers read
 * them to load bundle files, log errors and look up services. Every helper depends on start having
 * run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The activator class controls the plug-in life cycle
 */
public class OneShotPulseOutputPlugin extends Plugin {
	/**
	 * Set by start and cleared by stop; getEntry and getService read it directly.
	 */
	private static BundleContext context;

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput";

	// The shared instance
	private static OneShotPulseOutputPlugin plugin;

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	private static OneShotPulseOutputPlugin getDefault() {
		return plugin;
	}

	private static void setPlugin(OneShotPulseOutputPlugin plugin) {
		OneShotPulseOutputPlugin.plugin = plugin;
	}

	private static void setContext(BundleContext context) {
		OneShotPulseOutputPlugin.context = context;
	}

	public static BundleContext getContext() {
		return context;
	}

	/**
	 * Stores both statics so the static helpers work once the framework has started the bundle.
	 */
	public void start(BundleContext bundleContext) throws Exception {
		setPlugin(this);
		setContext(bundleContext);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		// Clearing both statics means any helper called after stop finds null.
		setPlugin(null);
		setContext(null);
	}

	public static URL getEntry(String path) {

		// Resolves a path relative to the bundle root, such as the template paths used for code
		// generation.
		return getContext().getBundle().getEntry(path);
	}

	public static void logException(Exception e) {
		// Logs to the plug-in's own log at ERROR severity, with the exception's message as the
		// status text.
		getDefault().getLog().log(
				new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
	}

	public static <T> T getService(Class<T> classId) {
		// Looks up the reference and then the service from the stored context for the given type.
		ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}
}
