package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class OiofwidthPlugin extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth"; //$NON-NLS-1$

	// The shared instance
	private static OiofwidthPlugin instance;

	private static BundleContext context;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
		OiofwidthPlugin.context = context;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		OiofwidthPlugin.context = null;
		super.stop(context);
	}

	/**
	 * Resolves a path inside this bundle; valid only while the bundle is started.
	 */
	public static URL getEntry(String path) {
		return context.getBundle().getEntry(path);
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
