package com.velrator.smc.tools.swcomponent.codegenerator.rx130;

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
 * Eclipse plug-in activator. The framework calls start and stop, and the static context and
 * instance are only non-null between those two calls.
 */
public class RX130 extends Plugin {

	// The bundle context.
	private static BundleContext context;
	//The plug-in instance.
	private static RX130 instance;
	
	//The plug-in ID 
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rx130";
	
	
    /**
     * Gets the context.
     */
	static BundleContext getContext() {
		
		// Null before start and after stop.
		return context;
	}
/* (non-Javadoc)
 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
 */	
	public void start( BundleContext context )  throws Exception {
		
		/* Saves the bundle context and the plug-in instance for later use. */
		setContext( context );
		// The context is stored before the instance, so once getInstance() is non-null the static
		// helpers that read the context can run.
		setInstance(this);
	}
	
    /**
     * Sets the plug-in instance.
     * @param impInstance plug-in instance.
     */
    private static void setInstance( RX130 impInstance ) {

    	RX130.instance = impInstance;
    }
    /**
     * Sets the context.
     * @param context the new context.
     */
	private static void setContext(BundleContext context) {
		RX130.context  = context;
	}
	
/* (non-Javadoc)
 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
 */
	public void stop( BundleContext context )  throws Exception {

		// Cleared so later static calls see null. log() then drops messages, while getEntry(path),
		// getVersion and the service helpers throw NullPointerException.
		setContext(null);
		setInstance(null);
			
	}
	

	/**
	 * Gets the plug-in instance.
	 * @return the plug-in instance.
	 */
	public static RX130 getInstance() {

		/* The instance field was set in the start( BundleContext ) method. 
		 * Return that one.*/
		return RX130.instance;
	}

	
    /**
     * Looks up a service.
     * @param serviceClass the class of the service
     * @return the looked-up service
     */
    public < T > T getService( Class< T > serviceClass ) {

        // By OSGi rules the reference is null when no service of this class is registered.
        ServiceReference< T > serviceReference = RX130.context.getServiceReference( serviceClass );
        T o = RX130.context.getService( serviceReference );

        return o;
    }

    /**
     * Releases a service.
     * @param serviceReference the reference of the service to release
     */
    public < T > void ungetService( ServiceReference<T> serviceReference ) {
        RX130.context.ungetService(serviceReference);
    }

	/**
	 * Returns a URL for the input stream of a plug-in ID.
	 * @param name
	 * @return URL
	 */
	public static URL getEntry(String pluginID, String name)
	{
		URL			url;
		// Platform.getBundle returns null for an unknown ID, so pluginID must name an installed
		// bundle.
		Bundle 			bundle = Platform.getBundle(pluginID);

		
		// Bundle.getEntry searches only this bundle, not its fragments or class path, and returns
		// null for a missing path.
		url	=  bundle.getEntry(name);

		return url;
	}

	/**
	 * Returns a URL for the input stream of a plugin.
	 * @param path
	 * @return URL
	 */
	public static URL getEntry( String path)
	{
		URL			   url;
		Bundle 			bundle;
		bundle = getContext().getBundle();
		
		
		url =  bundle.getEntry(path);
		return url;
	}	

	/**
	 * Returns  InputStream for a plug-in ID and path.
	 * @param path
	 * @return InputStream
	 */
	public static InputStream getInputStream(String pluginID, String path)
	{
		InputStream		inputstream = null;
		
		try
		{
			// Only IOException is caught, and the result is null when opening fails. On success
			// the caller owns the stream and must close it.
			inputstream  = new BufferedInputStream( getEntry(pluginID,path).openStream() );
		}
		catch (IOException e )
		{
			RX130.logException(e);
		}
		return inputstream;
	}
	
	/**
	 * Returns version information for this plugin.
	 * @return the version as major.minor.micro
	 */
	public static String getVersion()
	{
		Bundle bundle = RX130.getContext().getBundle();
		Version  version = null;
		int  	 major;
		int		 minor;
		int		 micro;

		version  = bundle.getVersion();
				
		major = version.getMajor();
		minor = version.getMinor();
		micro = version.getMicro();
		
		// The qualifier is dropped, so version 1.2.3.qualifier gives "1.2.3".
		return String.format("%d.%d.%d",major,minor,micro);
	}

    public static void log(Status status) {
    	if ((RX130.getInstance() != null) && (RX130.getInstance().getLog() != null))
    	{
    		RX130.getInstance().getLog().log(status);
    	}
    }

    public static void logException(Exception e) {
        // e.getMessage() may be null. The exception itself is kept so the stack trace is logged.
        log(new Status(IStatus.ERROR, RX130.PLUGIN_ID, e.getMessage(), e));
    }	
}
