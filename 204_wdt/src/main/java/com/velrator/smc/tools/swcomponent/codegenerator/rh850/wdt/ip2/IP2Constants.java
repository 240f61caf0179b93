package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2;

/**
 * This class is to manage all constants.
 */
public final class IP2Constants {
    /**
     * The WDT item set id.
     */
    public static final String IP2_SETTING_WDT = 
                                "com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2";
    
    /**
     * The WDT resource id.
     */
    public static final String ID_WDT = "WDT";
    /**
     * The WDT name.
     */
    public static final String NAME_WDT = "WDT";
    /**
     * The WDT type id.
     */
    public static final String TYPE_WDT = "WDT";
    /**
     * The HEX head.
     */
    public static final String HEX_HEADER = "0x";
    /**
     * The HEX start index.
     */
    public static final int HEX_START_INDEX = 2;
    /**
     * The HEX Radix.
     */
    public static final int HEX_RADIX = 16;
    /**
     * The operation mode option id.
     */
    public static final String OPTION_OPERATIONMODE = "OperationMode";
    /**
     * The default mode item id.
     */
    public static final String ITEM_DEFAULTMODE = "DefaultMode";
    /**
     * The software standby mode item id.
     */
    public static final String ITEM_SOFTWAREMODE = "SoftwareMode";
    /**
     * The error setting option id.
     */
    public static final String OPTION_ERRORSETTING = "ErrorSetting";
    /**
     * The NMI mode item id.
     */
    public static final String ITEM_NMIMODE = "NMIMode";
    /**
     * The reset mode item id.
     */
    public static final String ITEM_RESETMODE = "ResetMode";
    /**
     * The overflow setting option id.
     */
    public static final String OPTION_OVERFLOWSETTING = "OverflowSetting";
    /**
     * The windows mode option id.
     */
    public static final String OPTION_WINDOWS_OPEN_MODE = "WinOpenMode";
    /**
     * The GUI item id.
     */
    public static final String ITEM_INT_SELECT_OPEN_MODE = "WDTBnWS[1:0]";
    /**
     * The GUI item id.
     */
    public static final String ITEM_INT_INPUT_OPEN_MODE = "WDTBnWOST";
    /**
     * The windows period option id.
     */
    public static final String OPTION_WINDOWS_OPEN_PERIOD = "WinOpenSetting";
    /**
     * The windows start count option id.
     */
    public static final String OPTION_WINDOWS_OPEN_START = "WinOpenStartCount";
    /**
     * The item id of windows start count.
     */
    public static final String ITEM_WINDOWS_OPEN_START = "WinOpenStartCountValue";
    /**
     * The int output timing option id.
     */
    public static final String OPTION_INT_OUTPUT_TIMING = "IntOutputTiming";
    /**
     * The int output timing item id.
     */
    public static final String ITEM_INT_OUTPUT_TIMING = "IntOutputTimingValue";
    
    /**
     * The int select option id.
     */
    public static final String OPTION_INTSELECT = "INTSelect";
    /**
     * The int enable item id.
     */
    public static final String ITEM_INTENABLE = "INTEnable";
    /**
     * The int disable item id.
     */
    public static final String ITEM_INTDISABLE = "INTDisable";
    /**
     * The int priority option id.
     */
    public static final String OPTION_INTPRIORITY = "INTPriority";
    
    /**
     * The WDTCLK input socket ID.
     */
    public static final String INPUTSOCKET_WDTCLK = "WDTnCLK";
    
    /**
     * Constructor
     */   
    private IP2Constants() {
        // Throwing also stops instantiation through reflection. HEX_HEADER must stay lower-case
        // because calculateInput lower-cases the input before matching it. HEX_START_INDEX must
        // equal that prefix's length, or the substring would keep or drop digits. ID_WDT, NAME_WDT
        // and TYPE_WDT share the same text but serve different ids, so changing one does not
        // change the others.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
