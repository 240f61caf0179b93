/*
 * Static helpers that look up this plug-in's OSGi bundle by its fixed id and write exceptions to
 * that bundle's platform log at error severity.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class TpwmUtility {

    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm";

    private TpwmUtility() {
    }

    /**
     * Return the OSGi bundle of this plug-in.
     * 
     * @return bundle of the plug-in.
     */
    public static Bundle getBundle() {
        return Platform.getBundle(PLUGINID);
    }

    public static void logException(Exception e) {
        // The exception's message becomes the status text and the exception itself is attached, so
        // its stack trace is kept in the log entry.
        Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
    }
}
