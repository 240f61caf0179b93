/*
 * Bundle activator for the delay-count code generator: start stores the running instance and its
 * BundleContext in static fields, and stop clears both, so the static helpers work only while the
 * bundle is active. getEntry resolves a path inside this bundle, getInputStream opens that entry
 * buffered, and logException writes an error status to the instance's log; the TAUD generator uses
 * getEntry to find its templates and the calculators use logException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class DelayCountCountPlugin extends Plugin {

    // The shared instance
    private static DelayCountCountPlugin plugin;

    private static BundleContext context;
    

    /**
     * The plug-in ID
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount"; //$NON-NLS-1$

    /**
     * Returns the shared instance.
     */
    private static DelayCountCountPlugin getDefault() {
        return DelayCountCountPlugin.plugin;
    }

    private static void setPlugin(DelayCountCountPlugin aPlugin) {
        DelayCountCountPlugin.plugin = aPlugin;
    }

    private static void setContext(BundleContext aContext) {
        DelayCountCountPlugin.context = aContext;
    }

    public static BundleContext getContext() {
        return context;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext aContext) throws Exception {
        // The instance and context are set only here, so getEntry, getInputStream and logException
        // require start to have run first.
        setPlugin(this);
        setContext(aContext);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext aContext) throws Exception {
        // After stop, getContext and getDefault return null, so the static helpers must not be
        // called once the bundle has stopped.
        setPlugin(null);
        setContext(null);
    }

    public static URL getEntry(String aPath) {
        return getContext().getBundle().getEntry(aPath);
    }

    public static InputStream getInputStream(String aPath) {
        try {
            // The opened stream is returned unclosed, so the caller owns it and must close it; on
            // an IOException the error is logged and null is returned.
            return new BufferedInputStream(getEntry(aPath).openStream());
        } catch (IOException e) {
            logException(e);
        }
        return null;
    }

    public static void logException(Exception e) {
        // Logged with ERROR severity under PLUGIN_ID, using the exception message as the status
        // text and keeping the exception itself.
        getDefault().getLog().log(
                new Status(IStatus.ERROR, DelayCountCountPlugin.PLUGIN_ID, e.getMessage(), e));
    }
}
