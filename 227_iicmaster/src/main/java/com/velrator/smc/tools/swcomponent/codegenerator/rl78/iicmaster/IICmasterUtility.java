/*
 * Static helpers that look up this plug-in's OSGi bundle by its fixed identifier and write
 * exceptions to that bundle's platform log; the private constructor keeps the class from being
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class IICmasterUtility {
    
    private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster";
    
    private IICmasterUtility() {
        
    }
    
    public static Bundle getBundle() {
        return Platform.getBundle(PLUGINID);
    }
    
    /**
     * Logs at ERROR severity with the exception's message and the exception itself attached, so
     * the stack trace is kept in the log.
     */
    public static void logException(Exception e) {
        Platform.getLog(getBundle()).log(
                new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
    }
}
