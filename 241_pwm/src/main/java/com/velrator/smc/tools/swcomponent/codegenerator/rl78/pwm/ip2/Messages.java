/*
 * Exposes the localized UI and message texts for the IP2 PWM settings as static string fields,
 * filled from a properties bundle when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * Message text for the IP2.
 *
 */
public class Messages extends NLS {
    /* String resource bundle name. */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.messages"; //$NON-NLS-1$

    /**
     * Each field name is the key looked up in the bundle, so renaming a field means renaming its
     * key in the messages properties file too.
     */
    public static String textgrpPres;
    public static String textlblClkActual;
    public static String textgrpMasterSelect;
    public static String textgrpInterrupt;
    public static String textlblActualvalue;
    public static String textlblActualvalueslave;
    public static String textgrpSlaveSelect;
    public static String textgrpmastercycle;
    public static String textgrpslaveduty;
    public static String textgrpslaveout;
    /**
     * SlaveItemIssueChecker uses this as the channel label of the issue raised when no slave
     * channel is enabled.
     */
    public static String messagesSlave;
    public static String textgrpPwmSetting;
    public static String tabmaster;
    public static String tabslave;
    public static String slaveDutyUnit;
    public static String textlblslavechannel;

    public static String lblmessagestext;

    public static String pleasecyclevalue;
    public static String lblSlwMdPin;
    public static String PWM3Name;
    public static String EXTPWMName;
    public static String PWMName;
    public static String filterName;
    static {
        // Initialization must be after declaration.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);

    }

    /**
     * private constructor for the Messages class.
     *
     */
    private Messages() {
    }
}
