/*
 * Holds localized text for the PWM settings screens. A static initializer binds each public static
 * String field to the resource bundle entry whose key equals the field name, so the fields are
 * filled once, when the class first loads. Other classes then read them directly, as
 * SlaveItemIssueChecker does with messagesSlave.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.messages"; //$NON-NLS-1$

    static {
        // Runs before any field can be read. A field name must match its bundle key exactly, so
        // renaming a field means renaming its key as well.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    private Messages() {
    }
    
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
    public static String lblSlwMdPin;

    public static String PWM3Name;
    public static String EXTPWMName;
    public static String PWMName;
    public static String filterName;
    
    public static String txtOutDis;
    public static String txtOtPin;
   
}
