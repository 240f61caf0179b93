package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The activator class controls the plug-in life cycle
 */
public class CSMPlugin extends Plugin {

	// The plug-in ID
	public static final String CSMID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode"; //$NON-NLS-1$

	// The shared instance
	private static CSMPlugin plugin;

	/**
	 * This is set only by start and reset to null by stop, so it is null outside the plug-in's
	 * active period.
	 */
	private static BundleContext context;

	/**
	 * Method  for getting the current context.
	 * 
	 * @return  The current context
	 */
	static BundleContext getContext() {
		return context;
	}

	/**
	 * Method  for sets the shared plug-in instance.
	 * 
	 * @param  plugin     the plug-in instance that is being set
	 */
	private static void setPlugin(CSMPlugin plugin) {
		CSMPlugin.plugin = plugin;
	}

	/**
	 * Method  for sets the context of the module.
	 * 
	 * @param  context     the context that is being set
	 */
	private static void setContext(BundleContext context) {
		CSMPlugin.context = context;
	}

	/**
	 * Method  for getting the shared plug-in instance.
	 * 
	 * @return  Returns plugin.
	 */
	public static CSMPlugin getDefault() {
		return plugin;
	}

	/*
	 * (non-Javadoc) @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		// Both fields are set before any static helper can use them. Calling a helper before start
		// throws NullPointerException.
		super.start(bundleContext);
		setPlugin(this);
		setContext(bundleContext);
	}

	/*
	 * (non-Javadoc) @see
	 * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		// Clearing both fields makes getDefault and getContext return null after stop.
		setPlugin(null);
		setContext(null);
		super.stop(bundleContext);
	}

	public static URL getEntry(String iPath) {
		// Bundle.getEntry returns null when no entry exists at that path.
		return getContext().getBundle().getEntry(iPath);
	}

	public static InputStream getInputStream(String iPath) {

		try {
			// The caller owns and must close the returned stream. A missing entry gives
			// NullPointerException, which this catch does not cover.
			return new BufferedInputStream(getEntry(iPath).openStream());
		} catch (IOException e) {
			logException(e);
		}
		// This is reached only after an IOException has been logged.
		return null;
	}

	public static void logException(Exception e) {
		// After stop, getDefault is null and this call throws.
		getDefault()
				.getLog()
				.log(new Status(Status.ERROR, CSMPlugin.CSMID, e.getMessage(),
						e));
	}

	public <T> T getService(Class<T> classId) {
		// The reference is null when no service of this class is registered.
		ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}
}
