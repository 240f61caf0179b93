/*
 * Uses Eclipse NLS to bind the public static String fields to entries in this package's messages
 * bundle. When the class loads, a field whose name matches a key receives that key's text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import org.eclipse.osgi.util.NLS;

public class MessagesIP2 extends NLS {
    /**
     * This base name must match the bundle's location on the classpath; otherwise, the fields are
     * not filled from it.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm.messages"; //$NON-NLS-1$

    /**
     * Field names act as bundle keys, so renaming a field requires renaming its key as well.
     */
    public static String ClockFrequency;
    public static String ActualValue;
    public static String GrpClockSetting;
    public static String GrpCounter;
    public static String GrpCmpOTSetting;
    public static String GrpPwmSetting;
    public static String GrpADTrigSetting;
    public static String GrpCutoff;
    public static String GrpInterrupt;
    public static String GrpSkip;
    public static String INTMessage;
    public static String setINT;
    public static String ELCMessage;
    public static String setELC;
    public static String TimerRDClock;
    public static String Clock;
    public static String ePWMRangeIssue;
    
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP2.class);
    }

    /**
     * A private constructor blocks instantiation, since all texts are read through the static
     * fields.
     */
    private MessagesIP2() {
    }
}
