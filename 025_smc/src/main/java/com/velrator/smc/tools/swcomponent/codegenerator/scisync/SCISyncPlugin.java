package com.velrator.smc.tools.swcomponent.codegenerator.scisync;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.IP1Constants;

/**
 * The SCI Synchronous Mode    plugin bundle class.
 */
public class SCISyncPlugin extends Plugin {
	/**
	 * Set only by start and cleared by stop, so both statics are null outside the bundle's active
	 * period.
	 */
	private static SCISyncPlugin plugin;
	private static BundleContext context;

	/**
	 * Returns the shared instance.
	 * 
	 * @return the plug-in instance
	 */
	public static SCISyncPlugin getDefault() {
		// Returns null before start or after stop. The static helpers below call through it or
		// through context without checking.
		return plugin;
	}

	/**
	 * Sets the plugin.
	 * 
	 * @param plugin the new plugin
	 */
	private static void setPlugin(SCISyncPlugin plugin) {
		SCISyncPlugin.plugin = plugin;
	}

	/**
	 * Sets the context.
	 * 
	 * @param context the new context
	 */
	private static void setContext(BundleContext context) {
		SCISyncPlugin.context = context;
	}

	/**
	 * Gets the context.
	 * 
	 * @return the context
	 */
	static BundleContext getContext() {
		return context;
	}

	@Override
	public void start(BundleContext bundleContext)
			throws Exception {
		// Both statics are set here, so getEntry, getService and logException work only after
		// activation.
		setPlugin(this);
		setContext(bundleContext);
	}

	@Override
	public void stop(BundleContext bundleContext)
			throws Exception {
		// Cleared so the static fields do not keep the stopped bundle and its context reachable.
		setPlugin(null);
		setContext(null);
	}

	/**
	 * Gets the entry.
	 * 
	 * @param path the path
	 * @return the entry
	 */
	public static URL getEntry(String path) {
		return getContext().getBundle().getEntry(path);
	}

	/**
	 * Gets the input stream.
	 * 
	 * @param path the path
	 * @return the input stream
	 */
	public static InputStream getInputStream(String path) {
		try {
			// The caller owns the returned stream and must close it. On IOException this logs and
			// returns null, so callers must check for null.
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
		    logException(e);
		}
		return null;
	}

	/**
	 * Log exception.
	 * 
	 * @param e the e
	 */
	public static void logException(Exception e) {
		// Logged under IP1Constants.PLUGIN_ID. It dereferences getDefault(), so it must not be
		// called while the plugin is stopped.
		SCISyncPlugin.getDefault().getLog().log(new Status(Status.ERROR, IP1Constants.PLUGIN_ID, e.getMessage(), e));
	}
	
	/**
	 * Uses the static context, so it is valid only between start and stop.
	 */
	public <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = context.getServiceReference(classId);
		try {
			return context.getService(reference);
		} finally {
			context.ungetService(reference);
		}
	}
}
