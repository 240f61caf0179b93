/*
 * Static helpers that look up this UART plug-in's OSGi bundle and write exceptions to that
 * bundle's Eclipse log.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class UartUtility {
    private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart";

    public static Bundle getBundle() {
        return Platform.getBundle(PLUGINID);
    }

    /**
     * Logs at ERROR severity, using the exception's message as the text and attaching the
     * exception for its stack trace.
     */
    public static void logException(Exception e) {
        Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
    }

    private UartUtility() {

    }

}
