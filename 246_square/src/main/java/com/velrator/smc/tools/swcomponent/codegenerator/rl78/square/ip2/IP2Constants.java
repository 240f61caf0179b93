package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2;

/**
 * The constants class of IP-2 Square.
 */
public class IP2Constants {
    /**
     * constructor
     */
    private IP2Constants() {
        // Throwing, rather than only hiding the constructor, also makes reflective instantiation
        // fail. ITEM_FCLKn holds the name for divisor 2^n; for example, ITEM_FCLK4 is "FCLK16".
        // OPTION_COUNTING_CLOCK names the "ClockSource" option, whose selected item input the
        // calculators parse as the clock divisor. OPTION_SLOW is lowercase "slowmode", while the
        // TRJ constant is "SlowMode".
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * Setting ID
     */
    public static final String IP2_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2";

    /**
     * Square type
     */
    public static final String TYPE_TAU = "TAU";

    /**
     * Input socket - the input clock of timer
     */
    public static final String INPUTSOCKET_FCLK = "fCLK";

    /**
     * Option - operation clock
     */
    public static final String OPTION_OPERATION_CLOCK = "OperationClock";

    /**
     * Item - CK0
     */
    public static final String ITEM_CK0 = "CK0";

    /**
     * Item - CK1
     */
    public static final String ITEM_CK1 = "CK1";

    /**
     * Item - CK2
     */
    public static final String ITEM_CK2 = "CK2";

    /**
     * Item - CK3
     */
    public static final String ITEM_CK3 = "CK3";

    /**
     * Option - Conunt clock
     */
    public static final String OPTION_COUNTING_CLOCK = "ClockSource";

    /**
     * Item - fCLK1
     */
    public static final String ITEM_FCLK0 = "FCLK1";

    /**
     * Item - fCLK2
     */
    public static final String ITEM_FCLK1 = "FCLK2";

    /**
     * Item - fCLK4
     */
    public static final String ITEM_FCLK2 = "FCLK4";

    /**
     * Item - fCLK8
     */
    public static final String ITEM_FCLK3 = "FCLK8";

    /**
     * Item - fCLK16
     */
    public static final String ITEM_FCLK4 = "FCLK16";

    /**
     * Item - fCLK32
     */
    public static final String ITEM_FCLK5 = "FCLK32";

    /**
     * Item - fCLK64
     */
    public static final String ITEM_FCLK6 = "FCLK64";

    /**
     * Item - fCLK128
     */
    public static final String ITEM_FCLK7 = "FCLK128";

    /**
     * Item - fCLK256
     */
    public static final String ITEM_FCLK8 = "FCLK256";

    /**
     * Item - fCLK512
     */
    public static final String ITEM_FCLK9 = "FCLK512";

    /**
     * Item - fCLK1024
     */
    public static final String ITEM_FCLK10 = "FCLK1024";

    /**
     * Item - fCLK2048
     */
    public static final String ITEM_FCLK11 = "FCLK2048";

    /**
     * Item - fCLK4096
     */
    public static final String ITEM_FCLK12 = "FCLK4096";

    /**
     * Item - fCLK8192
     */
    public static final String ITEM_FCLK13 = "FCLK8192";

    /**
     * Item - fCLK16384
     */
    public static final String ITEM_FCLK14 = "FCLK16384";

    /**
     * Item - fCLK32768
     */
    public static final String ITEM_FCLK15 = "FCLK32768";

    /**
     * Option - square wave
     */
    public static final String OPTION_SQUARE_WIDTH = "SquareWidth";

    /**
     * Item - square wave
     */
    public static final String ITEM_SQUARE_WIDTH = "squareWidthText";

    /**
     * Option - unit
     */
    public static final String OPTION_UNIT = "Unit";

    /**
     * Item - milliseconds
     */
    public static final String ITEM_MS = "ms";

    /**
     * Item - microseconds
     */
    public static final String ITEM_US = "us";

    /**
     * Item - nanoseconds
     */
    public static final String ITEM_NS = "ns";

    /**
     * Item - count
     */
    public static final String ITEM_COUNT = "count";

    /**
     * Option - start interrupt
     */
    public static final String OPTION_START_INT = "StartInt";

    /**
     * Option - output logic level
     */
    public static final String OPTION_OUTPUT_LEVEL = "OutputLevel";

    /**
     * Option - slow mode
     */
    public static final String OPTION_SLOW = "slowmode";

    /**
     * Option - interrupt
     */
    public static final String OPTION_INT_ENABLE = "InterruptEnable";

    /**
     * Option - priority
     */
    public static final String OPTION_INT_PRIORITY = "Priority";

    /**
     * Item - enable
     */
    public static final String ITEM_ENABLE = "enable";

    /**
     * Item - disable
     */
    public static final String ITEM_DISABLE = "disable";


}
