/*
 * Bundle activator for the POE plugin. start and stop set and clear the static instance and bundle
 * context, which the static helpers for bundle entries, streams and error logging all rely on, so
 * these helpers work only while the bundle is active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class POEPlugin extends Plugin {

    // The shared instance
    private static POEPlugin plugin;

    /**
     * Null before start and after stop; getEntry and getInputStream fail outside that window.
     */
    private static BundleContext context;

    /**
     * 
     * The constructor
     * 
     */
    public POEPlugin() {
    }

    /**
     * 
     * Returns the shared instance
     * 
     * @return plugin
     * 
     */
    public static POEPlugin getDefault() {

        return plugin;
    }

    /**
     * @return the bundle context
     */
    static BundleContext getContext() {

        return context;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(final BundleContext bundleContext) throws Exception {

        // Both statics are set here so the helpers can be called once the bundle starts.
        POEPlugin.plugin = this;
        POEPlugin.context = bundleContext;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(final BundleContext bundleContext) throws Exception {

        // Cleared on stop so the bundle context is not used after shutdown.
        POEPlugin.context = null;
        POEPlugin.plugin = null;
    }

    public static URL getEntry(final String path) {

        // Looks up paths in the bundle's own entries; a missing path returns null.
        return getContext().getBundle().getEntry(path);
    }

    public static InputStream getInputStream(final String path) {

        try {
            // The caller owns the returned buffered stream and must close it.
            return new BufferedInputStream(getEntry(path).openStream());
        } catch (IOException e) {
            logException(e);
        }
        // Reached only after an I/O error was logged, so callers must handle null.
        return null;
    }

    public static void logException(Exception e) {

        // Logs at error level under the POE bundle's id, with the exception attached for its stack
        // trace.
        getDefault().getLog().log(
                new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.poe", e.getMessage(), e));
    }
}
