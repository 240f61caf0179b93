package com.velrator.smc.tools.clocks.riscv.e2studio;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class RISCVClockUtility {
    // The plug-in ID
    public static final String PLUGIN_ID = "com.velrator.smc.tools.clocks.riscv.e2studio"; //$NON-NLS-1$

    /**
     * Return bundle instance
     * 
     * @return instance of bundle
     */
    public static Bundle getBundle() {
        return FrameworkUtil.getBundle(RISCVClockUtility.class);
    }

    /**
     * Only static members; the private constructor prevents instances.
     */
    private RISCVClockUtility() {
    }

    private static ILog getLog() {
        return Platform.getLog(RISCVClockUtility.class);
    }

    /**
     * Logs the specified message and exception as an error.
     * 
     * @param message the message to log
     * @param e the exception to log
     */
    public static void logException(String message, Exception e) {
        ILog log = getLog();
        // When no log is available, the message and exception are dropped without any output.
        if (log != null) {
            IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, message, e);
            log.log(status);
        }
    }
}
