/*
 * Bundle activator for the key code generator. start and stop keep the running instance and its
 * BundleContext in static fields, so static helpers can reach the bundle without an instance.
 * getEntry resolves template paths inside the bundle, logException writes an error status to the
 * plugin log, and getService fetches an OSGi service through the stored context. All of these rely
 * on start having run, because stop sets both fields back to null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class KeyPlugin extends Plugin
{
    public static final String       KEYPLUGIN_ID   = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.key";
    private static BundleContext     context;
    private static KeyPlugin                  plugin;

    public void start(BundleContext context) throws Exception
    {
        super.start(context);
        setPlugin(this);
        setContext(context);
    }

    public void stop(BundleContext context) throws Exception
    {
        super.stop(context);
        setPlugin(null);
        setContext(null);
    }

    private static BundleContext getContext()
    {
        return context;
    }

    private static void setContext(BundleContext context)
    {
        KeyPlugin.context = context;
    }

    public static KeyPlugin getDefault()
    {
        return plugin;
    }

    private static void setPlugin(KeyPlugin plugin)
    {
        KeyPlugin.plugin = plugin;
    }

    public static URL getEntry(String path)
    {
        return getContext().getBundle().getEntry(path);
    }

    /**
     * Logs at ERROR level under KEYPLUGIN_ID, with the exception's message as the status text and
     * the exception kept for its stack trace.
     */
    public static void logException(Exception e)
    {
        getDefault().getLog().log(new Status(IStatus.ERROR, KEYPLUGIN_ID, e.getMessage(), e));
    }

    public <T> T getService(Class<T> classId)
    {
        ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }
}
