/*
 * Static helpers keyed on the plug-in id: getBundle looks up the OSGi bundle by PLUGINID through
 * Platform, and logException writes to that bundle's log, so both rely on PLUGINID matching the
 * bundle's symbolic name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class TssmUtility {
    /**
     * constant for PLUGINID
     */
    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm";

    /**
     * constructor
     */
    private TssmUtility() {

    }

    /**
     * gets plug-in bundle
     * 
     * @return plug-in bundle
     */
    public static Bundle getBundle() {
        return Platform.getBundle(PLUGINID);
    }

    /**
     * log exception
     * 
     * @param exception
     *            exception
     */
    public static void logException(Exception exception) {
        ILog log = Platform.getLog(getBundle());
        // The status has ERROR severity and carries the exception, so its stack trace is kept. A
        // null argument throws at getMessage before anything is logged.
        log.log(new Status(IStatus.ERROR, PLUGINID, exception.getMessage(), exception));
    }
}
