package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class SCIPlugin extends Plugin {

    /**
     * context
     * 
     */
    private static BundleContext context;
    /**
     * doc plugin id
     * 
     */
    public final static String DOCPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard";

    /**
     * doc plugin
     * 
     */
    private static SCIPlugin plugin;

    /**
     * This is null before start and after stop.
     */
    public static BundleContext getContext() {
        return context;
    }

    /**
     * return default
     * 
     * @return SCIPlugin
     */
    public static SCIPlugin getDefault() {
        // This is null outside the start–stop span. logException calls getLog on it without a
        // check.
        return plugin;
    }

    /**
     * set plugin
     * 
     * @param plugin
     */
    private static void setPlugin(SCIPlugin plugin) {
        SCIPlugin.plugin = plugin;
    }

    /**
     * set context for doc plugin
     */
    private static void setContext(BundleContext context) {
        SCIPlugin.context = context;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // Both statics are set here and cleared in stop, and every static helper below depends on
        // them.
        setPlugin(this);
        setContext(context);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context) throws Exception {
        setPlugin(null);
        setContext(null);
        super.stop(context);
    }

    /**
     * get Entry
     * 
     * @param path path
     * @return URL
     */
    public static URL getEntry(String path) {
        // This needs a started bundle, because context is null otherwise. Bundle.getEntry returns
        // null when the path is not in the bundle.
        return getContext().getBundle().getEntry(path);
    }

    /**
     * getInputStream
     *
     * @param path
     * @return InputStream
     */
    public static InputStream getInputStream(String path) {
        // An I/O failure is logged and turned into a null return, so callers have to check for
        // null and close the stream they receive.
        try {
            URL url = getEntry(path);
            if (url == null) {
                throw new FileNotFoundException(path);
            }
            return new BufferedInputStream(url.openStream());
        } catch (IOException e) {
            logException(e);
            return null;
        }
    }

    /**
     * Log the given exception, without passing it back to the caller.
     *
     * @param e
     */
    public static void logException(Exception e) {

        // The status message may be null; the exception itself is still attached to the logged
        // status.
        getDefault().getLog()
                .log(new Status(IStatus.ERROR, IPConstants.PLUGIN_ID, e.getMessage(), e));
    }

}
