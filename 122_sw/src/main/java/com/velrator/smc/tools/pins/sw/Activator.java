package com.velrator.smc.tools.pins.sw;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Gives this plug-in access to its bundle, OSGi services and log; getDefault creates a single
 * instance lazily.
 */
public class Activator {

	// Plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.pins.sw";

	// The shared instance
	private static Activator plugin;

	// A module bundle
	private static Bundle fBundle;

	/**
	 * Returns the service registered for the specified class.
	 *
	 * @param classId
	 *        Class of the desired service.
	 * @return Service instance, or null if it is not available.
	 */
	public <T> T getService(final Class<T> classId) {
		// Any missing step (bundle, context or service reference) gives null instead of throwing.
		final Bundle bundle = getBundle();
		final BundleContext context = (bundle == null) ? null : bundle.getBundleContext();
		final ServiceReference<T> reference = (context == null) ? null : context.getServiceReference(classId);

		return (reference == null) ? null : context.getService(reference);
	}
	
	public <T> void ungetService(final ServiceReference<T> reference) {
		final Bundle bundle = getBundle();
		final BundleContext context = bundle.getBundleContext();
		context.ungetService(reference);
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
		final ILog log = getLog();

		if (log != null) {
			// The exception and its message are logged, at error level.
			log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
		}
	}

	/**
	 * Log message.
	 *
	 * @param msg
	 *        Message.
	 */
	public static void log(final String msg) {
		final ILog log = getLog();

		if (log != null) {
			log.log(new Status(IStatus.ERROR, PLUGIN_ID, msg));
		}
	}

	/**
	 * Show bundle and load it, if necessary.
	 *
	 * @return Bundle.
	 */
	public static synchronized Bundle getBundle() {
		// The bundle is looked up once and cached; a null result is looked up again on the next
		// call.
		if (fBundle == null) {
			fBundle = Platform.getBundle(PLUGIN_ID);
		}
		return fBundle;
	}

	/**
	 * Show logging of information.
	 *
	 * @return Logging of information.
	 */
	private static ILog getLog() {
		Bundle bdl = null;

		bdl = getBundle();
		// Without a bundle there is no log, and callers skip logging.
		if (bdl != null) {
			return Platform.getLog(bdl);
		}
		return null;
	}

}
