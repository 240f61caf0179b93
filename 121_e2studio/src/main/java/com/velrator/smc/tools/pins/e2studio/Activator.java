package com.velrator.smc.tools.pins.e2studio;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Gives this plug-in access to OSGi services and its log; getDefault creates a single instance
 * lazily.
 */
public class Activator {

	// Plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.pins.e2studio";

	// The shared instance
	private static Activator plugin;

	/**
	 * Returns the service registered for the specified class.
	 *
	 * @param classId
	 *        Class of the desired service.
	 * @return Service instance, or null if it is not available.
	 */
	public <T> T getService(final Class<T> classId) {
		final Bundle bundle = Platform.getBundle(PLUGIN_ID);
		final BundleContext context = (bundle == null) ? null : bundle.getBundleContext();
		final ServiceReference<T> reference = (context == null) ? null : context.getServiceReference(classId);

		return (reference == null) ? null : context.getService(reference);
	}

	/**
	 * Show instance of own plug-in.
	 *
	 * @return Own plug-in.
	 */
	public static Activator getDefault() {
		if (plugin == null) {
			plugin = new Activator();
		}
		return plugin;
	}

	/**
	 * Log message and exception.
	 *
	 * @param e
	 *        Exception.
	 */
	public static void logException(final Exception e) {
		final Bundle bundle = Platform.getBundle(PLUGIN_ID);
		final ILog log = (bundle == null) ? null : Platform.getLog(bundle);

		if (log != null) {
			log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
		}
	}
}
