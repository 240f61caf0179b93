/*
 * Keeps the running plugin instance and its BundleContext in static fields, set by start and
 * cleared by stop. Static helpers use them to resolve bundle resources, log errors to the plugin
 * log and look up OSGi services without holding a plugin reference. Because those helpers read the
 * fields, they work only after start and before stop.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class OnePulseOutputPlugin extends Plugin {

    /**
     * Shared by getEntry and getService; null before start and after stop.
     */
    private static BundleContext context;

    private static OnePulseOutputPlugin plugin;

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput";

    private static OnePulseOutputPlugin getDefault() {
        return plugin;
    }

    private static void setPlugin(OnePulseOutputPlugin plugin) {
        OnePulseOutputPlugin.plugin = plugin;
    }

    private static void setContext(BundleContext context) {
        OnePulseOutputPlugin.context = context;
    }

    public static BundleContext getContext() {
        return context;
    }

    @Override
    public void start(BundleContext bundleContext) throws Exception {
        setPlugin(this);
        setContext(bundleContext);
    }

    @Override
    public void stop(BundleContext bundleContext) throws Exception {
        setPlugin(null);
        setContext(null);
    }

    public static URL getEntry(String path) {
        return getContext().getBundle().getEntry(path);
    }

    /**
     * Wraps the entry's stream in a buffer. On an IOException it logs the error and returns null,
     * so callers must handle a null stream.
     */
    public static InputStream getInputStream(String path) {
        try {
            return new BufferedInputStream(getEntry(path).openStream());
        } catch (IOException e) {
            logException(e);
            return null;
        }
    }

    /**
     * Logs at ERROR severity under PLUGIN_ID with the exception message, keeping the exception as
     * the cause; it needs the instance set in start.
     */
    public static void logException(Exception e) {
        getDefault()
                .getLog()
                .log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
    }

    public static <T> T getService(Class<T> classId) {
        ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }
}
