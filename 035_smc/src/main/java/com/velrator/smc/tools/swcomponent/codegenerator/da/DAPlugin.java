/*
 * Serves as the OSGi plugin activator for the DA code generator. start stores the running instance
 * and its bundle context in static fields, and stop clears them. The static helpers use those
 * fields to read bundle files, log errors and look up services. So the helpers only work between
 * start and stop; outside that window the stored values are null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class DAPlugin extends Plugin {

    /**
     * Set in start and reset to null in stop; read by getEntry and getService.
     */
    static private BundleContext context;

    static private DAPlugin plugin;

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.da";

    /**
     * The constructor
     */
    public DAPlugin() {
    }

    /**
     * @return the plugin
     */
    public static DAPlugin getDefault() {
        return plugin;
    }

    /**
     * @param plugin the plugin to set
     */
    private static void setPlugin(DAPlugin plugin) {
        DAPlugin.plugin = plugin;
    }

    /**
     * @param context the context to set
     */
    private static void setContext(BundleContext context) {
        DAPlugin.context = context;
    }

    /**
     * @return the context
     */
    public static BundleContext getContext() {
        return context;
    }

    /**
     * super.start runs first, so the plugin is fully started before other code can reach it
     * through getDefault or getContext.
     */
    public void start(BundleContext bundleContext) throws Exception {
        super.start(bundleContext);
        setPlugin(this);
        setContext(bundleContext);
    }

    /**
     * The statics are cleared before super.stop, so static lookups made while the plugin shuts
     * down get null.
     */
    public void stop(BundleContext bundleContext) throws Exception {
        setPlugin(null);
        setContext(null);
        super.stop(bundleContext);
    }

    /**
     * Resolves a path inside this bundle through the stored context, which must be non-null.
     */
    public static URL getEntry(String path) {
        return DAPlugin.getContext().getBundle().getEntry(path);
    }

    /**
     * Returns null when opening the entry throws IOException; that error is logged. The caller
     * owns the returned stream and must close it.
     */
    public static InputStream getInputStream(String path) {
        InputStream is = null;
        try {
            URL entry = getEntry(path);
            is = new BufferedInputStream(entry.openStream());
        } catch (IOException e) {
            logException(e);
        }
        return is;
    }

    /**
     * Records an ERROR status under PLUGIN_ID with the exception's message and cause; getDefault
     * must be non-null.
     */
    public static void logException(Exception e) {
        getDefault().getLog().log(
                new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
    }

    /**
     * Uses the stored bundle context to find the registered reference for the given service type,
     * then returns the service object for it.
     */
    public static <T> T getService(Class<T> classId) {
        ServiceReference<T> reference = context.getServiceReference(classId);
        T service = context.getService(reference);
        return service;
    }
}
