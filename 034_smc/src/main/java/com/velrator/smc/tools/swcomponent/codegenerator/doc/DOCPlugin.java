package com.velrator.smc.tools.swcomponent.codegenerator.doc;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Plugin class for DOC.
 * 
 */
public class DOCPlugin extends Plugin {

    static BundleContext getContext() {
        return context;
    }

    /** The shared instance. */
    private static DOCPlugin plugin;

    // The plug-in ID
    public static final String DOCPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.doc";

    /**
     * Returns the shared instance.
     */
    private static DOCPlugin getDefault() {
        return plugin;
    }

    /**
     * Sets the shared instance.
     */
    private static void setPlugin(DOCPlugin plugin) {
        DOCPlugin.plugin = plugin;
    }

    /**
     * Sets the plug-ins bundle context.
     *
     */
    private static void setContext(BundleContext context) {
        DOCPlugin.context = context;
    }

    /** The plug-ins bundle context. */
    private static BundleContext context;

    /**
     * Stores this instance and the context statically; getEntry, getInputStream and logException
     * all read them.
     */
    public void start(BundleContext context) throws Exception {
        super.start(context);
        setPlugin(this);
        setContext(context);
    }

    /**
     * After stop, getEntry and logException throw NullPointerException because both statics are
     * null.
     */
    public void stop(BundleContext context) throws Exception {
        setPlugin(null);
        setContext(null);
        super.stop(context);
    }

    /**
     * Returns the URL of the given entry.
     */
    public static URL getEntry(String path) {
        return getContext().getBundle().getEntry(path);
    }

    /**
     * Returns the InputStream of the given entry.
     */
    public static InputStream getInputStream(String path) {
        // Returns null after logging an IOException, so callers must check for null. The caller
        // also owns and closes the returned stream.
        try {
            URL url = getEntry(path);
            if (url == null) {
                return null;
            }
            return new BufferedInputStream(url.openStream());
        }
        catch (IOException e) {
            logException(e);
            return null;
        }
    }

    /**
     * Add exception information to log file.
     * 
     * @param exception the exception in the plugin.
     */
    public static void logException(Exception exception) {
        DOCPlugin instance = getDefault();
        // Logs under DOCPLUGIN_ID with ERROR severity and keeps the exception as the cause.
        instance.getLog()
                .log(new Status(IStatus.ERROR, DOCPLUGIN_ID, exception.getMessage(), exception));
    }
}
