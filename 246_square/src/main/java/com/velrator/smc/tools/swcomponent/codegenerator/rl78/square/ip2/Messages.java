package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * the class of IP-2 Square messages
 */
public class Messages extends NLS {
    /**
     * bundle name
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.messages"; //$NON-NLS-1$

    /**
     * Group - Prescaler setting
     */
    public static String grpPrescalerSetting;

    /**
     * Group - Square wave setting
     */
    public static String grpSquareWidthSetting;

    /**
     * Group - Output setting
     */
    public static String grpOutputSetting;

    /**
     * Group - Interrupt
     */
    public static String grpInterruptSetting;

    /**
     * Input socket - label of measured actual value
     */
    public static String lblClockActualValue;

    /**
     * Input socket - label of calculated actual value
     */
    public static String lblActualValue;

    /**
     * Option - unit
     */
    public static String unit;

    /**
     * ClockSource - clock source
     */
    public static String operationClock;

    /**
     * ClockSource - fCLK
     */
    public static String fCLK15;

    /**
     * SlowModeMessage
     */
    public static String slowmodemes;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * constructor
     */
    private Messages() {
    }
}
