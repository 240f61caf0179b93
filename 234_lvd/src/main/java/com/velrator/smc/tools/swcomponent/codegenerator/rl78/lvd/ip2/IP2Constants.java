/*
 * String keys shared by the LVD option model and its panel. They cover the clock input sockets,
 * the option IDs that LVDComposite passes to getOption, the item IDs of the operation mode
 * choices, the voltage level item values, and the setting ID that AbstractLVD returns. The private
 * constructor throws, so the class is never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip2;

/**
 * Constants definition class for LVD(LowVoltageDetection) function.
 * </p>
 */
public final class IP2Constants {

    /**
     * Constants I/O ID definition.
     */
    public static final String INPUTSOCKET_FCLK     = "fCLK";
    public static final String INPUTSOCKET_FCLK_MAX = "fCLK_MAX";

    /**
     * Constants Option ID definition.
     */
    public static final String OPTION_OPERATION_MODE       = "operationMode";
    /**
     * Item IDs looked up inside the operation mode option; LVDComposite binds each one to its own
     * radio button.
     */
    public static final String ITEM_RESET_MODE             = "resetMode";
    public static final String ITEM_INTERRUPT_MODE         = "interruptMode";
    public static final String ITEM_INTERRUPTANDRESET_MODE = "interruptAndResetMode";

    /**
     * The plain and "1"-suffixed names come in pairs, and LVDComposite binds each name to its own
     * label and combo.
     */
    public static final String OPTION_INTLVI_PRIORITY  = "priority";
    public static final String OPTION_INTLVI_PRIORITY1 = "priority1";

    public static final String OPTION_RESET_VOLTAGE_LEVEL      = "resetVoltage";
    public static final String OPTION_INTERRUPT_VOLTAGE_LEVEL  = "interruptVoltage";
    public static final String OPTION_RESET_VOLTAGE_LEVEL1     = "resetVoltage1";
    public static final String OPTION_INTERRUPT_VOLTAGE_LEVEL1 = "interruptVoltage1";

    public static final String ITEM_VAL_2750 = "lvd_2750";
    public static final String ITEM_VAL_2960 = "lvd_2960";
    public static final String ITEM_VAL_3150 = "lvd_3150";
    public static final String ITEM_VAL_4320 = "lvd_4320";

    public static final String ITEM_VAL_4520 = "lvd_4520";
    public static final String ITEM_VAL_4640 = "lvd_4640";

    /**
     * LVD setting ID.
     */
    public static final String IP2_LVD_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator." + "rl78.lvd.ip2";

    /**
     * Do NOT access to this constructor.
     */
    private IP2Constants() {

        // Throwing instead of leaving the body empty makes even reflective construction fail.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

}
