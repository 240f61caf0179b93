/*
 * Static state and helpers for the bundle: start stores the plugin instance and bundle context in
 * static fields, and stop clears them. getEntry, getInputStream and logException therefore work
 * only while the bundle is started. Outside that window getContext or getDefault returns null, and
 * the helpers throw NullPointerException. getEntry resolves a bundle-relative path, getInputStream
 * wraps that entry in a buffered stream, and logException reports errors to the plugin log.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class InputIntervalPlugin extends Plugin {

    //The shared instance
    private static InputIntervalPlugin plugin;

    private static BundleContext context;

    /**
     * Used as the plugin identifier in every Status that logException writes.
     */
    public final static String PLUGIN_ID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer";

    private static InputIntervalPlugin getDefault() {
        return plugin;
    }

    private static void setPlugin(InputIntervalPlugin plugin) {
        InputIntervalPlugin.plugin = plugin;
    }

    private static void setContext(BundleContext context) {
        InputIntervalPlugin.context = context;
    }

    public static BundleContext getContext() {
        return context;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) throws Exception {
        setPlugin(this);
        setContext(context);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context) throws Exception {
        setPlugin(null);
        setContext(null);
    }

    /**
     * Bundle.getEntry returns null when the bundle has no entry at the given path.
     */
    public static URL getEntry(String path) {
        return getContext().getBundle().getEntry(path);
    }

    /**
     * On IOException the error is logged and null is returned, so callers must check for null.
     */
    public static InputStream getInputStream(String path) {
        try {
            return new BufferedInputStream(getEntry(path).openStream());
        } catch (IOException e) {
            logException(e);
            return null;
        }
    }

    public static void logException(Exception e) {
        getDefault().getLog().log(
                new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
    }
}
