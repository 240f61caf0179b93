/*
 * OSGi bundle activator that keeps the running plug-in instance and its BundleContext in static
 * fields from start until stop. Its static helpers depend on those fields: getEntry and
 * getInputStream read bundle resources, getService looks up an OSGi service, and logException
 * writes to the plug-in log. Each helper therefore needs start to have run and stop not yet to
 * have run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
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
public class BUSESPlugin extends Plugin {

	private static BundleContext context;
	// The shared instance
	private static BUSESPlugin plugin;
	
	/**
	 * Returns the shared instance
	 */
	public static BUSESPlugin getDefault()
	{
		return plugin;
	}

	static BundleContext getContext() 
	{
		return context;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception
	{
		// The static fields make the instance and context reachable from the static helpers; stop
		// sets both back to null.
		plugin = this;
		context = bundleContext;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception 
	{
		context = null;
		plugin = null;
	}
	public static URL getEntry(String path)
	{
		return getContext().getBundle().getEntry(path);
	}
	
	public static InputStream getInputStream(String path)
	{
		try {
			URL url = getEntry(path);
			if (url == null) {
				// A missing entry becomes an IOException, so it follows the same
				// log-and-return-null path as a failed open. Callers must handle a null stream.
				throw new FileNotFoundException(path);
			}
			return new BufferedInputStream(url.openStream());
		} catch (IOException e) {
			BUSESPlugin.logException(e);
			return null;
		}
	}
	
	public static void logException(Exception e)
	{
		// Logged at ERROR severity under the bus plug-in ID, with the exception's message and the
		// exception itself attached.
		BUSESPlugin.getDefault().getLog().log(
				new Status(Status.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.buses", e.getMessage(), e));
	}
	
	public static <T> T getService(Class<T> classId)
	{
		ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}
}
