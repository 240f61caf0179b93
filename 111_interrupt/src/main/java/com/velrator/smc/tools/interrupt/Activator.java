package com.velrator.smc.tools.interrupt;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// bundle context
	private static BundleContext context;

	/**
	 * Set in start() and not cleared by stop(), so getDefault() still returns this instance after
	 * the plug-in stops.
	 */
	private static Activator instance;

	static BundleContext getContext() {
		return context;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);
		instance = this;
		context = bundleContext;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		// Only the context is cleared here. getService() reads it, so getService() needs start()
		// to have run and stop() not yet.
		context = null;
		super.stop(bundleContext);
	}

	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin("com.velrator.smc.tools.interrupt", path);
	}

	/**
	 * Get the singleton activator
	 *
	 * @return the singleton activator
	 */
	public static Activator getDefault() {
		return instance;
	}

	/**
	 * Log an exception in the error log.
	 * @param exception the exception to log
	 */
	public static void logException(Exception exception) {
		// Does nothing before start() has run. Only the exception message is logged, not the stack
		// trace.
		Activator activator = getDefault();
		if (activator != null) {
			getDefault().getLog()
					.log(new Status(IStatus.ERROR, "com.velrator.smc.tools.interrupt", exception.getMessage()));
		}
	}

	public static void log(String message) {
		// Unlike logException, this has no null check, so it needs start() to have run first.
		getDefault().getLog().log(new Status(IStatus.INFO, "com.velrator.smc.tools.interrupt", message));
	}

	public <T> T getService(final Class<T> classId) {
		// Uses the bundle context saved in start(). getService is given the typed reference, so it
		// returns a T.
		final ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}

}
