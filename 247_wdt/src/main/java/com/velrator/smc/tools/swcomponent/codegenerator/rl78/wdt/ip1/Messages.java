/*
 * Localised UI strings for the WDT settings. When the class loads, NLS fills each public static
 * String field with the bundle entry whose key equals the field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.messages"; //$NON-NLS-1$

    /**
     * Private, because callers use only the static fields.
     */
    private Messages() {
    }

    public static String operationinHSSmodesetting;
    public static String operationinHSmodesetting;
    public static String enabled;
    public static String stopped;
    public static String overflowtimeset;
    public static String overflowinterrupttimeset;
    public static String overflowtime;
    public static String intervalinterrupttime;
    public static String windowopenperiodsetting;
    public static String windowopenperiod;
    public static String intset;
    public static String enableinterval;
    public static String enableinterval75;
    public static String priority;
    public static String ActualValue;
    public static String low;
    public static String level1;
    public static String level2;
    public static String high;
    public static String bspNote;

    static {
        // Runs once, at class load. BUNDLE_NAME names the messages properties in this package.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
