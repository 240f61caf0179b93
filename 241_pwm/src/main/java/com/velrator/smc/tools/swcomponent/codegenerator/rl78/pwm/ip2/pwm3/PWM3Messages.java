/*
 * Holds the translated labels and error texts for this PWM component. The static block has NLS
 * give each public static String field the bundle entry whose key matches the field name. Renaming
 * a field therefore needs a matching rename of its key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3;

import org.eclipse.osgi.util.NLS;

public class PWM3Messages extends NLS {

    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.messages";

    public static String grpClockSetting;
    public static String grpCounterSetting;
    public static String grpPWMOutSetting;
    public static String grpOutputSetting;
    public static String grpCutoffSetting;
    public static String grpInterruptSetting;
    public static String lblClockActualValue;
    public static String lblActualValue;
    public static String countContinue;
    public static String cutoffSrcINTP0;
    public static String ePWMRangeIssue;
    public static String eActiveBRangeIssue;
    public static String setELC;
    public static String setINTP0;
    public static String messageINTP0;
    public static String messageELC;
    public static String trdClock;
    public static String clockPage;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, PWM3Messages.class);
    }

    /**
     * The class is only used through its static fields, and the private constructor prevents
     * instances.
     */
    private PWM3Messages() {
    }
}
