/*
 * Holds the string keys the IP1 counter code uses to find its setting, type, input socket, options
 * and option items, plus two other constants. The calculators and the issue checker look up peer
 * options by these names and compare selection ids against these values, so changing a value
 * changes which option or item is matched.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.ip1;

public class IP1Constants {
    /**
     * Throwing here also stops creation through reflection, not only through ordinary calls.
     */
    private IP1Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /* IP1 Setting Name */
    public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.counter.ip1"; //$NON-NLS-N$

    /** type name(s) **/
    public static final String TYPE_TAU = "TAU";

    /** InputSocket name(s) **/
    public static final String INPUTSOCKET_PCLKB = "PCLKB";

    /** Option name(s) **/
    public static final String OPTION_OPERATION_CLOCK = "OperationClock";

    /** Item name(s) **/
    public static final String ITEM_CK0 = "CK0";
    public static final String ITEM_CK1 = "CK1";
    public static final String ITEM_CK2 = "CK2";
    public static final String ITEM_CK3 = "CK3";
    
    /*clock selection input*/
    public static final String OPTION_COUNTING_CLOCK = "ClockSource";
    
    /**
     * Each constant's index n maps to the text PCLKB followed by 2 to the power n, e.g.
     * ITEM_PCLKB3 is PCLKB8. StaticItemIssueChecker raises no issue while ClockSource selects
     * ITEM_PCLKB0.
     */
    public static final String ITEM_PCLKB0 = "PCLKB1";  
    public static final String ITEM_PCLKB1 = "PCLKB2";     
    public static final String ITEM_PCLKB2 = "PCLKB4";      
    public static final String ITEM_PCLKB3 = "PCLKB8";     
    public static final String ITEM_PCLKB4 = "PCLKB16";     
    public static final String ITEM_PCLKB5 = "PCLKB32";     
    public static final String ITEM_PCLKB6 = "PCLKB64";    
    public static final String ITEM_PCLKB7 = "PCLKB128";  
    public static final String ITEM_PCLKB8 = "PCLKB256";    
    public static final String ITEM_PCLKB9 = "PCLKB512";   
    public static final String ITEM_PCLKB10 = "PCLKB1024";
    public static final String ITEM_PCLKB11 = "PCLKB2048";
    public static final String ITEM_PCLKB12 = "PCLKB4096";
    public static final String ITEM_PCLKB13 = "PCLKB8192";
    public static final String ITEM_PCLKB14 = "PCLKB16384";
    public static final String ITEM_PCLKB15 = "PCLKB32768";
    
    /**
     * StaticItemIssueChecker watches this option and compares its selection id against the item it
     * was built with.
     */
    public static final String OPTION_INPUT = "InputSrc";
    public static final String ITEM_TI = "Tin";
    public static final String ITEM_TI03 = "TI03";
    
    /**
     * CntvalueCalculator reads this option, and when ITEM_LOWER_8_BITS is active it passes 256
     * instead of 65536 as the input bound.
     */
    public static final String OPTION_MODE_SETTING = "ModeSetting";
    public static final String ITEM_16_BITS = "16bits";
    public static final String ITEM_LOWER_8_BITS = "low8bits";
    
    public static final String OPTION_ENNOISE = "EnNoise";
    
    public static final String OPTION_INTERVALVALUE = "CountValue";
    
    public static final String OPTION_EDGESELECT = "EdgeSelect";
    public static final String ITEM_FALLING = "falling";
    public static final String ITEM_RISING = "rising";
    public static final String ITEM_BOTH = "both";
    
    /*interrupt setting*/
    public static final String OPTION_INT_ENABLE = "InterruptEnable";
    public static final String OPTION_INT_PRIORITY = "Priority";
    public static final String ITEM_HIGH = "High";
    public static final String ITEM_LEVEL1 = "Level1";
    public static final String ITEM_LEVEL2 = "Level2";
    public static final String ITEM_LOW = "Low";
    
    /*enable or disable option*/
    public static final String ITEM_ENABLE = "enable";
    public static final String ITEM_DISABLE = "disable";

    public static final String DEFAULT_VECTNUMBER = "";
    
    public static final int MAX_LENGTH = 6;
}
