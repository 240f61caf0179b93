/*
 * Holds the plugin identifier constant; the private constructor prevents instantiation.
 */
package com.velrator.smc.tools.clocks.rh850.e2studio;

public class ClockExtendUtility {
    public static final String PLUGIN_ID = "com.velrator.smc.tools.clocks.rh850.e2studio";

    private ClockExtendUtility() {
    }
}
