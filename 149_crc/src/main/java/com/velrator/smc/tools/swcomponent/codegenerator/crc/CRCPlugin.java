/*
 * Holds the running plugin instance and its OSGi bundle context in static fields, set by start and
 * cleared by stop, so getDefault and getContext return null outside that window. The static
 * helpers build on them: getEntry and getInputStream read resources from this bundle, and
 * logException writes errors to the plugin log.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Plugin for CRC allocatable component.
 */
public class CRCPlugin extends Plugin {

    private static CRCPlugin plugin;

    private static BundleContext context;

    public static CRCPlugin getDefault() {
        return plugin;
    }

    private static void setPlugin(CRCPlugin plugin) {
        CRCPlugin.plugin = plugin;
    }

    private static void setContext(BundleContext context) {
        CRCPlugin.context = context;
    }

    public static BundleContext getContext() {
        return context;
    }

    public void start(BundleContext bundleContext) throws Exception {
        setPlugin(this);
        setContext(bundleContext);
    }

    public void stop(BundleContext bundleContext) throws Exception {
        setPlugin(null);
        setContext(null);
    }

    public static URL getEntry(String path) {
        return getContext().getBundle().getEntry(path);
    }

    public static InputStream getInputStream(String path) {
        try {
            return new BufferedInputStream(getEntry(path).openStream());
        } catch (IOException e) {
            // A read failure is logged and turns into a null result, so callers must check for
            // null instead of catching an exception.
            logException(e);
            return null;
        }
    }

    /**
     * Needs a started plugin, because getDefault supplies the log; the status carries the
     * exception's message and the exception itself.
     */
    public static void logException(Exception e) {
        getDefault().getLog().log(
                new Status(IStatus.ERROR, Constants.PLUGIN_ID, e.getMessage(), e));
    }
}
