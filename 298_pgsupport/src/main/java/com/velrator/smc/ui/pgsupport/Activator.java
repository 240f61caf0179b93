package com.velrator.smc.ui.pgsupport;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Activator of the project generator support plug-in; it keeps the started instance and its
 * bundle context for logging and service look-ups.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.velrator.smc.ui.pgsupport"; //$NON-NLS-1$

	private static Activator plugin;

	private BundleContext context;

	public static Activator getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);
		context = bundleContext;
		plugin = this;
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		plugin = null;
		context = null;
		super.stop(bundleContext);
	}

	public BundleContext getContext() {
		return context;
	}

	/**
	 * @return the reference of the service, or null when none is registered or the plug-in has
	 *         not started
	 */
	public static <T> ServiceReference<T> getServiceReference(Class<T> classId) {
		if (plugin == null) {
			return null;
		}
		return plugin.context.getServiceReference(classId);
	}

	public static <T> T getService(ServiceReference<T> reference) {
		return plugin.context.getService(reference);
	}

	public static void ungetServiceReference(ServiceReference<?> reference) {
		plugin.context.ungetService(reference);
	}

	/**
	 * Logs the exception as an error of this plug-in.
	 */
	public static void logException(Exception ex) {
		logException(ex.getMessage(), ex);
	}

	public static void logException(String message, Exception ex) {
		plugin.getLog().log(new Status(Status.ERROR, PLUGIN_ID, message, ex));
	}
}
