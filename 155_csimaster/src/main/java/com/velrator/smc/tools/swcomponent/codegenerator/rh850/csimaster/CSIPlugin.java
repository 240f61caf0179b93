/*
 * Keeps the plugin instance and its OSGi bundle context in static fields between start and stop.
 * It offers static helpers to open bundle-relative resources, fetch OSGi services and log
 * exceptions. getDefault and getContext return null before start and after stop, so the helpers
 * depend on the bundle being active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class CSIPlugin extends Plugin
{
    private static CSIPlugin     plugin;
    
    private static BundleContext context;

    public static CSIPlugin getDefault()
    {
        return plugin;
    }

    private static void setPlugin(CSIPlugin plugin)
    {
        CSIPlugin.plugin = plugin;
    }

    private static void setContext(BundleContext context)
    {
        CSIPlugin.context = context;
    }
    
    public static BundleContext getContext()
    {
        return context;
    }
    
    /**
     * Publishes this instance and the bundle context for the static accessors; stop clears both
     * again.
     */
    public void start(BundleContext bundleContext) throws Exception
    {
        setPlugin(this);
        setContext(bundleContext);
    }

    public void stop(BundleContext bundleContext) throws Exception
    {
        setPlugin(null);
        setContext(null);
    }

    public static URL getEntry(String path)
    {
        return getContext().getBundle().getEntry(path);
    }

    public static InputStream getInputStream(String path)
    {
        try
        {
            // Resolves the path inside this bundle and wraps the stream in a buffer. On an
            // IOException it logs the error and returns null, so callers must check for null.
            return new BufferedInputStream(getEntry(path).openStream());
        }
        catch (IOException e)
        {
            logException(e);
        }
        return null;
    }

    public <T> T getService(Class<T> classId)
    {
        // Takes the reference, gets the service, releases the reference right away and then
        // returns the service object to the caller.
        ServiceReference<T> reference = context.getServiceReference(classId);
        T service = context.getService(reference);
        context.ungetService(reference);
        return service;
    }
    
    public static void logException(Exception e)
    {
        // Logs at ERROR severity under PLUGIN_ID, using the exception message as the status text.
        getDefault().getLog().log(new Status(Status.ERROR, Constants.PLUGIN_ID, e.getMessage(), e));
    }

}
