package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm;

import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The activator class controls the plug-in life cycle
 */
public class OSTMPlugin extends Plugin
{

    // The plug-in ID
    public static final String OSTMPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.RH850.ostm";

    // The shared instance
    private static OSTMPlugin plugin;

    /**
     * Set in start and cleared in stop, so it is null whenever the bundle is not active.
     */
    private static BundleContext context;

    /**
     * The constructor
     */
    public OSTMPlugin()
    {
    }

    /**
     * Return an {@link URL} object for the given entry path of this plug-in's bundle.
     */
    public static URL getEntry( String path )
    {
        return getContext().getBundle().getEntry( path );
    }

    public static OSTMPlugin getPlugin()
    {
        return plugin;
    }

    private static void setPlugin( OSTMPlugin aPlugin )
    {
        plugin = aPlugin;
    }

    static BundleContext getContext()
    {
        return context;
    }

    private static void setContext( BundleContext aContext )
    {
        context = aContext;
    }

    public static void logException( Exception e )
    {
        getPlugin().getLog()
                .log( new Status( Status.ERROR,
                                  OSTMPlugin.OSTMPLUGIN_ID,
                                  e.getMessage(),
                                  e ) );
    }


    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start( BundleContext context ) throws Exception
    {
        // The statics are set only after super.start succeeds, so they are never published for a
        // bundle that failed to start.
        super.start( context );
        setPlugin( this );
        setContext( context );
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop( BundleContext context ) throws Exception
    {
        // The statics are cleared before super.stop, so the stored context is not handed out while
        // the bundle is shutting down.
        setContext( null );
        setPlugin( null );
        super.stop( context );
    }

    /**
     * Get service.
     *
     * @param classId
     *            Specify the service id.
     * @return Received the service based on the specified ID.
     */
    public <T> T getService( Class<T> classId )
    {
        ServiceReference< T > reference = OSTMPlugin.getContext()
                .getServiceReference( classId );
        T t = OSTMPlugin.getContext()
                .getService( reference );
        return t;
    }
}
