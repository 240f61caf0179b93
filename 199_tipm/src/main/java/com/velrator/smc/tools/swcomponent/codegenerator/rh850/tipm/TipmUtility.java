/*
 * Static helpers for this plug-in's OSGi bundle: getBundle looks it up by PLUGINID, and
 * logException records an exception as an ERROR status in that bundle's log.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * TPWM plug-in utility: bundle access and exception logging.
 * 
 *
 */
public class TipmUtility {
    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm"; //$NON-NLS-1$

    /**
     * Private, so the class is used only through its static members.
     */
    private TipmUtility() {
    }

    public static Bundle getBundle() {
        return Platform.getBundle(PLUGINID);
    }
    
    public static void logException(Exception e) {
        Platform.getLog(TipmUtility.getBundle()).log(new Status(Status.ERROR, PLUGINID, e.getMessage(), e));
    }
	
}
