package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port;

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
 * The activator class controls the plug-in life cycle.
 *
 * @see BundleActivator
 */
public class PORTPlugin extends Plugin
{
    /**
     * Both statics are set in start and cleared in stop, so getContext and getDefault return null
     * while the bundle is not active.
     */
    private static BundleContext context;
    /**
     * The unique identity for PORTPlugin.
     */
    public static final String PORTPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port";
    private static PORTPlugin plugin;

    /**
     * Static so the static helpers below can reach the bundle without holding a plug-in instance.
     */
    static BundleContext getContext()
    {
        return context;
    }

    /**
     * Get instance in this project.
     *
     * @return The PORTPlugin instance.
     */
    public static PORTPlugin getDefault()
    {
        return plugin;
    }

    private static void setPlugin(PORTPlugin newPlugin)
    {
        plugin = newPlugin;
    }

    private static void setContext(BundleContext newContext)
    {
        context = newContext;
    }

    /**
     * The method to do some initialize work when the plug-in was activated.
     */
    @Override
    public void start(BundleContext bundleContext) throws Exception
    {
        setPlugin(this);
        setContext(bundleContext);
    }

    /**
     * {@inheritDoc}<p>
     * The method to do some clean work when the plug-in was deactivated.
     */
    @Override
    public void stop(BundleContext bundleContext) throws Exception
    {
        setPlugin(null);
        setContext(null);
    }

    /**
     * Get the URL for the specified path.
     *
     * @param path
     *            The path.
     * @return The URL for the specified path.
     */
    public static URL getEntry(String path)
    {
        // Throws NullPointerException if the plug-in is not started; Bundle.getEntry returns null
        // when no entry exists at the path.
        return getContext().getBundle().getEntry(path);
    }

    /**
     * Create an InputStream for the specified path.
     *
     * @param path
     *            The path.
     * @return The InputStream for the specified path.
     */
    public static InputStream getInputStream(String path)
    {
        try
        {
            // Only IOException is caught: it is logged and null is returned, so callers must check
            // for null.
            return new BufferedInputStream(getEntry(path).openStream());
        }
        catch (IOException ex)
        {
            logException(ex);
        }
        return null;
    }

    /**
     * Logging the specified exception.
     *
     * @param exception
     *            The exception that need logged.
     */
    public static void logException(Exception exception)
    {
        // Relies on getDefault(), so logging only works while the plug-in is active.
        getDefault().getLog().log(new Status(IStatus.ERROR, PORTPLUGIN_ID, exception.getMessage(), exception));
    }

    /**
     * @param <T>
     *            The class.
     * @param classId
     *            The class ID at runtime.
     * @return The service of ref.
     */
    public <T> T getService(Class<T> classId)
    {
        // Uses the static context, so this requires an active bundle.
        ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }
}
