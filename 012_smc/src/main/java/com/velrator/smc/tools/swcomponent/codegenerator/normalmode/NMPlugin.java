package com.velrator.smc.tools.swcomponent.codegenerator.normalmode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class NMPlugin extends Plugin {

    /**
     * Set in start and cleared in stop, so the static accessors work only while the bundle is
     * active.
     */
    private static BundleContext context;
    /** The shared instance. */
    private static NMPlugin plugin;

    /**
     * @return the Plugin
     */
    private static NMPlugin getDefault() {
        return plugin;
    }
    
    private static void setPlugin(NMPlugin plugin) {
        NMPlugin.plugin = plugin;
    }
    
    private static void setContext(BundleContext context) {
        NMPlugin.context = context;
    }
    
    /**
     * @return the BundleContext
     */
    public static BundleContext getContext() {
        return context;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext bundleContext) throws Exception {
        setPlugin(this);
        setContext(bundleContext);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext bundleContext) throws Exception {
        // Both references are cleared so nothing keeps the stopped plug-in instance or its
        // context.
        setPlugin(null);
        setContext(null);    
    }

    /**
     * Get access to the resource.
     * @param path the path of the entry in the bundle
     * @return the URL of the entry
     */
    public static URL getEntry(String path) {
        // Callable only between start and stop, while the context is set.
        return getContext().getBundle().getEntry(path);
    }

    public static InputStream getInputStream(String path) {
        try {
            // The caller owns the returned stream and must close it; null means the entry could
            // not be opened and the IOException was logged.
            URL url = getEntry(path);
            if (url == null) {
                throw new IOException("Entry not found: " + path); //$NON-NLS-1$
            }
            return new BufferedInputStream(url.openStream());
        } catch (IOException e) {
            logException(e);
        }
        return null;
    }

    public static void logException(Exception e) {
        // Logs at ERROR under this bundle's id, keeping the exception as the cause.
        getDefault().getLog().log(
                new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.normalmode", e.getMessage(), e)); //$NON-NLS-1$
    }


}
