package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class SOMSPlugin extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms"; //$NON-NLS-1$

	// The shared instance
	private static SOMSPlugin instance;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}

	/**
	 * The exception is dropped without notice when the plug-in is not started.
	 */
	public static void logException(Exception e) {
		if (instance == null) {
			return;
		}
		instance.getLog().log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
	}
}
