/*
 * Holds localized UI texts for the PWM settings. When the class loads, the static block has NLS
 * fill each public static String field from the properties bundle key of the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.messages";
    private Messages() {
    }
    static {
        NLS.initializeMessages(BUNDLE_NAME,Messages.class);
    }    
    /**
     * Field names are the bundle keys, so renaming a field also needs the matching key renamed in
     * the bundle.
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
    public static String messagesSlave;
    public static String textgrpPwmSetting;
    public static String tabmaster;
    public static String tabslave;
	public static String slaveDutyUnit;
	public static String textlblslavechannel;
	public static String lblmessagestext;
	public static String pleasecyclevalue;
}
