/*
 * Option and item keys for the IP1 WDT settings, plus the setting id and the clock input socket
 * name. Each OPTION_ constant names a setting, and the ITEM_ constants after it are its selectable
 * values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1;

/**
 * Constants Class.
 */
public final class IP1Constants {

    /**
     * Setting id that AbstractWDT returns from getSettingId.
     */
    public static final String IP1WDT                  = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1";
    public static final String OPTION_OPERATIONMODE    = "OperationMode";
    public static final String ITEM_DEFAULTMODE        = "DefaultMode";
    public static final String ITEM_SOFTWAREMODE       = "SoftwareMode";
    public static final String OPTION_OVERFLOWSETTING  = "OverflowSetting";
    public static final String ITEM_OVERFLOW9          = "Overflow9";
    public static final String ITEM_OVERFLOW10         = "Overflow10";
    public static final String ITEM_OVERFLOW11         = "Overflow11";
    public static final String ITEM_OVERFLOW12         = "Overflow12";
    public static final String ITEM_OVERFLOW13         = "Overflow13";
    public static final String ITEM_OVERFLOW14         = "Overflow14";
    public static final String ITEM_OVERFLOW15         = "Overflow15";
    public static final String ITEM_OVERFLOW16         = "Overflow16";
    public static final String OPTION_ERRORSETTING     = "ErrorSetting";
    public static final String ITEM_NMIMODE            = "NMIMode";
    public static final String ITEM_RESETMODE          = "ResetMode";
    /**
     * The key string is WinOpenSetting, which differs from the constant name; its items run from
     * 25 to 100 percent in steps of 25.
     */
    public static final String OPTION_WINDOWSETTING    = "WinOpenSetting";
    public static final String ITEM_PERCENT25          = "Percent25";
    public static final String ITEM_PERCENT50          = "Percent50";
    public static final String ITEM_PERCENT75          = "Percent75";
    public static final String ITEM_PERCENT100         = "Percent100";
    public static final String OPTION_INTSELECT        = "INTSelect";
    public static final String ITEM_INTENABLE          = "INTEnable";
    public static final String ITEM_INTDISABLE         = "INTDisable";
    public static final String OPTION_INTPRIORITY      = "INTPriority";
    /**
     * ITEM_LEVELHIGH holds Level0 and ITEM_LEVELLOW holds Level15, so the two end points of the
     * sixteen priority items are named by role rather than by number, and no ITEM_LEVEL0 or
     * ITEM_LEVEL15 constant exists to use in their place.
     */
    public static final String ITEM_LEVELHIGH          = "Level0";
    public static final String ITEM_LEVEL1             = "Level1";
    public static final String ITEM_LEVEL2             = "Level2";
    public static final String ITEM_LEVEL3             = "Level3";
    public static final String ITEM_LEVEL4             = "Level4";
    public static final String ITEM_LEVEL5             = "Level5";
    public static final String ITEM_LEVEL6             = "Level6";
    public static final String ITEM_LEVEL7             = "Level7";
    public static final String ITEM_LEVEL8             = "Level8";
    public static final String ITEM_LEVEL9             = "Level9";
    public static final String ITEM_LEVEL10            = "Level10";
    public static final String ITEM_LEVEL11            = "Level11";
    public static final String ITEM_LEVEL12            = "Level12";
    public static final String ITEM_LEVEL13            = "Level13";
    public static final String ITEM_LEVEL14            = "Level14";
    public static final String ITEM_LEVELLOW           = "Level15";
    /**
     * Socket name that OverflowTimeCalculator looks up among the option peers to get the clock it
     * divides by.
     */
    public static final String INPUTSOCKET_WDTCLK      = "WDTnCLK";

    /**
     * Private constructor
     */
    private IP1Constants() {
        // Throwing here stops instantiation even through reflection that bypasses the private
        // modifier.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
