/*
 * Holds the string keys shared by the IP3 input-capture classes. These are the component setting
 * and binding IDs, option IDs each followed by the item IDs of their choices, and the IDs of the
 * clock input sockets. Options, items and sockets are looked up by these exact strings, so a value
 * must match the ID used where it is looked up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3;

/**
 * This class has all the constants required for the implementation of IP3 - Timer - Input Capture.
 *
 */
public final class IP3Constants {
    /**
     * Throwing here also makes reflective instantiation fail.
     */
    private IP3Constants()
    {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    
    /* Component - binding and setting IDs */
    public static final String IP3SETID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3";
    public static final String IP3BINDID_G24TRX = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.trx";

    /* Clock source */
    public static final String OPTION_CLOCK_SOURCE = "ClockSource";
    /**
     * ClockfTRXValueCalculator divides the input clock by the number each constant name ends in,
     * and ClockSourceTagValue maps each item to its own macro.
     */
    public static final String ITEM_FTRX1 = "fTRD1";
    public static final String ITEM_FTRX2 = "fTRD2";
    public static final String ITEM_FTRX4 = "fTRD4";
    public static final String ITEM_FTRX8 = "fTRD8";
    public static final String ITEM_FTRX32 = "fTRD32";

    /* Count Start */
    public static final String OPTION_COUNT_START_SOURCE = "CountSource";
    public static final String ITEM_COUNT_SOFTWARE = "btnSoftware";
    public static final String ITEM_COUNT_TIMERRD = "btnTimerRD";

    /*Software reset*/
    public static final String OPTION_SOFTWARE_RESET = "SoftwareResetSetting";
    public static final String ITEM_SOFTWARE_RESET_ENABLE = "btnEnableReset";
    public static final String ITEM_SOFTWARE_RESET_DISABLE = "btnDisableReset";

    /* Count Mode */
    public static final String OPTION_RD_COUNT_MODE = "RDCountMode";
    public static final String ITEM_RX_COUNT_AFTER_RESET = "btnCountStartAfterReset";
    public static final String ITEM_RX_COUNT = "btnCountStart";

    /* Trigger for RD */
    public static final String OPTION_RD_START_TRIGGER = "RDStartTrigger";
    public static final String ITEM_TIMER_RD0 = "btnTimerRD0";
    public static final String ITEM_TIMER_RD1 = "btnTimerRD1";

    /* Comparator trigger */
    public static final String OPTION_COMPARATOR_TRIGGER = "ComparatorTrigger";
    public static final String ITEM_STOP_COUNTING = "btnStopCounting";
    public static final String ITEM_TRANSFER_VALUE = "btnTransfer";
    public static final String ITEM_SET_ZERO = "btnSetZero";
    public static final String ITEM_TRANSFER_SETZERO = "btnTransferAndSetZero";

    /* Interrupt options */
    public static final String OPTION_INTOF_ENABLE = "EnInterruptOF";
    public static final String OPTION_INT_PRIORITY = "Priority";
    /**
     * Priority items run from Level0, named high, to Level3, named low.
     */
    public static final String ITEM_HIGH = "Level0";
    public static final String ITEM_LEVEL1 = "Level1";
    public static final String ITEM_LEVEL2 = "Level2";
    public static final String ITEM_LOW = "Level3";

    public static final String ITEM_ENABLE = "enable";

    /* Input Socket */
    public static final String INSOCKET_TRX_CLOCK = "timerRXClock";
    public static final String INSOCKET_FCLK_TRX_CLOCK = "fclkClock";
}
