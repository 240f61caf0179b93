/*
 * Holds the running plug-in instance and its OSGi bundle context in static fields, so that static
 * helpers can reach bundle entries, the plug-in log and registered services. start sets both
 * fields and stop clears them. Each static helper therefore relies on being called between those
 * two calls. getInputStream builds on getEntry; when opening fails with an IOException, it hands
 * the error to logException and returns null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class SpiModePlugin extends Plugin {

    /**
     * Shared singleton; it is non-null only between start and stop.
     */
    private static SpiModePlugin plugin=null;
    
    private static BundleContext context = null;
    public static SpiModePlugin getDefault() {
        return plugin;
    }
    private static void setPlugin(SpiModePlugin spiModePlugin) {
       plugin=spiModePlugin;
    }
    private static void setContext(BundleContext context2) {
        context=context2;
        
    }
    public static BundleContext getContext() {
        return context;
    }
    /**
     * Called by the framework when the bundle starts; from here on getDefault and getContext
     * return the live values.
     */
    public void start(BundleContext bundleContext) throws Exception {
        setPlugin(this);
        setContext(bundleContext);
    }
    public void stop(BundleContext bundleContext) throws Exception {
        setPlugin(null);
        setContext(null);

    }
    /**
     * Resolves the path against this bundle's own entries, using the stored context, so start must
     * already have run.
     */
    public static URL getEntry(String path) {
        Bundle bundle = getContext().getBundle();
        return bundle.getEntry(path);
    }
    /**
     * Opens a bundle entry as a buffered stream.
     * 
     * @param path entry path inside the bundle
     * @return the stream, or null if it could not be opened
     */
    public static InputStream getInputStream(String path) {
        try {
            URL url = getEntry(path);
            InputStream in = new BufferedInputStream(url.openStream());
            return in;
        }
        catch(IOException e) {
            // The failure goes to the plug-in log; the caller only sees the null below.
            logException(e);
        }
        return null;
    }
    /**
     * log Exception.
     * 
     * @param e exception
     */
    public static void logException(Exception e) {
        // Logs at ERROR severity under the plug-in's symbolic id, keeping both the message and the
        // exception with its stack.
        getDefault().getLog().log(
            new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.spimode", e.getMessage(), e));
    }

    /**
     * Finds the service reference registered for the given type in the stored context and returns
     * the service object behind it.
     */
    public <T> T getService(Class<T> classId) {
        ServiceReference<T> ref = context.getServiceReference(classId);
        return context.getService(ref);
    }
}
