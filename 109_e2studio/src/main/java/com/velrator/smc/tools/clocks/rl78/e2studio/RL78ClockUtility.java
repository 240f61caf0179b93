package com.velrator.smc.tools.clocks.rl78.e2studio;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * <p>
 * Title: RL78ClockUtility
 * </p>
 * 
 */
public class RL78ClockUtility {

    /**
     * Also the plugin id on logged statuses and the key under which clock data is reported.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.clocks.rl78.e2studio"; // $NON-NLS-1$

    /**
     * Private so this class is only used through its static helpers.
     */
    private RL78ClockUtility() {
        super();
    }

    /**
     * access bundle of this plugin
     * 
     * @return bundle object which has PLUGIN_ID as its symbolic name
     */
    public static Bundle getBundle() {
        return Platform.getBundle(PLUGIN_ID);
    }

    public static void logException(Exception e) {
        Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
    }
}
