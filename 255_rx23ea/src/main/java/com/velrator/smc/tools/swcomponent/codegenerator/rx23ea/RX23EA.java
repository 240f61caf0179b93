package com.velrator.smc.tools.swcomponent.codegenerator.rx23ea;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;

/**
 * Plugin activator. The static context and instance are set only in start and cleared in stop, so
 * the static accessors return null outside that window.
 */
public class RX23EA extends Plugin 
{
	/**
	 * The bundle context for this plugin
	 */
	private static BundleContext context;
	
	private static RX23EA instance;

	//Plugin bundle id
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rx23ea";			
	
	/**
	 * @return The current bundle context. Can be null.
	 */
	static BundleContext getContext() 
	{
		return context;
	}

	@Override
	public void start(final BundleContext context) throws Exception 
	{
		// This is called on the eclipse startup				
		setContext(context);
		setInstance(this);
	}
	
	@Override
	public void stop(final BundleContext context) throws Exception 
	{
		// This is called on the eclipse shutdown
		setContext(null);
		setInstance(null);
	}

	private static void setInstance(final RX23EA rx23ea) 
	{
		instance = rx23ea;
	}

	private static void setContext(final BundleContext context) 
	{
		RX23EA.context = context;
	}
	
	// Utility methods
	
	/**
	 * @return the instance of the plugin
	 */
	public static RX23EA getInstance() 
	{
		return instance;
	}

	/**
	 * @param <T> the type to get a service for
	 * @param clazz the clazz of that service
	 * @return the service
	 */
	public <T> T getService(final Class<T> clazz) 
	{
		// Uses the static context, so calling this before start or after stop throws
		// NullPointerException.
		final ServiceReference<T> reference = context.getServiceReference(clazz);
		return context.getService(reference);
	}
	
	/**
	 * Unget a service
	 * @param <T> the service type to unget
	 * @param reference the service reference
	 */
	public <T> void ungetService(final ServiceReference<T> reference) {
		context.ungetService(reference);
	}
	
	/**
	 * Convenience method for accessing an entry inside other bundles (not the current one!).
	 * @param pluginId the plugin id
	 * @param path the path to the entry (relative to the plugin root folder)
	 * @return the URL to the entry inside the plugin with the id if it is found
	 */
	public static java.net.URL getEntry(final String pluginId, final String path) {
		// Platform.getBundle returns null when no bundle has this id, and the next line then
		// throws NullPointerException.
		final Bundle bundle = Platform.getBundle(pluginId);
		return bundle.getEntry(path);
	}
	
	/**
	 * Convenience method for accessing an entry inside the current bundle.
	 * @param path the path to the entry (relative to the plugin root folder)
	 * @return the URL to the entry inside the plugins root folder if it is found
	 */
	public static java.net.URL getEntry(final String path) {
		// Fails with NullPointerException while the plugin is not started, because getContext() is
		// null then.
		return getContext().getBundle().getEntry(path);
	}
	
	/**
	 * Convenience method to obtain an input stream from inside another bundle.
	 * @param pluginId the other plugin's id to access
	 * @param pathToFile path to the file
	 * @return an input stream to the url or null on IOExceptions
	 */
	public static InputStream getInputStream(final String pluginId, final String pathToFile) {
		try {
			// Only IOException is turned into a null return. A missing bundle or entry throws
			// NullPointerException, which reaches the caller.
			return new BufferedInputStream(getEntry(pluginId, pathToFile).openStream());
		} catch (final IOException e) {
			logException(e);
			return null;
		}
	}
	
	/**
	 * @return The plugins major, minor, micro version. Separated by dot (".").
	 */
	public static String getVersion() {
		final Version version = getContext().getBundle().getVersion();
		final int major = version.getMajor();
		final int minor = version.getMinor();
		final int micro = version.getMicro();
		// The qualifier is dropped, so a bundle version 2.1.0.qualifier gives "2.1.0".
		return String.format("%d.%d.%d", major, minor, micro); //$NON-NLS-1$
	}
	
	//logging methods
	
	/**
	 * @param status the status to log
	 */
	public static void log(final Status status) {
		// Before start and after stop there is no instance, so the status is silently discarded.
		if (getInstance() != null && getInstance().getLog() != null) {
			getInstance().getLog().log(status);
		}
	}
	
	/**
	 * @param e the exception to log
	 */
	public static void logException(final Exception e) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
	}
}
