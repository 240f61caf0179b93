/*
 * Constant identifiers and limits for the IP1 SOMP setting: the setting id and type, the ATOM
 * naming template, the allowed ranges of the numeric inputs, the option and item ids looked up by
 * this package's calculators, and the hex width of generated tag values. Value calculators take
 * their bounds from the MIN_ and MAX_ pairs. Tag calculators pair an OPTION_ id with its matching
 * ITEM_ id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

public final class IP1Constants {

    // Unit Setting
    public static final String IP1_SOMP_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1";//$NON-NLS-1$

    /**
     * Template holding the [#n] and [#m] tokens defined by UNIT_INDEX and CHANNEL_INDEX; the id
     * and the name both reuse it.
     */
    public static final String COMMON_SOMP = "ATOM[#n]_[#m]"; //$NON-NLS-1$

    public static final String UNIT_INDEX = "[#n]"; //$NON-NLS-1$

    public static final String CHANNEL_INDEX = "[#m]"; //$NON-NLS-1$

    public static final String ID_SOMP = COMMON_SOMP;

    public static final String NAME_SOMP = COMMON_SOMP;

    /**
     * AbstractSOMP.getType returns this value.
     */
    public static final String TYPE_SOMP = "ATOM"; //$NON-NLS-1$

    public static final long MIN_TIME_COMPARE_VALUE = 0;

    /**
     * Integer division of 0xFFFFFFFF by 256 gives 16777215 (0xFFFFFF). The CN0, SR and compare
     * limits below use the same expression, so all four share this upper bound.
     */
    public static final long MAX_TIME_COMPARE_VALUE = (0x100000000L - 1L) / 256;

    public static final long MIN_CN0_VALUE = 0;

    public static final long MAX_CN0_VALUE = (0x100000000L - 1L) / 256;

    public static final long MIN_SR_VALUE = 0;

    public static final long MAX_SR_VALUE = (0x100000000L - 1L) / 256;

    public static final long MIN_COMPARE_VALUE = 0;

    public static final long MAX_COMPARE_VALUE = (0x100000000L - 1L) / 256;

    public static final long MIN_ARU_READ_ADDRESS = 0;

    /**
     * ARU read addresses range from 0 to 511.
     */
    public static final long MAX_ARU_READ_ADDRESS = 0x1ff;

    public static final String OPTION_TIME_BASE_FOR_TRIGGER = "timeBaseForTriggerComparison"; //$NON-NLS-1$

    /**
     * TimeCompareValueTagCalculator reads this option together with ITEM_TIME_COMPARE_VALUE.
     */
    public static final String OPTION_TIME_COMPARE_VALUE = "timeCompareValue"; //$NON-NLS-1$

    public static final String ITEM_TIME_COMPARE_VALUE = "timeCompareValueItem"; //$NON-NLS-1$

    public static final String OPTION_USE_INTERNAL_TRIG_M = "useInternalTRIGm"; //$NON-NLS-1$

    public static final String TAG_TIME_COMPARE_VALUE = "timeCompareValueTag"; //$NON-NLS-1$

    /**
     * Eight hex digits are enough for every maximum above: 16777215 renders as "00FFFFFF" and 511
     * as "000001FF".
     */
    public static final int HEX_LENGTH_VALUE = 8;

    /**
     * Holds the same text as OPTION_ARU_READ_ADDRESS; ARUInitialValueTagCalculator uses it as its
     * option id.
     */
    public static final String ARU_READ_ADDRESS_VALUE = "ARUReadAddressValue"; //$NON-NLS-1$

    public static final String OPTION_ENABLE_CHAN_ON_TRIGGER = "enableChanOnTrigger"; //$NON-NLS-1$

    public static final String ITEM_CHECKED = "checked"; //$NON-NLS-1$

    public static final String ITEM_UNCHECKED = "unchecked"; //$NON-NLS-1$

    public static final String OPTION_ENABLE_OUTPUT_ON_TRIGGER = "enableOutputOnTrigger"; //$NON-NLS-1$

    public static final String OPTION_RESET_CHAN_ON_FORCE_UPDATE_EVENT = "resetChanOnForceUpdateEvent"; //$NON-NLS-1$

    public static final String OPTION_FORCE_UPDATE_CMCK_ON_TRIGGER = "forceUpdateCMnCLKOnTrigger"; //$NON-NLS-1$

    public static final String OPTION_ENABLE_UPDATE_CMCK_FROM_SR = "enableUpdateCMnCLKFromSR"; //$NON-NLS-1$

    public static final String OPTION_ONE_SHOT_MODE = "oneShotMode"; //$NON-NLS-1$

    // 0 Continuous PWM generation
    public static final String ITEM_ONE_SHOT_MODE0 = "continuousPWMGeneration"; //$NON-NLS-1$

    // 1 Single pulse generation
    public static final String ITEM_ONE_SHOT_MODE1 = "singlePulseGenerated"; //$NON-NLS-1$

    public static final String OPTION_ENABLE_TRIGGER_ONR_SHOT_PULSE = "enableTriggerOfOneShotPulse"; //$NON-NLS-1$

    public static final String OPTION_RESET_CN0_START_SINGLE_PULSE = "resetCN0StartSinglePulse"; //$NON-NLS-1$

    // 0 TRIG.CCU0_Reset
    public static final String ITEM_RESET_CN0_START_SINGLE_PULSE_0 = "TRIG_CCU0_Reset"; //$NON-NLS-1$

    // 1 TRIG[x-1]_Reset
    public static final String ITEM_RESET_CN0_START_SINGLE_PULSE_1 = "TRIG[x-1]_Reset"; //$NON-NLS-1$

    // 2 TIM_EXT_CAPTURE[x]_Reset
    public static final String ITEM_RESET_CN0_START_SINGLE_PULSE_2 = "TIM_EXT_CAPTURE[x]_Reset"; //$NON-NLS-1$

    // 3 TRIG[x-1]_Reset00
    public static final String ITEM_RESET_CN0_START_SINGLE_PULSE_3 = "TRIG[x-1]_Reset00"; //$NON-NLS-1$

    // 4 TIM_EXT_CAPTURE[x]_Reset00
    public static final String ITEM_RESET_CN0_START_SINGLE_PULSE_4 = "TIM_EXT_CAPTURE[x]_Reset00"; //$NON-NLS-1$

    public static final String OPTION_ARU_INPUT_ENABLE = "ARUinputStreamEnable"; //$NON-NLS-1$

    public static final String OPTION_ARU_READ_ADDRESS = "ARUReadAddressValue"; //$NON-NLS-1$

    /**
     * ARUInitialValueTagCalculator reads this item from the option named by
     * ARU_READ_ADDRESS_VALUE.
     */
    public static final String ITEM_ARU_READ_ADDRESS = "ARUReadAddressValueItem"; //$NON-NLS-1$

    public static final String OPTION_ARU_DATA_SELECT = "ARUDataReloadSelection"; //$NON-NLS-1$

    public static final String OPTION_BIT_REVERSE_CN0 = "bitReverseCN0"; //$NON-NLS-1$

    public static final String OPTION_SR0_IS_FOR_CM0 = "SR0IsForCM0"; //$NON-NLS-1$

    public static final String OPTION_TRIGGER_OUTPUT_PULSE_LENGTH = "triggerOutputPulseLength"; //$NON-NLS-1$

    public static final String OPTION_INITIAL_SIGNAL_LEVEL = "initialSignalLevel"; //$NON-NLS-1$

    public static final String OPTION_COUNTER_MODE = "counterMode"; //$NON-NLS-1$

    public static final String OPTION_CLOCK_SOURCE_GROUP = "clockSourceGrp"; //$NON-NLS-1$

    public static final String OPTION_CMU_CLOCK_SOURCE = "CMUClockSource"; //$NON-NLS-1$

    public static final String OPTION_TRIGGER_OUTPUT_SELECT = "triggerOutputSelect"; //$NON-NLS-1$

    public static final String OPTION_EXTERNAL_FORCE_UPDATE_SIGNAL = "externalForceUpdateSignalSelect"; //$NON-NLS-1$

    public static final String OPTION_ENABLE_FREEZE_MODE = "enableFreezeMode"; //$NON-NLS-1$

    /**
     * CN0InitialValueTagCalculator reads this option together with the item id below.
     */
    public static final String OPTION_CN0_INITIAL_VALUE = "CN0InitialValue"; //$NON-NLS-1$

    public static final String ITEM_CN0_INITIAL_VALUE = "CN0InitialValueItem"; //$NON-NLS-1$

    /**
     * CM1InitialValueTagCalculator reads the CCU1 pair, and CM0InitialValueTagCalculator reads the
     * CCU0 pair that follows.
     */
    public static final String OPTION_CCU1_COMPARE_VALUE = "CCU1CompareValue"; //$NON-NLS-1$

    public static final String ITEM_CCU1_COMPARE_VALUE = "CCU1CompareValueItem"; //$NON-NLS-1$

    public static final String OPTION_CCU0_COMPARE_VALUE = "CCU0CompareValue"; //$NON-NLS-1$

    public static final String ITEM_CCU0_COMPARE_VALUE = "CCU0CompareValueItem"; //$NON-NLS-1$

    /**
     * SR0InitialValueTagCalculator and SR1InitialValueTagCalculator read the SR0 and SR1 pairs
     * respectively.
     */
    public static final String OPTION_SR0_INITIAL_VALUE = "SR0InitialValue"; //$NON-NLS-1$

    public static final String ITEM_SR0_INITIAL_VALUE = "SR0InitialValueItem"; //$NON-NLS-1$

    public static final String OPTION_SR1_INITIAL_VALUE = "SR1InitialValue"; //$NON-NLS-1$

    public static final String ITEM_SR1_INITIAL_VALUE = "SR1InitialValueItem"; //$NON-NLS-1$

    public static final String OPTION_ENABLE_CCU0_INT = "enableCCU0Interrupt"; //$NON-NLS-1$

    public static final String OPTION_ENABLE_CCU1_INT = "enableCCU1Interrupt"; //$NON-NLS-1$

    public static final String OPTION_INTERRUPT_MODE = "interruptMode"; //$NON-NLS-1$

    public static final String OPTION_INTERRUPT_PRIORITY = "priority"; //$NON-NLS-1$

    /**
     * The private constructor prevents instances, since the class only holds constants.
     */
    private IP1Constants() {

    }
}
