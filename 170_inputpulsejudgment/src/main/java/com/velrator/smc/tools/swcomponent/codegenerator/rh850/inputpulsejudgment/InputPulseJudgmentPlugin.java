/*
 * Holds the bundle's plugin instance and OSGi bundle context in static fields, which start sets
 * and stop clears, and offers static helpers built on them. Resource lookup, stream opening, error
 * logging and service lookup all read that shared state, so they work only while the bundle is
 * started.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class InputPulseJudgmentPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment";	

	private static InputPulseJudgmentPlugin plugin;
	private static BundleContext context;
	
	public static BundleContext getContext() {
		return context;
	}

	private static InputPulseJudgmentPlugin getDefault() {
		return plugin;
	}
	
	private static void setPlugin(InputPulseJudgmentPlugin instance) {
		plugin = instance;
	}
	
	private static void setContext(BundleContext context) {
		InputPulseJudgmentPlugin.context = context;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		this.setPlugin(this);
		this.setContext(context);		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		this.setPlugin(null);
		this.setContext(null);
	}
	
	public static URL getEntry(String path) {
		return getContext().getBundle().getEntry(path);
	}
	
	/**
	 * Wraps the entry's stream in a buffer; on IOException it logs the error through the plugin
	 * log and returns null, so callers must check the result for null.
	 */
	public static InputStream getInputStream(String path) {
		try {
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
		}		
		return null;
	}
	
	/**
	 * Log exception.
	 * 
	 * @param exception
	 *            the exception
	 */
	public static void logException(Exception exception) {

		getDefault().getLog().log(
				new Status(Status.ERROR, PLUGIN_ID, exception.getMessage(),
						exception));
	}
	
	/**
	 * Asks the stored context for the registered reference of the given type, then returns the
	 * service object that reference resolves to.
	 */
	public static <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}
	
}
