package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * NLS messages class.<br>
 * This class manages all the message strings displayed on the UI(user interface).
 * All the messages are defined in the "messages.properties" file.
 */
public class MessagesIP1 extends NLS {
    /** Resource properties bundle name.*/
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.messages";

    // Filter
    /** Filter */
    public static String filterName;
    /** 8 Bit Filter*/
    public static String filter8BitCount;
    /** 12 Bit Filter*/
    public static String filter12BitCount;
    /** 16 Bit Filter*/
    public static String filter16BitCount;
    /** 16 Bit Filter*/
    public static String filter16BitCapture;
    /** 32 Bit Filter*/
    public static String filter32BitCount;
    
    // Group name
    /** Group Name: Mode Setting*/
    public static String grpModeSetting;
    /** Group Name: Prescaler Setting*/
    public static String grpPrescalerSetting;
    /** Group Name: Interval Timer Setting*/
    public static String grpIntervalTimerSetting;
    /** Group Name: Interrupt Setting*/
    public static String grpInterruptSetting;
    
    /** hertz label*/
    public static String lblClockActualValue;
    /** actual value label */
    public static String lblActualValue;
    
    // Group name
    /** Group Name: Trigger Setting*/
    public static String grpTriggerSetting;
    /** Group Name: 16bit Counter Setting*/
    public static String grp16BitCounterSetting;
    
    /** Prompt Info for  interrupt interval setting conform to ITL data.*/
    public static String lblPromptInfo;
    /** Prompt Info for  interrupt interval setting.*/
    public static String lblSet;
    /** Prompt Info for  interrupt interval setting.*/
    public static String lblUsed;
    
    // Clock setting
    /** fIHP Clock*/
    public static String fIHPClock;
    /** fIMP Clock*/
    public static String fIMPClock;
    /** fMXP Clock*/
    public static String fMXPClock;
    /** fSXPRS Clock*/
    public static String fSXPRSClock;
    /** fSXP Clock*/
    public static String fSXPClock;
    /** clock source of ELC*/
    public static String clockELC;
    /** clock source of ELC RISING*/
    public static String clockELCRising;
    /** label of ELC*/
    public static String lblELC;

    // ITL mode 
    /** label of ITL012 013*/
    public static String lblITLUse;
    
    /** Check the input*/
    public static String pleaseSetUnit;
    /** unit */
    public static String unit;
    /** interval value */
    public static String intervalValueH;
    
    /** fCLK/32768*/
    public static String fCLK15;
    
    /** ITL012_ITL013*/
    public static String itlcmp01;
    /** captureTrigger*/
    public static String captureTrigger;

    /** Filter Tip*/
    public static String filterTip;


    // Load message strings.
    static {
        // NLS assigns each public static non-final String field from the bundle key with the same
        // name. Renaming a field, or making it final, stops it from being filled from the
        // properties file.
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }
    
    /**
     * Constructor for the class.<br>
     * This constructor is used to prevent the class from being 
     * used to create an object.
     */
    private MessagesIP1() {
        
    }
}
