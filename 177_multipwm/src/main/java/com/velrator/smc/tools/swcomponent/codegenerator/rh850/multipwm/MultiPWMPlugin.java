package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The activator class controls the plug-in life cycle
 */
public class MultiPWMPlugin extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm"; //$NON-NLS-1$

	// The shared instance
	private static MultiPWMPlugin instance;

	private static BundleContext context;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
		MultiPWMPlugin.context = context;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		MultiPWMPlugin.context = null;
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

	/**
	 * Reads context directly, so it must not be called unless the plug-in is started.
	 */
	public static <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}
}
