package com.velrator.smc.tools.swcomponent.codegenerator.tmr;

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
 * 
 * The activator class controls the plug-in life cycle
 * 
 */
public class TMRPlugin extends Plugin {

	// The bundle context of this plug-in.
	private static BundleContext context;
	
	/**
	 * Same value as Constants.PLUGIN_ID, so the ids in log statuses and lookups agree.
	 */
	public static final String TMRPLUGIN_ID = Constants.PLUGIN_ID;

	// The shared instance.
	private static TMRPlugin plugin;

	/**
	 * Get the bundle context.
	 * 
	 * @return the bundle context of this plug-in.
	 */
	static BundleContext getContext() {
		return context;
	}

	/**
	 * Get the shared Instance.
	 * 
	 * @return the shared instance.
	 */
	public static TMRPlugin getDefault() {
		return plugin;
	}

	/**
	 * Set the shared Instance.
	 * 
	 * @param plugin
	 *            the instance.
	 */
	private static void setPlugin(TMRPlugin plugin) {
		TMRPlugin.plugin = plugin;
	}

	/**
	 * Set the bundle context.
	 * 
	 * @param context
	 *            the bundle context.
	 */
	private static void setContext(BundleContext context) {
		TMRPlugin.context = context;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void start(BundleContext bundleContext) throws Exception {
		// Both statics are set on start and cleared on stop. Outside that window, getDefault and
		// getContext return null.
		setPlugin(this);
		setContext(bundleContext);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		setPlugin(null);
		setContext(null);
	}

	public static URL getEntry(String path) {
		// Valid only while the plug-in is started, because it goes through the static context.
		return getContext().getBundle().getEntry(path);
	}
	
	public static InputStream getInputStream(String path) {
		// On IOException the error is logged and null is returned, so callers must check for null.
		try {
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}
	
	public static void logException(Exception e) {
		// Relies on getDefault, so logging works only while the plug-in is started.
		getDefault().getLog().log(new Status(IStatus.ERROR, Constants.PLUGIN_ID, e.getMessage(), e));
	}

	/**
	 * Get the service with the service class.
	 *
	 * @param <T>
	 *            anyclass.
	 * @param classId
	 *            class type id.
	 * @return the service.
	 */
	public static <T> T getService(Class<T> classId) {
		// Reads the static context directly, so this too is valid only between start and stop.
		ServiceReference<T> sr = context.getServiceReference(classId);
		return context.getService(sr);
	}
}
