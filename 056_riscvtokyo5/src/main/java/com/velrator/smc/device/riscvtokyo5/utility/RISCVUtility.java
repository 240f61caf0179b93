package com.velrator.smc.device.riscvtokyo5.utility;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public final class RISCVUtility {
    public static final String PLUGIN_ID = "com.velrator.smc.device.riscvtokyo5"; //$NON-NLS-1$
    
    private RISCVUtility() {
    }
    
    private static Bundle fBundle;
    
    /**
     * Get the bundle of the plug-in.
     */
    public static Bundle getBundle() {
        // A null lookup result is not cached, so the lookup is repeated on each call until the
        // bundle is found.
        if (fBundle == null) {
            fBundle = Platform.getBundle(PLUGIN_ID);
        }
        return fBundle;
    }
    
    /**
     * Returns the bundle context.
     * 
     * @return the bundle context
     */
    public static BundleContext getBundleContext() {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getBundleContext();
    }

    
    /**
     * Get the log of the plug-in.
     */
    private static ILog getLog() {
        // Returns null when the bundle cannot be found, which logException() treats as no log.
        Bundle bdl = getBundle();
        if (bdl != null) {
            return Platform.getLog(bdl);
        }
        return null;
    }

    /**
     * Log the exception into the log file.
     * 
     * @param message
     * @param ex
     */
    public static void logException(String message, Exception ex) {
        // If the bundle is unavailable there is no log, and the message and exception are dropped
        // without any output.
        ILog log = getLog();
        if (log != null) {
            log.log(new Status(Status.ERROR, PLUGIN_ID, message, ex));
        }
    }

    public static void ignoreException() {}
}
