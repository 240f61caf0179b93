package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3;

/**
 * Constants of measurement of high- and low-level widths using intervals between input pulses interface.
 */
@SuppressWarnings("PMD.DataClass")
public class IP3Constants {

    /**
     * Throwing, rather than leaving the body empty, also stops creation through reflection. The
     * ITEM_FCLKn names do not match their values: ITEM_FCLKn holds FCLK followed by 2 to the power
     * n, so ITEM_FCLK3 is "FCLK8". OPTION_COUNTING_CLOCK holds "ClockSource".
     */
    private IP3Constants() {
        // prevents instantiation
        throw new IllegalAccessError(
                "Constants class can't be instantiated.");
    }

    /**
     * IP3 id
     */
    public static final String IP3_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3";
    /**
     * type
     */
    public static final String TYPE_TAU = "TAU";

    /**
     * Operation clock input fCLK
     */
    public static final String INPUTSOCKET_FCLK = "fCLK";

    /**
     * Operation clock option name
     */
    public static final String OPTION_OPERATION_CLOCK = "OperationClock";

    /**
     * Item CK0
     */
    public static final String ITEM_CK0 = "CK0";

    /**
     * Item CK1
     */
    public static final String ITEM_CK1 = "CK1";

    /**
     * Item CK2
     */
    public static final String ITEM_CK2 = "CK2";

    /**
     * Item CK3
     */
    public static final String ITEM_CK3 = "CK3";

    /**
     * Counting clock option
     */
    public static final String OPTION_COUNTING_CLOCK = "ClockSource";

    /**
     * fck1
     */
    public static final String ITEM_FCLK0 = "FCLK1";

    /**
     * fck2
     */
    public static final String ITEM_FCLK1 = "FCLK2";

    /**
     * fck4
     */
    public static final String ITEM_FCLK2 = "FCLK4";

    /**
     * fck8
     */
    public static final String ITEM_FCLK3 = "FCLK8";

    /**
     * fck16
     */
    public static final String ITEM_FCLK4 = "FCLK16";

    /**
     * fck32
     */
    public static final String ITEM_FCLK5 = "FCLK32";

    /**
     * fck64
     */
    public static final String ITEM_FCLK6 = "FCLK64";

    /**
     * fck128
     */
    public static final String ITEM_FCLK7 = "FCLK128";

    /**
     * fck256
     */
    public static final String ITEM_FCLK8 = "FCLK256";

    /**
     * fck512
     */
    public static final String ITEM_FCLK9 = "FCLK512";

    /**
     * fck1024
     */
    public static final String ITEM_FCLK10 = "FCLK1024";

    /**
     * fck2048
     */
    public static final String ITEM_FCLK11 = "FCLK2048";

    /**
     * fck4096
     */
    public static final String ITEM_FCLK12 = "FCLK4096";

    /**
     * fck8192
     */
    public static final String ITEM_FCLK13 = "FCLK8192";

    /**
     * fck16384
     */
    public static final String ITEM_FCLK14 = "FCLK16384";

    /**
     * fck32768
     */
    public static final String ITEM_FCLK15 = "FCLK32768";

    /**
     * Input Source option
     */
    public static final String OPTION_INPUT_SOURCE = "InputSource";

    /**
     * TImn item
     */
    public static final String ITEM_TIMN = "TImn";

    /**
     * RxD0 item
     */
    public static final String ITEM_RXD0 = "RxD0";

    /**
     * TRDIOB0 item
     */
    public static final String ITEM_TRDIOB0 = "TRDIOB0";

    /**
     * TRDIOC0 item
     */
    public static final String ITEM_TRDIOC0 = "TRDIOC0";

    /**
     * TRDIOD0 item
     */
    public static final String ITEM_TRDIOD0 = "TRDIOD0";

    /**
     * TRDIOA1
     */
    public static final String ITEM_TRDIOA1 = "TRDIOA1";

    /**
     * TRDIOB1
     */
    public static final String ITEM_TRDIOB1 = "TRDIOB1";

    /**
     * TRDIOC1
     */
    public static final String ITEM_TRDIOC1 = "TRDIOC1";

    /**
     * TRDIOD1
     */
    public static final String ITEM_TRDIOD1 = "TRDIOD1";

    /**
     * Input noise filter option
     */
    public static final String OPTION_NOISE_FILTER = "NoiseFilter";

    /**
     * Enable item
     */
    public static final String ITEM_ENABLE = "enable";

    /**
     * Disable item
     */
    public static final String ITEM_DISABLE = "disable";

    /**
     * MeasureLevel
     */
    public static final String OPTION_MEASURE_LEVEL = "MeasureLevel";

    /**
     * Low Level
     */
    public static final String ITEM_LOW_LEVEL = "lowLevel";

    /**
     * High Level
     */
    public static final String ITEM_HIGH_LEVEL = "highLevel";

    /**
     * Interrupt Enable option
     */
    public static final String OPTION_INT_ENABLE = "InterruptEnable";

    /**
     * Interrupt Priority option
     */
    public static final String OPTION_INT_PRIORITY = "Priority";
}
