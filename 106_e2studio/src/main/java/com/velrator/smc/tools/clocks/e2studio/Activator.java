package com.velrator.smc.tools.clocks.e2studio;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Activator of the clock e2 studio plug-in; it keeps the started instance for logging.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.clocks.e2studio"; //$NON-NLS-1$

	private static Activator plugin;

	public static Activator getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);
		plugin = this;
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		plugin = null;
		super.stop(bundleContext);
	}

	/**
	 * Logs the exception as an error of this plug-in.
	 */
	public static void logException(Exception ex) {
		plugin.getLog().log(new Status(Status.ERROR, PLUGIN_ID, ex.getMessage(), ex));
	}
}
