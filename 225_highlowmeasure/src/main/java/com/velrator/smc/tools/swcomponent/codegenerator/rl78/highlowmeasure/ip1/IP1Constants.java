/*
 * Holds the string identifiers the IP1 high-low measure component works with: the setting ID and
 * TAU type that the allocatable returns, the fCLK input socket ID, and the option IDs, each
 * followed by the item IDs that option offers. Calculators and the composite pass these strings to
 * getInputSocket, getOption and getItem on the option source, so each value must match the ID used
 * for that socket, option or item; the Java constant name plays no part in the lookup. Items are
 * grouped under their option only by indentation and comments, and nothing in the code ties an
 * item to its option. The enable item is shared: the composite uses ITEM_ENABLE for both the
 * NoiseFilter and InterruptEnable options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1;

/**
 * Constant class of IP1 High-low measure component.
 */
public class IP1Constants {
    // prevent the class from being instantiate
    private IP1Constants() {
        // The constructor is private and also throws, so even reflection cannot create an
        // instance; every member is a static final String read through the class name.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /** settingID */
    public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1";

    /** type "TAU" */
    public static final String TYPE_TAU = "TAU";

    // Socket IDs
    /** fCLK */
    public static final String INPUTSOCKET_FCLK = "fCLK";

    // Option IDs
    /** OperationClock */
    public static final String OPTION_OPERATION_CLOCK = "OperationClock";

        // items
        /** CK0 */
        public static final String ITEM_CK0 = "CK0";
        /** CK1 */
        public static final String ITEM_CK1 = "CK1";
        /** CK2 */
        public static final String ITEM_CK2 = "CK2";
        /** CK3 */
        public static final String ITEM_CK3 = "CK3";

    /** ClockSource */
    public static final String OPTION_COUNTING_CLOCK = "ClockSource";
        // items
        /** FCLK1 */
        public static final String ITEM_FCLK0 = "FCLK1";
        /** FCLK2 */
        public static final String ITEM_FCLK1 = "FCLK2";
        /** FCLK4 */
        public static final String ITEM_FCLK2 = "FCLK4";
        /** FCLK8 */
        public static final String ITEM_FCLK3 = "FCLK8";
        /** FCLK16 */
        public static final String ITEM_FCLK4 = "FCLK16";
        /** FCLK32 */
        public static final String ITEM_FCLK5 = "FCLK32";
        /** FCLK64 */
        public static final String ITEM_FCLK6 = "FCLK64";
        /** FCLK128 */
        public static final String ITEM_FCLK7 = "FCLK128";
        /** FCLK256 */
        public static final String ITEM_FCLK8 = "FCLK256";
        /** FCLK512 */
        public static final String ITEM_FCLK9 = "FCLK512";
        /** FCLK1024 */
        public static final String ITEM_FCLK10 = "FCLK1024";
        /** FCLK2048 */
        public static final String ITEM_FCLK11 = "FCLK2048";
        /** FCLK4096 */
        public static final String ITEM_FCLK12 = "FCLK4096";
        /** FCLK8192 */
        public static final String ITEM_FCLK13 = "FCLK8192";
        /** FCLK16384 */
        public static final String ITEM_FCLK14 = "FCLK16384";
        /** FCLK32768 */
        public static final String ITEM_FCLK15 = "FCLK32768";

    /** InputSource */
    public static final String OPTION_INPUT_SOURCE = "InputSource";
        // items
        /** TImn */
        public static final String ITEM_TIMN = "TImn";
        /** ELCL */
        public static final String ITEM_ELCL = "ELCL";
        /** RxD2 */
        public static final String ITEM_RxD2 = "RxD2";

    /** NoiseFilter */
    public static final String OPTION_NOISE_FILTER = "NoiseFilter";
        // items
        /** enable */
        public static final String ITEM_ENABLE = "enable";
        /** disable */
        public static final String ITEM_DISABLE = "disable";

    /** MeasureLevel */
    public static final String OPTION_MEASURE_LEVEL = "MeasureLevel";
        // items
        /** lowLevel */
        public static final String ITEM_LOW_LEVEL = "lowLevel";
        /** highLevel */
        public static final String ITEM_HIGH_LEVEL = "highLevel";

    /** InterruptEnable */
    public static final String OPTION_INT_ENABLE = "InterruptEnable";

    /** Priority */
    public static final String OPTION_INT_PRIORITY = "Priority";

}
