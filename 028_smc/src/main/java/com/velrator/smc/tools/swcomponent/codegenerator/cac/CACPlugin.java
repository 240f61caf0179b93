/*
 * Plug-in activator that keeps its running instance and bundle context in static fields. These are
 * set in start after the framework has started the plug-in and cleared in stop before the
 * framework stops it. The static helpers resolve template paths inside the bundle, open them as
 * buffered streams and log failures through the plug-in log. Each of them therefore depends on
 * start having run and stop not yet having run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The activator class controls the plug-in life cycle
 */
public class CACPlugin extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.cac";

	// The shared instance
	private static CACPlugin plugin;

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static CACPlugin getDefault() {
		return plugin;
	}

	private static void setPlugin(CACPlugin plugin) {
		CACPlugin.plugin = plugin;
	}

	private static void setContext(BundleContext context) {
		CACPlugin.context = context;
	}

	public static BundleContext getContext() {
		return context;
	}

	private static BundleContext context;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		setPlugin(this);
		setContext(context);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.
	 * BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		setPlugin(null);
		setContext(null);
		super.stop(context);
	}

	public static URL getEntry(String name) {
		return getContext().getBundle().getEntry(name);
	}

	/**
	 * Missing entries and open failures are logged and turned into a null return; the caller owns
	 * any returned stream and must close it.
	 */
	public static InputStream getInputStream(String name) {
		try {
			URL url = getEntry(name);
			if (url == null) {
				throw new IOException("Entry not found: " + name);
			}
			return new BufferedInputStream(url.openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}

	/**
	 * Records the exception as an ERROR status under PLUGIN_ID, using the exception's message.
	 */
	public static void logException(Exception e) {
		getDefault().getLog().log(
				new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
	}
	
	public <T> T getService(Class<T> classId) {
		ServiceReference<T> ref = context.getServiceReference(classId);
		return context.getService(ref);
	}
}
