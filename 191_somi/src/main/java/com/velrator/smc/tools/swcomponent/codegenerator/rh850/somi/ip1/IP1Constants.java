package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1;

/**
 * Common constants for configurations in SOMI IP1.
 *
 * <def> The class which contains common influence with other classes used in
 * SOMI design module, especially ID, name, type, index, font, etc.
 *
 */
public final class IP1Constants {
    
    /** Settings ID. */
    public static final String IP1_SOMI_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1";

    /** Channel id, name and general setting id. */
    public static final String COMMON_SOMI = "ATOM[#n]_[#m]";
    /** Unit index. */
    public static final String UNIT_INDEX = "[#n]";
    /** Channel index. */
    public static final String CHANNEL_INDEX = "[#m]";
    /** SOMI allocatable id. */
    public static final String ID_SOMI = COMMON_SOMI;
    /** SOMI allocatable name. */
    public static final String NAME_SOMI = COMMON_SOMI;
    /** SOMI allocatable type. */
    public static final String TYPE_SOMI = "ATOM";

    // Compare Conf1 panal 1
    /** Range for the time compare value. */
    public static final long MIN_TIME_COMPARE_VALUE = 0;
    /**
     * The 24-bit maximum is 16777215. The int shift is exact because it stays below bit 31.
     */
    public static final long MAX_TIME_COMPARE_VALUE = (1 << 24) - 1;
    /** Range for the aru read address value. */
    public static final long MIN_ARU_READ_ADDRESS = 0;
    /**
     * The nine-bit maximum is 511.
     */
    public static final long MAX_ARU_READ_ADDRESS = (1 << 9) - 1;

    /** Option ID for timeBaseForTriggerComparison. */
    public static final String OPTION_TIME_BASE_FOR_TRIGGER = "timeBaseForTriggerComparison";
    /** Option ID for timeCompareValue. */
    public static final String OPTION_TIME_COMPARE_VALUE = "timeCompareValue";
    /** Item ID for timeCompareValue. */
    public static final String ITEM_TIME_COMPARE_VALUE = "timeCompareValueItem";
    /** Option ID for useInternalTRIGm. */
    public static final String OPTION_USE_INTERNAL_TRIG_M = "useInternalTRIGm";

    /**
     * Number of hex digits in a generated tag value.
     */
    public static final int HEX_LENGTH_VALUE = 8;
    /**
     * Same string as OPTION_ARU_READ_ADDRESS. The ARU tag calculator reads this option through it.
     */
    public static final String ARU_READ_ADDRESS_VALUE = "ARUReadAddressValue";

    // Compare Conf1 panal 2
    public static final String OPTION_ENABLE_CHAN_TRIGGER = "channelEnableOnTrigger";
    public static final String ITEM_CHECKED = "checked";
    public static final String ITEM_UNCHECKED = "unchecked";
    // Compare Conf1 panal 3
    public static final String OPTION_ENABLE_OUTPUT_TRIGGER = "outputEnableOnTrigger";
    public static final String OPTION_ARU_INPUT_STREAM_ENABLE = "ARUInputStreamEnable";
    public static final String OPTION_ARU_READ_ADDRESS = "ARUReadAddressValue";

    /**
     * Item read under option ARUReadAddressValue for the ARU tag value.
     */
    public static final String ITEM_ARU_READ_ADDRESS = "ARUReadAddressValueItem";
    public static final String OPTION_OUTPUT_SIGNAL_LEVEL = "outputSignalLevel";
    public static final String OPTION_INITIAL_SIGNAL_LEVEL = "initialSignalLevel";
    public static final String OPTION_ENABLE_FREEZE_MODE = "enableFreezeMode";

    /** Tag ID for timeCompareValue */
    public static final String TAG_TIME_COMPARE_VALUE = "timeCompareValueTag";

    /**
     * Private constructor.
     */
    private IP1Constants() {

    }
}
