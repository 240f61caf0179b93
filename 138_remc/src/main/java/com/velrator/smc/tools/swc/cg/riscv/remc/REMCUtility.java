package com.velrator.smc.tools.swc.cg.riscv.remc;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * <b>REMCUtility</b> defines utility methods for REMC.
 */
public class REMCUtility {
    
    /**
     * The plug-in ID should match the one defined in the <code>MANIFEST.MF</code>
     */
    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.remc"; //$NON-NLS-1$
    
    private REMCUtility() {
    }

    /**
     * Retrieves the OSGI bundle of this plug-in.
     * 
     * @return found bundle or null
     */
    public static Bundle getBundle() {
        // Returns null when no bundle with PLUGINID is installed, and logException passes that
        // result on to Platform.getLog.
        return Platform.getBundle(PLUGINID);
    }

    /**
     * Logs an exception with the error level.
     * 
     * @param e exception
     */
    public static void logException(Exception e) {
        // The exception's message becomes the status text, and the exception is attached so its
        // stack trace is logged at ERROR level.
        Platform.getLog(getBundle()).log(
                new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
    }
}
