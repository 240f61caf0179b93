/*
 * Gives access to this plug-in's bundle and writes exceptions to its platform log.
 */
package com.velrator.smc.toolchain.iccrl78;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class ICCRL78Utility {
    private ICCRL78Utility() {

    }

    private static final String PLUGINID = "com.velrator.smc.toolchain.iccrl78";

    public static Bundle getBundle() {
        return Platform.getBundle(PLUGINID);
    }

    public static void logException(Exception e) {
        // Logs at ERROR level with the message and the exception itself, so the stack trace is
        // kept.
        Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
    }

}
