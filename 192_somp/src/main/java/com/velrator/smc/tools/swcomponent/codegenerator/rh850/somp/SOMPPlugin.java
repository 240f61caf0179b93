package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class SOMPPlugin extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp"; //$NON-NLS-1$

	// The shared instance
	private static SOMPPlugin instance;

	private static BundleContext context;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
		SOMPPlugin.context = context;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		SOMPPlugin.context = null;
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
