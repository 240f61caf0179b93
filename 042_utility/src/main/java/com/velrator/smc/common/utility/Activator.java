/*
 * Holds the running plug-in instance and its debug flag in static fields. Start stores the
 * instance and reads the platform debugging option into DEBUG, and stop clears the instance. The
 * static log helpers write INFO and ERROR entries to the plug-in log through that stored instance.
 */
package com.velrator.smc.common.utility;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.common.utility"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;

	public static boolean DEBUG = false;
	
	/**
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// DEBUG stays false until start runs, so SmcDebug prints nothing before the plug-in is
		// started.
		DEBUG = isDebugging();
	}

	/**
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}
	
	public static void log(String msg){
		plugin.getLog().log(new Status(Status.INFO, PLUGIN_ID, msg));
	}
	
	public static void logException(Exception e){
		// Before start or after stop there is no instance, so the exception is dropped instead of
		// logged.
		if (getDefault() != null) {
			getDefault().getLog().log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage()));
		}
	}

}
