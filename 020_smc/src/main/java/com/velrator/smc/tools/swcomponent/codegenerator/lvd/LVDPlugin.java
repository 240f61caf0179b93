/*
 * OSGi plug-in activator for the LVD bundle. start stores the instance and BundleContext in static
 * fields and stop clears them, so the static helpers work only between those two calls. getEntry
 * and getInputStream resolve paths inside this bundle. logException writes errors to the plug-in's
 * log.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class LVDPlugin extends Plugin {

    /**
     * Shared static state: null before start and again after stop.
     */
    private static BundleContext context;
    private static LVDPlugin plugin;

    /**
     * Return the context that this component was activated.
     *
     * @return The component context.
     */
    static BundleContext getContext() {
        return LVDPlugin.context;
    }

    /**
     * Return the plug-in itself.
     *
     * @return The plug-in itself.
     */
    private static LVDPlugin getDefault() {
        return LVDPlugin.plugin;
    }

    private static void setPlugin(LVDPlugin plugin) {
        LVDPlugin.plugin = plugin;
    }

    private static void setContext(BundleContext context) {
        LVDPlugin.context = context;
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

    /**
     * Needs a started plug-in; with a null context, getContext().getBundle() throws
     * NullPointerException. Bundle.getEntry returns null when the path has no entry.
     */
    public static URL getEntry(String path) {
        return getContext().getBundle().getEntry(path);
    }

    public static InputStream getInputStream(String path) {
        try {
            // Only IOException is caught; it is logged and the method returns null, so callers
            // must handle a null stream.
            return new BufferedInputStream(getEntry(path).openStream());
        } catch (IOException e) {
            logException(e);
            return null;
        }
    }

    public static void logException(Exception e) {
        // Logs at ERROR severity under LVDPLUGIN_ID, using the exception message and attaching the
        // exception; it requires getDefault() to be non-null.
        getDefault().getLog().log(new Status(IStatus.ERROR, LVDConstants.LVDPLUGIN_ID, e.getMessage(), e));
    }

}
