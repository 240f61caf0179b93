/*
 * Holds the string keys shared by this allocatable, its calculators and its composite: the setting
 * ID and type, the PCLKB input-socket name, and the option keys, each followed by the item names
 * of that option.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1;

/**
 * The constants for IP1 case only.
 *
 */
public class IP1Constants {

    public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.highlowmeasure.ip1"; //$NON-NLS-1$
    public static final String TYPE_TAU = "TAU";
    public static final String INPUTSOCKET_PCLKB = "PCLKB";

    // User option
    public static final String OPTION_OPERATION_CLOCK = "OperationClock";
    public static final String ITEM_CK0 = "CK0";
    public static final String ITEM_CK1 = "CK1";
    public static final String ITEM_CK2 = "CK2";
    public static final String ITEM_CK3 = "CK3";

    /**
     * The counting-clock key names the ClockSource option; ClockPromptCalculator parses its
     * selected item's input as a divisor.
     */
    public static final String OPTION_COUNTING_CLOCK = "ClockSource";
    public static final String OPTION_INPUT_SOURCE = "InputSource";
    /**
     * The composite uses the TImn item for one of the bindings on lblSet.
     */
    public static final String ITEM_TIMN = "TImn";
    public static final String ITEM_RXD2 = "RxD2";

    public static final String OPTION_NOISE_FILTER = "NoiseFilter";
    /**
     * The composite binds the noise-filter check box to this item, and the interrupt check box
     * uses the same literal.
     */
    public static final String ITEM_ENABLE = "enable";
    public static final String ITEM_DISABLE = "disable";

    public static final String OPTION_MEASURE_LEVEL = "MeasureLevel";
    public static final String ITEM_LOW_LEVEL = "lowLevel";
    public static final String ITEM_HIGH_LEVEL = "highLevel";

    public static final String OPTION_INT_ENABLE = "InterruptEnable";
    public static final String OPTION_INT_PRIORITY = "Priority";

    public static final String DEFAULT_VECTNUMBER = "";

    /**
     * Throwing here blocks instantiation, even through reflection.
     */
    private IP1Constants() {
        // This class can't be instantiated
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

}
