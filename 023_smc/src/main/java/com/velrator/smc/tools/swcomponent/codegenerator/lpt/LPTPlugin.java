package com.velrator.smc.tools.swcomponent.codegenerator.lpt;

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
 * The activator class controls the plug-in life cycle
 */
public class LPTPlugin extends Plugin {
    /**
     * Both fields are set in start and cleared in stop. The static helpers below work only while
     * the bundle is started.
     */
    private static BundleContext context;
    private static LPTPlugin plugin;

    /**
     * Return the shared instance
     *
     * @return LPTPlugin
     */
    private static LPTPlugin getDefault() {
        return plugin;
    }

    static BundleContext getContext() {
        return context;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext bundleContext) throws Exception {
        plugin = this;
        LPTPlugin.context = bundleContext;

    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext bundleContext) throws Exception {
        LPTPlugin.context = null;
        plugin = null;
    }

    /**
     * @param The entry path of resource
     * @return URL
     */
    public static URL getEntry(String path) {
        // Resolves the path inside this bundle. Bundle.getEntry returns null when no entry exists
        // at that path.
        return getContext().getBundle().getEntry(path);
    }

    /**
     * @param The path of file
     * @return InputStream
     */
    public static InputStream getInputStream(String path) {
        // Returns null after logging when the stream cannot be opened. The caller owns the
        // returned stream and must close it.
        try {
            URL url = getEntry(path);
            if (url == null) {
                throw new IOException("No bundle entry at " + path);
            }
            return new BufferedInputStream(url.openStream());
        } catch (IOException e) {
            logException(e);
        }
        return null;
    }

    /**
     * @param exception
     */
    public static void logException(Exception e) {
        // Logged at ERROR under the plug-in id, with the exception's message and the exception
        // itself.
        getDefault().getLog().log(
                new Status(IStatus.ERROR, IPLPTConstants.PLUGINID, e.getMessage(), e));
    }

    /**
     * Helper method to access Eclipse services for a given service type.
     *
     * @return an object of the requested service
     */
    public static <T> T getService(Class<T> classId) {
        // Reads the bundle context directly, so the bundle must be started.
        ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }
}
