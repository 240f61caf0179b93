package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class ICUPlugin extends Plugin {
	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu";

	// The shared instance
	private static ICUPlugin instance;

	// BundleContext
	private static BundleContext context;

	/**
	 * The constructor
	 */
	public ICUPlugin() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);

		instance = this;
		ICUPlugin.context = bundleContext;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		instance = null;
		ICUPlugin.context = null;

		super.stop(bundleContext);
	}

	/**
	 * Returns the shared instance 
	 * 
	 * @return the shared instance
	 */
	public static ICUPlugin getInstance() {
		return instance;
	}
	
	/**
	 * get file from plugin bundle
	 */
	public static URL getEntry(String entryName) {
		return getContext().getBundle().getEntry(entryName);
	}
	
	private static BundleContext getContext() {
		return context;
	}

	/**
	 * Log status information
	 */
	public static void log(Status status) {
		if (getInstance() != null && getInstance().getLog() != null) {
			getInstance().getLog().log(status);
		}
	}

	public static void logException(Exception exception) {
		ICUPlugin.log(new Status(IStatus.ERROR, PLUGIN_ID, exception.getMessage(), exception));
	}
}
