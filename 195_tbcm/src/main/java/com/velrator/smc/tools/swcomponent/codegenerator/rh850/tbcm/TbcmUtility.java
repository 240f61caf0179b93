package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Tbcm plugin utility class
 */
public class TbcmUtility {

    // Plugin ID
    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm";

    /**
     * Construct function
     */
    private TbcmUtility() {
    }

    /**
     * Returns the plugin bundle.
     */
    public static Bundle getBundle() {
        // Platform.getBundle returns null when no bundle with this ID is installed, so callers get
        // null rather than an exception.
        return Platform.getBundle(PLUGINID);
    }

    /**
     * Log exception
     * 
     * @param e the exception to log
     */
    public static void logException(Exception e) {
        // Logs at error severity under this plugin's ID against its own bundle log; the exception
        // is attached so its stack trace is kept, not only its message.
        Platform.getLog(getBundle()).log(new Status(Status.ERROR, PLUGINID, e.getMessage(), e));
    }
}
