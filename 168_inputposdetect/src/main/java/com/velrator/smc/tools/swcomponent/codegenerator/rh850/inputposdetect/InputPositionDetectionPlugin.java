package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect;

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
 * Bundle activator. It keeps the running instance and its bundle context in static fields, which
 * are valid only between start and stop.
 */
public class InputPositionDetectionPlugin extends Plugin {

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection"; //$NON-NLS-1$

    // The shared instance
    private static InputPositionDetectionPlugin plugin;

    // Bundle's context.
    private static BundleContext context;

    /**
     * Set plugin object.
     * @param plugin
     *            plugin object.
     */
    private static void setPlugin(InputPositionDetectionPlugin plugin) {

        InputPositionDetectionPlugin.plugin = plugin;
    }

    /**
     * Set bundle context.
     * @param context
     *            bundle context.
     */
    private static void setContext(BundleContext context) {

        InputPositionDetectionPlugin.context = context;
    }

    /**
     * Get bundle context.
     * @return the bundle context
     */
    public static BundleContext getContext() {

        return context;
    }

    @Override
    public void start(BundleContext bundleContext) throws Exception {

        super.start(bundleContext);
        // The instance and context are published only after the superclass start returns. If it
        // throws, both stay unset.
        setPlugin(this);
        setContext(bundleContext);
    }

    @Override
    public void stop(BundleContext bundleContext) throws Exception {

        super.stop(bundleContext);
        // After stop, getDefault and getContext return null, and every static helper here that
        // uses them will fail.
        setPlugin(null);
        setContext(null);
    }

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static InputPositionDetectionPlugin getDefault() {

        return plugin;
    }

    /**
     * Get url for resource.
     * @param filePath
     *            file path.
     * @return url.
     */
    public static URL getEntry(String filePath) {

        // Needs a started bundle. The returned URL is null when the path is not inside the bundle.
        return getContext().getBundle().getEntry(filePath);
    }

    /**
     * Get input stream from a file.
     * @param filePath
     *            file path
     * @return inputstream
     */
    public static InputStream getInputStream(String filePath) {

        try {
            // Only IOException is caught. On that failure the error is logged and null is
            // returned. The caller owns the stream and must close it.
            return new BufferedInputStream(getEntry(filePath).openStream());
        }
        catch (IOException ex) {
            InputPositionDetectionPlugin.logException(ex);
            return null;
        }
    }

    public static void logException(Exception exception) {

        // Needs the plugin to be started, because getDefault supplies the log.
        getDefault().getLog().log(
            new Status(IStatus.ERROR, PLUGIN_ID, exception.getMessage(), exception));
    }

    public static <T> T getService(Class<T> classId) {

        // Reads the static context directly, so it works only while the bundle is started.
        ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }

}
