/*
 * Keeps the running plug-in instance and its OSGi bundle context in static fields so other classes
 * can reach them without holding a reference. start stores both after the superclass has started,
 * and stop clears them before the superclass stops. getEntry resolves a path inside the bundle,
 * logException records an error status under PLUGIN_ID, and getService looks up an OSGi service by
 * its class. These static helpers read the stored fields, so they need start to have run and stop
 * not to have run yet.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class ClockDividerPlugin extends Plugin {

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider";

    private static BundleContext context;

    private static ClockDividerPlugin plugin;

    public void start(BundleContext bundleContext) throws Exception {
        super.start(bundleContext);
        setPlugin(this);
        setContext(bundleContext);
    }

    public void stop(BundleContext bundleContext) throws Exception {
        setPlugin(null);
        setContext(null);
        super.stop(bundleContext);
    }

    private static BundleContext getContext() {
        return context;
    }

    private static void setContext(BundleContext context) {
        ClockDividerPlugin.context = context;
    }

    private static void setPlugin(ClockDividerPlugin plugin) {
        ClockDividerPlugin.plugin = plugin;
    }

    public static ClockDividerPlugin getDefault() {
        return plugin;
    }

    public static URL getEntry(String path) {
        return getContext().getBundle().getEntry(path);
    }

    public static void logException(Exception e) {
        getDefault().getLog()
                .log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
    }

    /**
     * Gets a service reference for classId from the stored context, then returns the service
     * object behind that reference.
     */
    public static <T> T getService(Class<T> classId) {
        ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }
}
