/*
 * Eclipse plug-in activator that stores the running instance and its OSGi bundle context in static
 * fields on start and clears both on stop. The static helpers use that stored state to find files
 * inside the bundle, open them as buffered streams and write errors to the plug-in log. They
 * therefore work only between start and stop.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class WDTIWDTPlugin extends Plugin {

	private static BundleContext context;
	private static WDTIWDTPlugin plugin;
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt"; //$NON-NLS-1$

	private static WDTIWDTPlugin getDefault() {
		return plugin;
	}

	private static void setPlugin(WDTIWDTPlugin plugin) {
		WDTIWDTPlugin.plugin = plugin;
	}

	private static void setContext(BundleContext context) {
		WDTIWDTPlugin.context = context;
	}

	public static BundleContext getContext() {
		return context;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext )
	 */
	public void start(BundleContext bundleContext) throws Exception {
		setPlugin(this);
		setContext(bundleContext);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext )
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		setPlugin(null);
		setContext(null);
	}

	/**
	 * The OSGi bundle returns null when it has no entry at the path; getContext() is null before
	 * start and after stop.
	 */
	public static URL getEntry(final String path) {
		return getContext().getBundle().getEntry(path);
	}

	/**
	 * The caller must close the returned stream; on an IOException the error is logged and null is
	 * returned, so callers must check for null.
	 */
	public static InputStream getInputStream(final String path) {
		try {
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}

	public static void logException(Exception e) {
		// Logs at ERROR severity under PLUGIN_ID, with the exception's message and the exception
		// itself attached.
		getDefault().getLog().log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
	}

}
