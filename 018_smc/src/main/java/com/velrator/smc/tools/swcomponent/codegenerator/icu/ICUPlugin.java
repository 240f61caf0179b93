package com.velrator.smc.tools.swcomponent.codegenerator.icu;

import java.io.BufferedInputStream;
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
public class ICUPlugin extends Plugin
{
	// The shared instance
	private static ICUPlugin plugin;

	/**
	 * Get the plug-in instance.
	 * 
	 * @return ICUPlugin - the plug-in instance
	 */
	public static ICUPlugin getDefault()
	{
		return plugin;
	}

	/**
	 * Static setters let the instance methods start and stop write the shared static fields.
	 */
	private static void setPlugin(ICUPlugin plugin)
	{
		ICUPlugin.plugin = plugin;
	}

	private static void setContext(BundleContext context)
	{
		ICUPlugin.context = context;
	}

	private static BundleContext context;

	/**
	 * Get the bundle context of this plug-in.
	 * 
	 * @return BundleContext - the bundle context of this plug-in
	 */
	public static BundleContext getContext()
	{
		return context;
	}

	/**
	 * 'Constructor'
	 */
	public void start(BundleContext bundleContext) throws Exception
	{
		// getDefault and getContext return null until this runs, so the static helpers that rely
		// on them need the plug-in started.
		setPlugin(this);
		setContext(bundleContext);
	}

	/**
	 * 'Destructor'
	 */
	public void stop(BundleContext bundleContext) throws Exception
	{
		// Clears both fields so the bundle context is released; calls made after stop see null.
		setPlugin(null);
		setContext(null);
	}

	/**
	 * Utilities
	 */
	/**
	 * Get the URL to the file in this plug-in identified by the relative path.
	 * 
	 * @param path
	 *            the relative path to the file from the root of this plug-in
	 * @return URL - the URL to the file
	 */
	public static URL getEntry(String path)
	{
		return getContext().getBundle().getEntry(path);
	}

	/**
	 * Get the input stream from the file in this plug-in identified by the relative path.
	 * 
	 * @param path
	 *            the relative path to the file from the root of this plug-in
	 * @return InputStream - the input stream from the file.
	 */
	public static InputStream getInputStream(String path)
	{
		try
		{
			// The caller owns the returned stream and must close it.
			return new BufferedInputStream(getEntry(path).openStream());
		}
		catch(IOException e)
		{
			logException(e);
		}
		// Reached only after an IOException has been logged, so callers must handle a null stream.
		return null;
	}

	/**
	 * Log the given exception as error.
	 * 
	 * @param e
	 *            the exception to be logged
	 */
	public static void logException(Exception e)
	{
		// Logged with ERROR severity under PLUGIN_ID, and the exception is kept as the cause so
		// its stack trace is recorded.
		getDefault().getLog().log(new Status(Status.ERROR, Constants.PLUGIN_ID, e.getMessage(), e));
	}
	
	/**
	 * Get Service Object by service class ID.
	 * @param classId - the class Id of the service class.
	 * @param <T> - the type of service object
	 * @return the service object.
	 */
	public <T> T getService(Class<T> classId)
	{
        // Uses the context stored by start, so this works only while the plug-in is active.
        ServiceReference<T> reference = context.getServiceReference(classId);
        try {
            return context.getService(reference);
        } finally {
            context.ungetService(reference);
        }
	}
}
