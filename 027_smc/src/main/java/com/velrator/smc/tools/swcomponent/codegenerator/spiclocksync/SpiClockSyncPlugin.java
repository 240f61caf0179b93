/*
 * Plugin activator that keeps the running instance and its BundleContext in static fields between
 * start and stop. The static helpers use the context to find bundle entries, open them as streams
 * and log errors. Because of this they work only while the bundle is started.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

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
 * Custom plugin class for SPI/ClockSync
 *
 */
public class SpiClockSyncPlugin extends Plugin {
    /**
     * Null before start and after stop; getEntry, getInputStream and getService all dereference
     * it.
     */
    private static BundleContext context;
    private static SpiClockSyncPlugin plugin;

    /**
     * Returns the singleton instance of the class
     *
     * @return plugin class
     */
    public static SpiClockSyncPlugin getDefault() {
        return plugin;
    }

    private static void setPlugin(SpiClockSyncPlugin plugin) {
        SpiClockSyncPlugin.plugin = plugin;
    }

    private static void setContext(BundleContext context) {
        SpiClockSyncPlugin.context = context;
    }

    public static BundleContext getContext() {
        return context;
    }

    @Override
    public void start(BundleContext bundleContext) throws Exception {
        super.start(bundleContext);
        // Published only after super.start has finished, so getDefault never returns a
        // half-started plugin.
        setPlugin(this);
        setContext(bundleContext);
    }

    @Override
    public void stop(BundleContext bundleContext) throws Exception {
        // Cleared before super.stop, so static callers stop reaching the plugin while it shuts
        // down.
        setPlugin(null);
        setContext(null);
        super.stop(bundleContext);
    }

    public static URL getEntry(String path) {
        // Bundle.getEntry returns null when no entry exists at the path.
        return getContext().getBundle().getEntry(path);
    }

    public static InputStream getInputStream(String path) {
        try {
            URL url = getEntry(path);
            // A missing entry gives null without logging anything.
            if (url == null) {
                return null;
            }
            // The caller owns the returned stream and must close it.
            return new BufferedInputStream(url.openStream());
        } catch (IOException e) {
            // A read failure is logged and also ends in null, so a null result can mean either a
            // missing entry or an unreadable one.
            logException(e);
        }
        return null;
    }

    public static void logException(Exception e) {
        // Logs with ERROR severity under this bundle's identifier, keeping the exception as the
        // cause. This needs getDefault to be non-null, meaning the plugin must be started.
        getDefault().getLog().log(
                new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync", e.getMessage(), e));
    }

    /**
     * Get service instance
     * @param classId Service interface class
     * @param <T> type
     * @return Service instance
     * @see org.osgi.framework.BundleContext#getService(ServiceReference)
     */
    public <T> T getService(Class<T> classId) {
        // Uses the static context, so this only works while the bundle is started.
        ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }
}
