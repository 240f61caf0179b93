package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster;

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
 * This class is eclipse plug-in activator.
 *
 */
public class RIICPlugin extends Plugin
{
    /**
     * Bundle context
     */
    private static BundleContext context;

    /**
     * Default instance of the plug-in 
     */
    private static RIICPlugin plugin;

    /**
     * Returns the default instance of the plug-in.
     * 
     * @return the default instance of the plug-in.
     */
    public static RIICPlugin getDefault()
    {
        return plugin;
    }

    /**
     * Sets the default instance of the plug-in.
     * 
     * @param plugin the default instance of the plug-in.
     */
    private static void setPlugin(RIICPlugin plugin)
    {
        RIICPlugin.plugin = plugin;
    }

    /**
     * Sets the bundle context.
     * 
     * @param bundleContext the bundle context.
     */
    private static void setContext(BundleContext bundleContext)
    {
        RIICPlugin.context = bundleContext;
    }

    /**
     * Returns the bundle context.
     * 
     * @return the bundle context.
     */
    public static BundleContext getContext()
    {
        return context;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext bundleContext) throws Exception
    {
        // The plug-in is stored before the context. Both static fields stay null until start runs
        // and become null again after stop.
        setPlugin(this);
        setContext(bundleContext);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext bundleContext) throws Exception
    {
        // Cleared in the reverse order of start. After this, every static helper that reads the
        // context or default instance fails.
        setContext(null);
        setPlugin(null);
    }

    /**
     * Returns an URL of the specified path.
     * 
     * @param path a given path.
     * @return the URL of the specified path.
     */
    public static URL getEntry(String path)
    {
        // Valid only between start and stop, because the context is null outside that window. The
        // bundle returns null when no entry exists at the path.
        return (RIICPlugin.getContext()).getBundle().getEntry(path);
    }

    /**
     * Return an input stream of the specified path.
     * 
     * @param path a given path.
     * @return the input stream of the specified path.
     */
    public static InputStream getInputStream(String path)
    {
        try
        {
            // The caller owns the returned stream and must close it. On IOException the error is
            // logged and null is returned, so callers must check for null.
            return new BufferedInputStream(RIICPlugin.getEntry(path).openStream());
        }
        catch (IOException e)
        {
            RIICPlugin.logException(e);
        }
        return null;
    }

    /**
     * Returns the service with the specified class id.
     * 
     * @param classId a given class id.
     * @return the service with the specified class id.
     */
    public <T> T getService(Class<T> classId)
    {
        // Reads the static context, so this works only while the bundle is started.
        ServiceReference<T> reference = RIICPlugin.context.getServiceReference(classId);
        return RIICPlugin.context.getService(reference);
    }

    /**
     * Log the specified exception.
     * 
     * @param e a given exception.
     */
    public static void logException(Exception e)
    {
        // Needs the default instance, so logging works only while the plug-in is started. The
        // status message may be null when the exception has no message.
        RIICPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster", e.getMessage(), e));
    }
}
