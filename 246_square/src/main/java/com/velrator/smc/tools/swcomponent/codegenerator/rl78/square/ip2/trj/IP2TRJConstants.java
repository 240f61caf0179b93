package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj;

/**
 * The constants class of IP-2 TRJ.
 */
public class IP2TRJConstants {
    /**
     * constructor
     */
    private IP2TRJConstants() {
        // Throwing also makes reflective instantiation fail. INPUTSOCKET_FCLK is matched with
        // contains(), so it must stay a substring of the ITM_FCLK1, ITM_FCLK2 and ITM_FCLK8 ids.
        // INPUTSOCKET_FIL and INPUTSOCKET_FSL are compared with equals() and must equal ITM_FIL
        // and ITM_FSL. Selecting ITM_ELC makes the timer value a plain count.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * Setting ID
     */
    public static final String IP2_TRJ_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj";


    /**
     * Square type
     */
    public static final String TYPE_TRJ = "TRJ";

    // Input Socket //
    /**
     * Input socket - the input clock of timer
     */
    public static final String INPUTSOCKET_FCLK = "FCLK";
    
    /**
     * Input socket - the input clock of timer
     */
    public static final String INPUTSOCKET_FIL = "FIL";
    
    /**
     * Input socket - the input clock of timer
     */
    public static final String INPUTSOCKET_FSL = "FSL";

    // Option - Clock Source //
    /**
     * Option - Clock Source
     */
    public static final String OPT_CLOCK_SOURCE = "ClockSource";

    /**
     * Item - fCLK1
     */
    public static final String ITM_FCLK1 = "FCLK1";
    
    /**
     * Item - fCLK2
     */
    public static final String ITM_FCLK2 = "FCLK2";

    /**
     * Item - fCLK8
     */
    public static final String ITM_FCLK8 = "FCLK8";
    
    /**
     * Item - fIL
     */
    public static final String ITM_FIL = "FIL";
    
    /**
     * Item - fSL
     */
    public static final String ITM_FSL = "FSL";
    
    /**
     * Item - ELC
     */
    public static final String ITM_ELC = "ELC";

    // Option - Square Width //
    /**
     * Option - square wave
     */
    public static final String OPT_SQUARE_WIDTH = "SquareWidth";

    /**
     * Item - square wave
     */
    public static final String ITM_SQUARE_WIDTH = "squareWidthText";

    /**
     * Option - unit
     */
    public static final String OPT_UNIT = "Unit";

    /**
     * Item - milliseconds
     */
    public static final String ITM_MS = "ms";

    /**
     * Item - microseconds
     */
    public static final String ITM_US = "us";

    /**
     * Item - nanoseconds
     */
    public static final String ITM_NS = "ns";

    /**
     * Item - count
     */
    public static final String ITM_COUNT = "count";

    // Option - Output Level and Slow mode //
    /**
     * Option - output logic level
     */
    public static final String OPT_OUTPUT_LEVEL = "OutputLevel";

    /**
     * Option - slow mode
     */
    public static final String OPT_SLOW = "SlowMode";

    // Option - Interrupt //
    /**
     * Option - Int Enable
     */
    public static final String OPT_INT_ENABLE = "InterruptEnable";

    /**
     * Option - Priority
     */
    public static final String OPT_INT_PRIORITY = "Priority";
    
    /**
     * Item - enable
     */
    public static final String ITM_ENABLE = "enable";

    /**
     * Item - disable
     */
    public static final String ITM_DISABLE = "disable";
    
    /**
     * EnTRJO0
     */
    public static final String OPT_TRJO0 = "EnTRJO0";
}
