package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Plug-in activator. The static instance and context are set in start and cleared in stop, so the
 * static helpers below work only while the bundle is active.
 */
public class PWMPlugin extends Plugin {

    /** The plugin. */
    private static PWMPlugin plugin;

    /** The context. */
    private static BundleContext context;

    // The plug-in ID
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm";

    /**
     * Return the plugin.
     *
     * @return PWMPlugin
     */
    private static PWMPlugin getDefault() {
        return plugin;
    }

    /**
     * Set the plugin.
     *
     * @param plugin
     *            The plugin to set.
     */
    private static void setPlugin(PWMPlugin plugin) {
        PWMPlugin.plugin = plugin;
    }

    /**
     * Set the context.
     *
     * @param context
     *            The context to set.
     */
    private static void setContext(BundleContext context) {
        PWMPlugin.context = context;
    }

    /**
     * Return the context.
     *
     * @return BundleContext
     */
    public static BundleContext getContext() {
        return context;
    }

    /**
     * Method invoked to start the plugin.
     *
     * @param bundleContext
     *            The bundle context.
     */
    public void start(BundleContext bundleContext) throws Exception {
        // The instance is stored before the context. logException reads the instance, while
        // getEntry and getService read the context.
        setPlugin(this);
        setContext(bundleContext);
    }

    /**
     * Method invoked to stop the plugin.
     *
     * @param bundleContext
     *            The bundle context.
     */
    public void stop(BundleContext bundleContext) throws Exception {
        setPlugin(null);
        setContext(null);
    }

    /**
     * Return the URL for the given a bundle-relative path.
     *
     * @param path
     *            The path.
     * @return URL
     */
    public static URL getEntry(String path) {
        // The path is resolved against this bundle's own contents, not through its class loader.
        // If no entry exists, null is returned.
        return getContext().getBundle().getEntry(path);
    }

    /**
     * Log an exception using the plug-in's log file.
     *
     * @param e
     *            The exception to log.
     */
    public static void logException(Exception e) {
        // Logged at ERROR severity under PLUGIN_ID, with the exception attached as well as its
        // message.
        getDefault().getLog()
                .log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
    }

    /**
     * Returns service.
     *
     * @param classId
     *
     */
    public static <T> T getService(Class<T> classId) {
        // When several services are registered for the class, OSGi returns the reference with the
        // highest ranking.
        ServiceReference<T> reference = context.getServiceReference(classId);

        return context.getService(reference);
    }

}
