package com.velrator.smc.tools.swcomponent.codegenerator.ppg;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * PPG Plugin.<br>
 * 
 */
public class PPGPlugin extends Plugin {

	/**
	 * Set in start and cleared in stop, so getContext returns null before the bundle starts and
	 * after it stops.
	 */
	static private BundleContext context;

	/**
	 * @return bundle context
	 */
	static BundleContext getContext() {
		return context;
	}

	/**
	 * Plugin ID.<br>
	 */
	public static final String PPGLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.ppg";

	/**
	 * Initialize plugin instance.<br>
	 * 
	 * @param plugin
	 *            The plugin instance.
	 */
	private static void setPlugin(PPGPlugin plugin) {
		sPlugin = plugin;
	}

	/**
	 * Get plugin instance.<br>
	 * 
	 * @return The plugin instance.
	 */
	private static PPGPlugin getDefault() {
		return sPlugin;
	}

	/**
	 * (non-Javadoc).<br>
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		// The singleton is published before the context. stop clears both, so log and entry
		// lookups work only while the bundle is started.
		setPlugin(this);
		context = bundleContext;
	}

	/**
	 * (non-Javadoc).<br>
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		setPlugin(null);
		context = null;
	}

	/**
	 * we turn the plugin into a singleton.
	 */
	private static PPGPlugin sPlugin;

	/**
	 * @param path
	 *            Get bundle entry according to the path.
	 * @return bundle entry
	 */
	public static URL getEntry(String path) {
		// Requires a started bundle, because the context is read here.
		return getContext().getBundle().getEntry(path);
	}

	/**
	 * @param path
	 *            Get file inputStream according to the path.
	 * @return file inputStream
	 */
	public static InputStream getInputStream(String path) {
		// On an IOException the error is logged and null is returned, so callers must check for
		// null before reading.
		try {
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}

	/**
	 * Log exception.<br>
	 * 
	 * @param exception
	 *            The exception to log.
	 */
	public static void logException(Exception exception) {
		// Logs through the instance recorded in start, so this needs the plugin to be started.
		PPGPlugin plugin = getDefault();
		plugin.getLog().log(
				new Status(IStatus.ERROR, PPGLUGIN_ID, exception.getMessage(),
						exception));
	}
}
