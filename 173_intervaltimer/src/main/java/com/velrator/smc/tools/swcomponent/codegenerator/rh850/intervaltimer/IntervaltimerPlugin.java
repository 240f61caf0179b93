/*
 * Eclipse plug-in activator that stores its own instance and its OSGi bundle context in static
 * fields when the framework starts it, and clears both when it stops, so static helpers can reach
 * them without holding a reference. getEntry resolves a bundle-relative path to a URL through the
 * stored context. logException writes an ERROR status carrying the exception to this plug-in's
 * log. Both helpers need start to have run and stop not yet to have run, because the fields are
 * null before and after.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class IntervaltimerPlugin extends Plugin
{
    // The plug-in ID
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer"; //$NON-NLS-1$

    // The shared instance
    private static IntervaltimerPlugin plugin;

    // a Context
    private static BundleContext context;

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    private static IntervaltimerPlugin getDefault()
    {
        return plugin;
    }

    private static void setPlugin(IntervaltimerPlugin plugin)
    {
        IntervaltimerPlugin.plugin = plugin;
    }

    private static void setContext(BundleContext plugin)
    {
        IntervaltimerPlugin.context = plugin;
    }

    public static BundleContext getContext()
    {
        return context;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) throws Exception
    {
        setPlugin(this);
        setContext(context);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context) throws Exception
    {
        setPlugin(null);
        setContext(null);
    }

    public static URL getEntry(String name)
    {
        // Bundle.getEntry returns null when the bundle has no entry at that path; the timer
        // classes use this to locate their C template files.
        return getContext().getBundle().getEntry(name);
    }

    public static void logException(Exception ex)
    {
        getDefault().getLog().log(
                new Status(IStatus.ERROR, PLUGIN_ID, ex.getMessage(), ex));
    }
}
