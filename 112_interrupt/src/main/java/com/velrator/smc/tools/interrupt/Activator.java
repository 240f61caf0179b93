package com.velrator.smc.tools.interrupt;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "com.velrator.smc.tools.interrupt.rh850"; //$NON-NLS-1$

    private static BundleContext context;

    // The shared instance
    private static Activator instance = null;

    public static BundleContext getContext() {
        return context;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext bundleContext) throws Exception {
        super.start(bundleContext);
        // getDefault returns null until this runs.
        instance = this;
        context = bundleContext;

    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext bundleContext) throws Exception {
        // Only the context is cleared, so getDefault keeps returning this instance after stop.
        context = null;
        super.stop(bundleContext);
    }

    /**
     * Returns an image descriptor for the image file at the given plug-in relative path.
     * 
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path) {
        return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }

    public static Activator getDefault() {
        return instance;
    }

    /**
     * Log tool exception
     * 
     * @param e The exception we want to log
     */
    public static void logException(Exception e) {
        if (getDefault() != null) {
            // Only the message is recorded, not the exception. Nothing is logged before the
            // plug-in starts.
            getDefault().getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage()));
        }
    }

    /**
     * Log String
     * 
     * @param msg
     * @param e
     */
    public static void logException(String msg, Exception e) {
        if (getDefault() != null) {
            // Only msg is stored, and e is not attached.
            getDefault().getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, msg));
        }
    }

    public static void log(String msg) {
        // Unlike logException, this assumes start has already set the shared instance.
        getDefault().getLog().log(new Status(IStatus.INFO, PLUGIN_ID, msg));
    }

}
