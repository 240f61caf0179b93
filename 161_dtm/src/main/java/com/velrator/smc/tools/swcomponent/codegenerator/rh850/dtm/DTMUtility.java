package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * DTM utility
 */
public class DTMUtility {

    /**
     * Plug-in ID
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm";//$NON-NLS-1$

    /**
     * Get plug-in
     * 
     * @return plug-in bundle
     */
    public static Bundle getBundle() {
        // Looks the bundle up by PLUGIN_ID on every call; Platform returns null when no bundle
        // with that symbolic name is installed.
        return Platform.getBundle(PLUGIN_ID);
    }

    /**
     * Constructor Utility class should have a private constructor
     */
    private DTMUtility() {
        // do nothing
    }

    /**
     * Log exception
     * 
     * @param e exception which need to log
     */
    public static void logException(final Exception e) {
        // Logged at ERROR under this plug-in's ID, with the exception kept as the status cause; e
        // must not be null because getMessage() is called on it.
        Platform.getLog(getBundle()).log(
                new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
    }
}
