package com.velrator.smc.tools.swcomponent.codegenerator.rx71m;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;

/**
 * Bundle activator that keeps its context and instance in static fields so the static helpers can
 * reach them. Both are set only between start and stop.
 */
public class RX71M extends Plugin {

	private static BundleContext context;
	private static RX71M instance;
	
	public final static String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rx71m";
	
	static BundleContext getContext() 
	{
		return context;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception 
	{
		setContext(bundleContext);
		setInstance(this);
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception 
	{
		// After stop, getContext and getInstance return null, and log drops every status it is
		// given.
		setContext(null);
		setInstance(null);
	}
	
	/**
	 * Sets the instance.
	 * 
	 * @param instance the new instance
	 */
	private static void setInstance(RX71M instance)
	{
		RX71M.instance = instance;
	}
	
	/**
	 * Sets the context.
	 * 
	 * @param bundleContext the new context
	 */
	private static void setContext(BundleContext bundleContext) 
	{
		RX71M.context = bundleContext;
	}

	/**
	 * Returns the shared instance.
	 *
	 * @return the shared instance
	 */
	public static RX71M getInstance() 
	{
		return instance;
	}
	
	/**
	 * Gets a service
	 * 
	 * @param classId the class id
	 * 
	 * @return an instance of the requested service
	 */
	public <T> T getService(Class<T> classId)
	{
		// Needs a started bundle, because context is null before start and after stop.
		ServiceReference<T> reference = context.getServiceReference(classId);
		return context.getService(reference);
	}
	
	/**
	 * Unget a service
	 * 
	 * @param reference the service reference
	 */
	public <T> void ungetService(ServiceReference<T> reference)
	{
		context.ungetService(reference);
	}
	
	/**
	 * Gets an entry from a bundle
	 * 
	 * @param bundleName the symbolic name of the bundle to search
	 * @param entryPath the path of the entry inside the bundle 
	 * 
	 * @return the URL of the entry
	 */
	public static URL getEntry(String bundleName, String entryPath)
	{
		Bundle bundle = Platform.getBundle(bundleName);
		return bundle.getEntry(entryPath);
	}
	
	/**
	 * Gets an entry of the executing bundle
	 * 
	 * @param entryPath the path of the entry inside the bundle
	 * 
	 * @return the URL of the entry
	 */
	public static URL getEntry(String entryPath)
	{
		return RX71M.getContext().getBundle().getEntry(entryPath);
	}
	
	/**
	 * Gets the input stream of an entry inside a bundle
	 * 
	 * @param bundleName the symbolic name of the bundle to search
	 * @param entryPath the path of the entry inside the bundle 
	 * 
	 * @return the input stream of the entry
	 */
	public static InputStream getInputStream(String bundleName, String entryPath) 
	{
		URL url = null;
		InputStream is = null;
	
		try {
			// Only an IOException is caught. In that case the error is logged and null is returned
			// instead of a stream.
			url = RX71M.getEntry(bundleName, entryPath);
			is = new BufferedInputStream(url.openStream());
		} 
		catch (IOException e) 
		{
			logException(e);
		}

		return is;
	}
	
	/**
	 * Gets the bundle's version
	 * 
	 * @return the bundle's version
	 */
	public static String getVersion()
	{
		// Only major, minor and micro are kept, so a version of 2.1.0.v1 gives "2.1.0".
		final Version fpuVersion = RX71M.getContext().getBundle().getVersion();
		
		int major = fpuVersion.getMajor();
		int minor = fpuVersion.getMinor();
		int micro = fpuVersion.getMicro();
		
		return (String.format("%d.%d.%d", major, minor, micro));
	}

	/**
	 * Logs a status
	 * 
	 * @param status the status to log
	 */
	public static void log(Status status) 
	{
		// While no instance is set, statuses are dropped, not queued.
		if (getInstance() != null)
		{
			if (getInstance().getLog() != null)
			{
				getInstance().getLog().log(status);
			}
		}
	}
	
	/**
	 * Logs an exception
	 * 
	 * @param e the exception
	 */
	public static void logException(Exception e) 
	{
		// e.getMessage() may be null, but the status still carries e itself.
		log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));		
	}
}
