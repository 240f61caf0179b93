/*
 * Plugin activator that keeps the running instance and its bundle context in static fields from
 * start to stop. It offers static helpers that log to the plugin log, load images from this bundle
 * and look up OSGi services. Both statics are null before start and after stop, so these helpers
 * depend on the bundle being active.
 */
package com.velrator.smc.tools.board;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.board";
	private static BundleContext context;
	private static Activator plugin;
	public static BundleContext getContext() {
		return context;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		Activator.plugin = this;
		Activator.context = context; 
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		Activator.plugin = null;
		super.stop(context);
		Activator.context = null;
	}
	
	public static Activator getDefault() {
		return plugin;
	}

	 
	public static void log(String msg) {
		plugin.getLog().log(
				new Status(IStatus.INFO,PLUGIN_ID, msg));
	}
	
	/**
	 * Logs only the exception's message, at error level, and does nothing while the plugin is not
	 * started.
	 */
	public static void logException(Exception e) {
		if (getDefault() != null) {
			getDefault().getLog()
					.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage()));
		}
	}
	
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
	
	/**
	 * Resolves through the static bundle context, so start must have run; the framework picks the
	 * reference when several services match.
	 */
	public <T> T getService(final Class<T> classId){
		// find out the service
		ServiceReference<T> ref = context.getServiceReference(classId);
		T service = context.getService(ref);
		return service;
	}

}
