package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;

/**
 * Plug-in activator. It keeps the bundle context and instance in static fields, so the static
 * helpers only work between start and stop.
 */
public class RH850U2A extends Plugin
{
	/**
	 * ServiceLocator context
	 */
	private static BundleContext context;
	/**
	 * The plug-in instance
	 */
	private static RH850U2A instance;
	/**
	 * Plug-in ID
	 */
	public final static String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a";

	static BundleContext getContext()
	{
		return context;
	}

	/**
	 * The superclass is started first, and only then are the statics published.
	 */
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		RH850U2A.context = context;
		instance = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception
	{
		// After stop, getContext() returns null, so getEntry(path), getVersion() and the service
		// helpers throw NullPointerException; log() drops the status without logging it.
		RH850U2A.context = null;
		instance = null;
	}

	public static RH850U2A getInstance()
	{
		return instance;
	}

	/**
	 * Returns the service implementing the specified interface and associated
	 * with this plug-in.
	 * 
	 * @param api the service interface.
	 * @return the service
	 */
	public <T> T getService(Class<T> api)
	{
		ServiceReference<T> reference = getContext().getServiceReference(api);
		return getContext().getService(reference);
	}

	/**
	 * Ungets the service associated with the specified reference.
	 * 
	 * @param reference the <code>ServiceReference</code>.
	 */
	public <T> void ungetService(ServiceReference<T> reference)
	{
		getContext().ungetService(reference);
	}


	/**
	 * Get entry URL of this plugin.
	 * 
	 * @param path the path to entry.
	 * @return the url include path.
	 */
	public static URL getEntry(String path)
	{
		return getContext().getBundle().getEntry(path);
	}

	/**
	 * Builds "major.minor.micro" and drops any qualifier, e.g. bundle version 1.2.3.v1 gives
	 * "1.2.3".
	 */
	public static String getVersion()
	{
		Version version = getContext().getBundle().getVersion();
		int major = version.getMajor();
		int minor = version.getMinor();
		int micro = version.getMicro();

		return String.format("%d.%d.%d", major, minor, micro);//$NON-NLS-1$
	}

	/**
	 * static method to get the entry URL of specific plugin
	 */
	public static URL getEntry(String plugId, String path)
	{
		// If no bundle has this ID, bundle is null and the next line throws NullPointerException.
		Bundle bundle = Platform.getBundle(plugId);
		return bundle.getEntry(path);
	}

	/**
	 * Returns null when the entry cannot be opened, and logs the IOException. A missing entry or
	 * plug-in throws NullPointerException instead, which is not caught here.
	 */
	public static InputStream getInputStream(String plugId, String path)
	{
		try
		{
			return new BufferedInputStream(getEntry(plugId, path).openStream());
		}
		catch (IOException e)
		{
			RH850U2A.logException(e);
		}
		return null;
	}

	public static void log(Status status)
	{
		// Without a running instance the status is silently discarded.
		if (getInstance() != null && getInstance().getLog() != null)
		{
			getInstance().getLog().log(status);
		}
	}

	public static void logException(Exception exception)
	{
		log(new Status(IStatus.ERROR, RH850U2A.PLUGIN_ID, exception.getMessage(), exception));
	}	

}
