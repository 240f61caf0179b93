/*
 * Holds the UI strings for this measurement panel, which NLS fills once at class load from the
 * messages bundle by giving each public static field the value whose key matches its name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3;

import org.eclipse.osgi.util.NLS;

/**
 * RL78 Architecture IP3 Messages helper class.
 */
public class MessagesIP3 extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.messages";
    private MessagesIP3() {
    }

    static {
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP3.class);
    }

    public static String grpPrescalerSetting;
    public static String grpInputSetting;
    public static String grpMeasureSetting;
    public static String grpInterruptSetting;

    public static String lblPromptInfo;
    public static String lblSetInfo;
    public static String lblTimnFixedInfo;

    /** Strings used to calculate widths */
    public static String measureLevel;
    /**
     * The composite measures this string, not a real combo entry, to size its combos.
     */
    public static String highLevel;
}
