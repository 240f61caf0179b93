/*
 * Keeps the running plugin instance and its OSGi bundle context in static fields, which start sets
 * and stop clears, so static helpers can reach bundle resources and the plugin log. getEntry and
 * getInputStream resolve paths inside the bundle, so they depend on start having run first.
 * logException writes an error status with the exception's message to this plugin's log.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class CMPPlugin extends Plugin {

    private static BundleContext context;
    private static CMPPlugin plugin;

    public static CMPPlugin getDefault() {
        return plugin;
    }

    private static void setPlugin(CMPPlugin plugin) {
        CMPPlugin.plugin = plugin;
    }

    private static void setContext(BundleContext context) {
        CMPPlugin.context = context;
    }

    static BundleContext getContext() {
        return context;
    }

    @Override
    public void start(BundleContext context) throws Exception {
        setPlugin(this);
        setContext(context);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        setPlugin(null);
        setContext(null);
    }

    public static URL getEntry(String path) {
        return getContext().getBundle().getEntry(path);
    }

    public static InputStream getInputStream(String path) {
        try {
            // Wraps the bundle entry's stream in a buffer. On IOException the error is logged and
            // null is returned, so callers must check for null and close any stream they get.
            return new BufferedInputStream(getEntry(path).openStream());
        } catch (IOException e) {
            CMPPlugin.logException(e);
        }
        return null;
    }

    public static void logException(Exception exception) {
        CMPPlugin.getDefault().getLog().log(
                new Status(Status.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.comparator",
                        exception.getMessage(), exception));
    }
}
