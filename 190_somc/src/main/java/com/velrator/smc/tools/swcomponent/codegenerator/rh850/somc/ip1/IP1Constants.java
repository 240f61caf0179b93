/*
 * Collects the identifiers and limits shared by the SOMC code: the setting id and type returned by
 * AbstractSOMC, the option and item ids used to look up configured values, the ranges applied by
 * the value calculators, and the hex widths used by the tag calculators. The time and compare
 * limits both span 0 to 0xFFFFFF (16777215), and the ARU read address limits span 0 to 0x1FF
 * (511).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

/**
 * The constants for SOMC.
 * 
 */
public final class IP1Constants {

    /**
     * Returned by AbstractSOMC.getSettingId; its text equals this package name.
     */
    public static final String IP1_SOMC_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1";

    /**
     * Id and name pattern that contains the UNIT_INDEX and CHANNEL_INDEX placeholders defined
     * below; ID_SOMC and NAME_SOMC reuse it unchanged.
     */
    public static final String COMMON_SOMC = "ATOM[#n]_[#m]";

    public static final String UNIT_INDEX = "[#n]";

    public static final String CHANNEL_INDEX = "[#m]";

    public static final String ID_SOMC = COMMON_SOMC;

    public static final String NAME_SOMC = COMMON_SOMC;

    /**
     * Peripheral type returned by AbstractSOMC.getType.
     */
    public static final String TYPE_SOMC = "ATOM";

    //Time compare value min value
    public static final long MIN_TIME_COMPARE_VALUE = 0x0;

    //Time compare value MAX value
    public static final long MAX_TIME_COMPARE_VALUE = 0xFFFFFF;

    //ARU0Read address and ARU1Read address min value
    public static final long MIN_ARU_READ_ADDRESS = 0x0;

    //ARU0Read address and ARU1Read address MAX value
    public static final long MAX_ARU_READ_ADDRESS = 0x1FF;

    //Compare value min value
    public static final long MIN_COMPARE_VALUE = 0x0;

    //Compare value MAX value
    public static final long MAX_COMPARE_VALUE = 0xFFFFFF;

    public static final String OPTION_TIME_BASE_FOR_TRIGGER = "timeBaseForTriggerComparison";

    /**
     * Option id that TimeCompareValueTagCalculator passes to the option lookup, paired with
     * ITEM_TIME_COMPARE_VALUE for the item.
     */
    public static final String OPTION_TIME_COMPARE_VALUE = "timeCompareValue";

    public static final String ITEM_TIME_COMPARE_VALUE = "timeCompareValueItem";

    public static final String OPTION_USE_INTERNAL_TRIG_M = "useInternalTRIGm";

    //The length of hexadecimal tag register value
    public static final int HEX_LENGTH_VALUE = 8;

    /**
     * Padding width for ARU read address tags. AbstractSOMCTagCalculator uses it in place of
     * HEX_LENGTH_VALUE, so 0x1FF is written as 01FF.
     */
    public static final int HEX_SPLICING_VALUE = 4;

    /**
     * Has the same text as OPTION_ARU_READ_ADDRESS_0. The ARU tag calculators use this constant
     * both as the option id to look up and as the marker that selects four-digit padding.
     */
    public static final String ARU_READ_ADDRESS0_VALUE = "ARUReadAddress0Value";

    /**
     * Same role for read address 1, with the same text as OPTION_ARU_READ_ADDRESS_1.
     */
    public static final String ARU_READ_ADDRESS1_VALUE = "ARUReadAddress1Value";

    public static final String OPTION_ENABLE_CHAN_ON_TRIGGER = "enableChanOnTrigger";

    public static final String ITEM_CHECKED = "checked";

    public static final String ITEM_UNCHECKED = "unchecked";

    public static final String OPTION_ENABLE_OUTPUT_ON_TRIGGER = "enableOutputOnTrigger";

    public static final String OPTION_RESET_CHAN_ON_FORCE_UPDATE_EVENT = "resetChanOnForceUpdateEvent";

    public static final String OPTION_FORCE_UPDATE_CMCK_ON_TRIGGER = "forceUpdateCMnCLKOnTrigger";

    public static final String OPTION_ARU_INPUT_ENABLE = "ARUinputStreamEnable";

    public static final String OPTION_ARU_BLOCKING_ENABLE = "ARUblockingModeEnable";

    public static final String OPTION_TIME_BASE_FOR_COMPARE = "timeBaseForComparison";

    //Initial Signal Level
    public static final String OPTION_INITIAL_SIGNAL_LEVEL = "initialSignalLevel";

    public static final String ITEM_LOW_SIGNAL_LEVEL = "lowSignalLevel";

    public static final String ITEM_HIGH_SIGNAL_LEVEL = "highSignalLevel";

    //Compare strategy
    public static final String OPTION_COMPARE_STRATEGY = "compareStratery";

    /**
     * Item ids for the eight compare strategy selections, type0 through type7; MessagesIP1
     * likewise declares eight compare strategy labels.
     */
    public static final String ITEM_TYPE_0 = "type0";

    public static final String ITEM_TYPE_1 = "type1";

    public static final String ITEM_TYPE_2 = "type2";

    public static final String ITEM_TYPE_3 = "type3";

    public static final String ITEM_TYPE_4 = "type4";

    public static final String ITEM_TYPE_5 = "type5";

    public static final String ITEM_TYPE_6 = "type6";

    public static final String ITEM_TYPE_7 = "type7";

    public static final String OPTION_SIGNAL_LEVEL_CONTROL = "outputBehavior";

    //CCUx compare strategy
    public static final String OPTION_CCUX_COMPARE_STRATEGY = "CCUxCompareStrategy";

    /**
     * Item ids listed under the CCUx compare strategy option.
     */
    public static final String ITEM_GREATER_EQUAL = "greaterEqual";

    public static final String ITEM_LESS_EQUAL = "lessEqual";

    public static final String OPTION_EXTENDED_UPDATE_MODE = "extendedUpdateMode";

    public static final String ITEM_NO_UPDATE_CM0_CM1 = "noUpdateCM0AndCM1";

    public static final String ITEM_UPDATE_CM0_CM1 = "updateCM0AndCM1";

    //Trigger Output Select
    public static final String OPTION_TRIGGER_OUTPUT_SELECT = "triggerOutputSelect";

    /**
     * Trigger output select item ids; the brackets and parentheses are part of the id text.
     */
    public static final String ITEM_TRIG_X_1 = "TRIG_[x-1]";

    public static final String ITEM_TIM_EXT_CAPTURE_X = "TIM_EXT_CAPTURE(x)";

    public static final String ITEM_TRIG_CCU0 = "TRIG_CCU0";

    //Capture time stamps
    public static final String OPTION_CAPTURE_TIME_STAMPS = "captureTimeStamps";

    //Enable freeze mode
    public static final String OPTION_ENABLE_FREEZE_MODE = "enableFreezeMode";

    public static final String ITEM_NO_LATE_UPDATE = "noLateUpdate";

    public static final String ITEM_LATE_UPDATE = "lateUpdate";

    //ARU Read address 0
    public static final String OPTION_ARU_READ_ADDRESS_0 = "ARUReadAddress0Value";

    /**
     * Item id that ARU0InitialValueTagCalculator reads under the ARU read address 0 option.
     */
    public static final String ITEM_ARU_READ_ADDRESS_0 = "ARUReadAddress0ValueItem";

    //ARU Read address 1
    public static final String OPTION_ARU_READ_ADDRESS_1 = "ARUReadAddress1Value";

    /**
     * Item id that ARU1InitialValueTagCalculator reads under the ARU read address 1 option.
     */
    public static final String ITEM_ARU_READ_ADDRESS_1 = "ARUReadAddress1ValueItem";

    //CCU0Compare value
    public static final String OPTION_CCU0_COMPARE_VALUE = "CCU0CompareValue";

    //CCU0Compare value
    public static final String ITEM_CCU0_COMPARE_VALUE = "CCU0CompareValueItem";

    //CCU1Compare value
    public static final String OPTION_CCU1_COMPARE_VALUE = "CCU1CompareValue";

    //CCU1Compare value
    public static final String ITEM_CCU1_COMPARE_VALUE = "CCU1CompareValueItem";

    // Enable CCU0 interrupt
    public static final String OPTION_ENABLE_CCU0_INTERRUPT = "enableCCU0Interrupt";

    // Enable CCU1 interrupt
    public static final String OPTION_ENABLE_CCU1_INTERRUPT = "enableCCU1Interrupt";

    // Interrupt Mode
    public static final String OPTION_INTERRUPT_MODE = "interruptMode";

    /**
     * The four item ids listed under the interrupt mode option.
     */
    public static final String ITEM_LEVEL_MODE = "levelMode";

    public static final String ITEM_PULSE_MODE = "pulseMode";

    public static final String ITEM_PULSE_NOTIFY_MODE = "pulseNotifyMode";

    public static final String ITEM_SIGNAL_PULSE_MODE = "signalPulseMode";

    // Priority
    public static final String OPTION_INTERRUPT_PRIORITY = "priority";

    //TAG
    public static final String TAG_TIME_COMPARE_VALUE = "timeCompareValueTag";

    /**
     * Init constants.
     */
    private IP1Constants() {
    }
}
