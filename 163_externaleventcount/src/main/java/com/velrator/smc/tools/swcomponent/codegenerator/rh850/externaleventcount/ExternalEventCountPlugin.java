package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Bundle activator. The static fields hold the running instance and context between start and
 * stop, so the static helpers below work only while the bundle is active.
 */
public class ExternalEventCountPlugin extends Plugin
{
/**
 * The latest plug-in instance
 */
	private static ExternalEventCountPlugin plugin;
/**
 * The plugin context
 */
	private static BundleContext context;

/**
 * The plugin ID
 */

	public final static String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount"; //$NON-NLS-1$

/**
 * Returns the default instance
 *
 * @return
 * 		The plugin instance
 */

	private static ExternalEventCountPlugin getDefault()
	{
		return plugin;
	}

	/**
	 * Set the plugin instance
	 *
	 * @param instance
	 * 		The plugin instance
	 */

	private static void setPlugin( ExternalEventCountPlugin instance )
	{
		plugin = instance;
	}

	/**
	 * Set the plugin context
	 *
	 * @param context
	 * 		The plugin context
	 */

	private static void setContext( BundleContext context )
	{
		ExternalEventCountPlugin.context = context;
	}

	/**
	 * Returns the context
	 *
	 * @return
	 * 		The plugin context
	 */
	public static BundleContext getContext()
	{
		return context;
	}

	/**
	 * Start the plugin
	 *
	 * @param context
	 * 		The plugin context
	 */

	public void start( BundleContext context ) throws Exception
	{
		// Both are set before any helper can use them, because getEntry, logException and
		// getService read these statics.
		setPlugin( this );
		setContext( context );
	}

	public void stop( BundleContext context ) throws Exception
	{
		// Both are cleared on stop, so the static helpers must not be called after this.
		setPlugin( null );
		setContext( null );
	}

	public static URL getEntry( String path )
	{
		return getContext().getBundle().getEntry( path );
	}

	public static InputStream getInputStream( String path )
	{
		try
		{
			// The caller owns the buffered stream and must close it. If opening fails, the error
			// is logged and null is returned.
			return new BufferedInputStream( getEntry( path ).openStream() );
		}
		catch( IOException e )
		{
			logException( e );
		}
		return null;
	}

	public static void logException( Exception e )
	{
		// Logged at ERROR under this plug-in's ID, with the exception message as the status text.
		getDefault().getLog().log(
				new Status( IStatus.ERROR, PLUGIN_ID, e.getMessage(), e ) );
	}

/**
 * Returns the service class
 *
 * @param classId
 * 		The service class
 * @return
 * 		An instance of the service class
 */

	public static <T> T getService( Class<T> classId )
	{
		ServiceReference<T> reference = context.getServiceReference( classId );
		return context.getService( reference );
	}

}
