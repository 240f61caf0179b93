package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

/**
 * Holds IDs and limits for the IP1 SOMS component and is never instantiated. COMMON_SOMS, ID_SOMS
 * and NAME_SOMS are the same pattern, and UNIT_INDEX and CHANNEL_INDEX are the literal markers
 * inside it. Time compare, SR and CM values share the range 0 to 0x00FFFFFF. ARU read addresses
 * span 0 to 0x1FF. HEX_LENGTH_VALUE of 8 digits fits these limits, so 0x00FFFFFF prints as
 * "00FFFFFF". Data item IDs are the option ID plus "Item", and OPTION_ARU_READ_ADDRESS equals
 * ARU_READ_ADDRESS_VALUE.
 */
public final class IP1Constants {

	/**
	 * Instantiates a new soms constants.
	 */
	private IP1Constants() {}

	/** IP1 SOMS Setting ID. */
	public static final String IP1_SOMP_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1"; //$NON-NLS-1$

	/** The common soms. */
	public static final String COMMON_SOMS = "ATOM[#n]_[#m]";

	/** The unit index. */
	public static final String UNIT_INDEX = "[#n]";

	/** The channel index. */
	public static final String CHANNEL_INDEX = "[#m]";

	/** The id soms. */
	public static final String ID_SOMS = "ATOM[#n]_[#m]";

	/** The name soms. */
	public static final String NAME_SOMS = "ATOM[#n]_[#m]";

	/** The type soms. */
	public static final String TYPE_SOMS = "ATOM";

	/** The min time compare value. */
	public static final long MIN_TIME_COMPARE_VALUE = 0x00000000;

	/** The max time compare value. */
	public static final long MAX_TIME_COMPARE_VALUE = 0x00FFFFFF;

	/** The min sr value. */
	public static final long MIN_SR_VALUE = 0x00000000;

	/** The max sr value. */
	public static final long MAX_SR_VALUE = 0x00FFFFFF;

	/** The min cm value. */
	public static final long MIN_CM_VALUE = 0x00000000;

	/** The max cm value. */
	public static final long MAX_CM_VALUE = 0x00FFFFFF;

	/** The min aru read address. */
	public static final long MIN_ARU_READ_ADDRESS = 0x00000000;

	/** The max aru read address. */
	public static final long MAX_ARU_READ_ADDRESS = 0x000001FF;

	/** The OPTIO n_ tim e_ bas e_ fo r_ trigger. */
	public static final String OPTION_TIME_BASE_FOR_TRIGGER = "timeBaseForTriggerComparison"; //$NON-NLS-1$

	/** The OPTIO n_ tim e_ compare. */
	public static final String OPTION_TIME_COMPARE_VALUE = "timeCompareValue"; //$NON-NLS-1$

	/** The IT e m_ tim e_ compare. */
	public static final String ITEM_TIME_COMPARE_VALUE = "timeCompareValueItem"; //$NON-NLS-1$

	/** The OPTIO n_ us e_ interna l_ tr i g_ m. */
	public static final String OPTION_USE_INTERNAL_TRIG_M = "useInternalTRIGm"; // $NON-NLS-1$

	/** The HE x_ len g t h_ VALUE. */
	public static final int HEX_LENGTH_VALUE = 8;

	/** The ARU REA d_ addres s_ VALUE. */
	public static final String ARU_READ_ADDRESS_VALUE = "ARUReadAddressValue";

	/** The OPTIO n_ ENABL e_ CHA n_ O n_ TRIGGER. */
	public static final String OPTION_ENABLE_CHAN_ON_TRIGGER = "enableChanOnTrigger"; //$NON-NLS-1$

	/** The ITE m_ checked. */
	public static final String ITEM_CHECKED = "checked"; //$NON-NLS-1$

	/** The IT e m_ unchecked. */
	public static final String ITEM_UNCHECKED = "unchecked"; //$NON-NLS-1$

	/** The OPTIO n_ ENABL e_ OUTPU t_ O n_ TRIGGER. */
	public static final String OPTION_ENABLE_OUTPUT_ON_TRIGGER = "enableOutputOnTrigger"; //$NON-NLS-1$

	/** The OPTIO n_ RESE t_ CHA n_ O n_ FOR C e_ UPDAT e_ EVENT. */
	public static final String OPTION_RESET_CHAN_ON_FORCE_UPDATE_EVENT = "resetChanOnForceUpdateEvent"; //$NON-NLS-1$

	/** The OPTIO n_ FORC e_ UPDAT e_ CMC k_ O n_ TRIGGER. */
	public static final String OPTION_FORCE_UPDATE_CMCK_ON_TRIGGER = "forceUpdateCMnCLKOnTrigger"; //$NON-NLS-1$

	/** The OPTIO n_ ENABL e_ UPDAT e_ CMC k_ FRO m_ SR. */
	public static final String OPTION_ENABLE_UPDATE_CMCK_FROM_SR = "enableUpdateCMnCLKFromSR"; //$NON-NLS-1$

	/** The OPTIO n_ O n e_ SHO t_ MODE. */
	public static final String OPTION_ONE_SHOT_MODE = "oneShotMode"; //$NON-NLS-1$

	/** The OPTIO n_ ARU INPU t_ ENABLE. */
	public static final String OPTION_ARU_INPUT_ENABLE = "ARUinputStreamEnable"; // $NON-NLS-1$

	/** The OPTIO n_ ARU REA d_ address. */
	public static final String OPTION_ARU_READ_ADDRESS = "ARUReadAddressValue"; //$NON-NLS-1$

	/** The IT e m_ ARU REA d_ address. */
	public static final String ITEM_ARU_READ_ADDRESS = "ARUReadAddressValueItem"; //$NON-NLS-1$

	/** The OPTIO n_ SHIF t_ directio n_ cm1. */
	public static final String OPTION_SHIFT_DIRECTION_CM1 = "shiftDirectionCM1"; //$NON-NLS-1$

	/** The OPTIO n_ ENABL e_ DOUBL e_ OUTPUT. */
	public static final String OPTION_ENABLE_DOUBLE_OUTPUT = "enableDoubleOutputShift"; //$NON-NLS-1$

	/** The OPTIO n_ INITIA l_ SIGNA l_ LEVEL. */
	public static final String OPTION_INITIAL_SIGNAL_LEVEL = "initialSignalLevel"; //$NON-NLS-1$

	/** The OPTIO n_ CLOC k_ SOURC e_ GRP. */
	public static final String OPTION_CLOCK_SOURCE_GROUP = "clockSourceGrp"; //$NON-NLS-1$

	/** The OPTIO n_ CM u_ CLOC k_ SOURCE. */
	public static final String OPTION_CMU_CLOCK_SOURCE = "CMUClockSource"; //$NON-NLS-1$

	/** The OPTIO n_ EXTERNA l_ FORC e_ UPDAT e_ SIGNA l_ SELECT. */
	public static final String OPTION_EXTERNAL_FORCE_UPDATE_SIGNAL = "externalForceUpdateSignalSelect"; //$NON-NLS-1$

	/** The OPTIO n_ ENABL e_ FREEZ e_ MODE. */
	public static final String OPTION_ENABLE_FREEZE_MODE = "enableFreezeMode"; //$NON-NLS-1$

	/** The OPTIO n_cm0_ data_ value. */
	public static final String OPTION_CM0_DATA_VALUE = "CM0DataValue"; //$NON-NLS-1$

	/** The IT e m_cm0_ data_ value. */
	public static final String ITEM_CM0_DATA_VALUE = "CM0DataValueItem"; //$NON-NLS-1$

	/** The OPTIO n_cm1_ data_ value. */
	public static final String OPTION_CM1_DATA_VALUE = "CM1DataValue"; //$NON-NLS-1$

	/** The IT e m_cm1_ data_ value. */
	public static final String ITEM_CM1_DATA_VALUE = "CM1DataValueItem"; //$NON-NLS-1$

	/** The OPTIO n_sr0_ data_ value. */
	public static final String OPTION_SR0_DATA_VALUE = "SR0DataValue"; //$NON-NLS-1$

	/** The IT e m_sr0_ data_ value. */
	public static final String ITEM_SR0_DATA_VALUE = "SR0DataValueItem"; //$NON-NLS-1$

	/** The OPTIO n_sr1_ data_ value. */
	public static final String OPTION_SR1_DATA_VALUE = "SR1DataValue"; //$NON-NLS-1$

	/** The IT e m_sr1_ data_ value. */
	public static final String ITEM_SR1_DATA_VALUE = "SR1DataValueItem"; //$NON-NLS-1$

	/** The OPTIO n_e nabled_ cc u0_ interrupt. */
	public static final String OPTION_ENABLE_CCU0_INTERRUPT = "enableCCU0Interrupt"; // $NON-NLS-1$

	/** The OPTIO n_interrup t_ mode. */
	public static final String OPTION_INTERRUPT_MODE = "interruptMode"; // $NON-NLS-1$

	/** The OPTIO n_interrup t_ priority. */
	public static final String OPTION_INTERRUPT_PRIORITY = "priority"; // $NON-NLS-1$

	/** The TA g_ tim e_ compare. */
	public static final String TAG_TIME_COMPARE_VALUE = "timeCompareValueTag"; // $NON-NLS-1$

}
