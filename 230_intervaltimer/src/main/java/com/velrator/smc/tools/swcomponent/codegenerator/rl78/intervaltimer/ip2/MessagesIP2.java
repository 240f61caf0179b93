/*
 * Eclipse NLS message holder: the static initializer fills each public static String field from
 * the bundle entry whose key matches the field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import org.eclipse.osgi.util.NLS;

public class MessagesIP2 extends NLS {
    /**
     * Base name of the properties bundle; it must match the bundle's package path.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.messages";//$NON-NLS-1$

    public static String filterName;
    public static String filter8BitCount;
    public static String filter16BitCount;

    public static String grpModeSetting;
    public static String grpPrescalerSetting;
    public static String grpIntervalTimerSetting;
    public static String grpInterruptSetting;
    public static String lblClockActualValue;
    public static String lblActualValue;
    public static String unit;

    public static String intervalValueH;

    public static String fCLK15;
    
    public static String textClockSrcGrp;
	
	public static String textTimerValueGrp;
	
	public static String textItemELC;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP2.class);
    }

    /**
     * Only static fields are used, so no instances are needed.
     */
    private MessagesIP2() {
    }
}
