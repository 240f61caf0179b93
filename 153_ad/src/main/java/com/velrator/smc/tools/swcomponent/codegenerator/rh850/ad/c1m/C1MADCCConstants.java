/*
 * Holds the fixed ids, counts, interrupt numbers and tag names used by the ADCC code generator
 * classes in this package, so that binding ids, option ids and ranges stay consistent across them.
 * The class is final with a private constructor, so it is never instantiated and its members are
 * read statically. Several of these string values are also written out as literals in other
 * classes, such as the start and end pointer option ids in C1MEndPointerValueCalculator. Renaming
 * a value here does not rename those copies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

public final class C1MADCCConstants {

	private C1MADCCConstants() {
	}

	/**
	 * Base binding id. The scan group and virtual channel ids below extend it with a suffix, and
	 * getBindingId in C1MADCCScanGroup and C1MADCCVirtualChannel returns them.
	 */
	public static final String C1M_ADCC_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m";

	public static final String C1M_ADCC_SCAN_GRP_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.scan";
	public static final String C1M_ADCC_VIRTUAL_CHAN_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.virtual";


	public static final String RH850C1MA2 = "RH850C1MA2";

	public static final String PACKAGE_PATH = "PackagePath";

	/**
	 * Five scan groups, matching the grp0 to grp4 pointer tags below and the five cases handled in
	 * C1MEndPointerValueCalculator.
	 */
	public static final int SCAN_GRP_COUNT = 5;
	/**
	 * Written as 8 * 5, which gives 40 virtual channels, indexed 0 to 39.
	 */
	public static final int VIR_CHAN_COUNT = 8 * 5;

	public static final int THRESHOLD_V_VALUE_TABLE_COUNT = 7;
	public static final int THRESHOLD_S_VALUE_TABLE_COUNT = 3;

	public static final int VIR_MIN_DEFAULT = 0;
	/**
	 * Evaluates to 39, the last virtual channel index. C1MEndPointerValueCalculator uses
	 * VIR_MIN_DEFAULT and this value as its default end pointer range, 0 to 39.
	 */
	public static final int VIR_MAX_DEFAULT = VIR_CHAN_COUNT - 1;

	public static final int ATTRIBUTE_LENTH = 2;

	public static final String ADCC0_PHY_CHAN_MASKED =	"##10-13";				// lack of indexes
	public static final String ADCC1_PHY_CHAN_MASKED =	"";						// none of indexes are lacked
	public static final String ADCC2_PHY_CHAN_MASKED =	"5-19##10-13";			// lack of indexes

	public static final String INTADCC0ERR_INT_NUM = "258";
	public static final String INTADCC1ERR_INT_NUM = "259";
	public static final String INTADCC2ERR_INT_NUM = "260";

	/**
	 * Base interrupt numbers for scan group 0 of each ADCC unit. C1MEndIntNumCalculator adds the
	 * scan group index, so unit 0 covers 243 to 247. The next base, 248, starts right after that,
	 * which leaves room for exactly the five scan groups per unit.
	 */
	public static final int INTADCC0I0_INT_NUM = 243;
	public static final int INTADCC1I0_INT_NUM = 248;
	public static final int INTADCC2I0_INT_NUM = 253;

	public static final String TAG_COMMON_START_POINTER = "StartPointer";
	public static final String TAG_COMMON_END_POINTER = "EndPointer";

	/**
	 * The grpN start and end pointer ids must match the literal option ids switched on in
	 * C1MEndPointerValueCalculator.getCtrlOptId, or no start pointer is found for that group.
	 */
	public static final String TAG_GRP0_START_POINTER = "grp0StartPointer";
	public static final String TAG_GRP1_START_POINTER = "grp1StartPointer";
	public static final String TAG_GRP2_START_POINTER = "grp2StartPointer";
	public static final String TAG_GRP3_START_POINTER = "grp3StartPointer";
	public static final String TAG_GRP4_START_POINTER = "grp4StartPointer";

	public static final String TAG_GRP0_END_POINTER = "grp0EndPointer";
	public static final String TAG_GRP1_END_POINTER = "grp1EndPointer";
	public static final String TAG_GRP2_END_POINTER = "grp2EndPointer";
	public static final String TAG_GRP3_END_POINTER = "grp3EndPointer";
	public static final String TAG_GRP4_END_POINTER = "grp4EndPointer";

	public static final String TAG_LIMIT_INT_ENABLE = "limitIntEnable";
	public static final String TAG_GTM_SCAN_GRP_ENABLE = "GTMScanGroupEnable";

	public static final String TAG_COMMON_UPPER_LIMIT_TXT = "upLimit";
	public static final String TAG_COMMON_LOWER_LIMIT_TXT = "lowLimit";

	public static final String TAG_UPPER_LIMIT0_TXT = "upLimit0Txt";
	public static final String TAG_UPPER_LIMIT1_TXT = "upLimit1Txt";
	public static final String TAG_UPPER_LIMIT2_TXT = "upLimit2Txt";
	public static final String TAG_UPPER_LIMIT3_TXT = "upLimit3Txt";
	public static final String TAG_UPPER_LIMIT4_TXT = "upLimit4Txt";
	public static final String TAG_UPPER_LIMIT5_TXT = "upLimit5Txt";
	public static final String TAG_UPPER_LIMIT6_TXT = "upLimit6Txt";
	public static final String TAG_UPPER_LIMIT7_TXT = "upLimit7Txt";
	
	/**
	 * Derived by appending "_SG", for example "upLimit0Txt_SG". Only indexes 0 to 2 have such a
	 * variant, for both the upper and the lower limits.
	 */
	public static final String TAG_UPPER_LIMIT0_TXT_SG = TAG_UPPER_LIMIT0_TXT + "_SG";
	public static final String TAG_UPPER_LIMIT1_TXT_SG = TAG_UPPER_LIMIT1_TXT + "_SG";
	public static final String TAG_UPPER_LIMIT2_TXT_SG = TAG_UPPER_LIMIT2_TXT + "_SG";
	
	public static final String TAG_LOWER_LIMIT0_TXT = "lowLimit0Txt";
	public static final String TAG_LOWER_LIMIT1_TXT = "lowLimit1Txt";
	public static final String TAG_LOWER_LIMIT2_TXT = "lowLimit2Txt";
	public static final String TAG_LOWER_LIMIT3_TXT = "lowLimit3Txt";
	public static final String TAG_LOWER_LIMIT4_TXT = "lowLimit4Txt";
	public static final String TAG_LOWER_LIMIT5_TXT = "lowLimit5Txt";
	public static final String TAG_LOWER_LIMIT6_TXT = "lowLimit6Txt";
	public static final String TAG_LOWER_LIMIT7_TXT = "lowLimit7Txt";
	
	public static final String TAG_LOWER_LIMIT0_TXT_SG = TAG_LOWER_LIMIT0_TXT + "_SG";
	public static final String TAG_LOWER_LIMIT1_TXT_SG = TAG_LOWER_LIMIT1_TXT + "_SG";
	public static final String TAG_LOWER_LIMIT2_TXT_SG = TAG_LOWER_LIMIT2_TXT + "_SG";
	
	public static final String TAG_WAIT_TIME0 = "waitTime0";
	public static final String TAG_WAIT_TIME1 = "waitTime1";
	public static final String TAG_WAIT_TIME2 = "waitTime2";
	public static final String TAG_WAIT_TIME3 = "waitTime3";
	public static final String TAG_WAIT_TIME4 = "waitTime4";
	public static final String TAG_WAIT_TIME5 = "waitTime5";
	public static final String TAG_WAIT_TIME6 = "waitTime6";
	public static final String TAG_WAIT_TIME7 = "waitTime7";

	public static final String TAG_COMMON_REC_COUNT = "RecoveryCount";
	public static final String TAG_COMMON_ERR_COUNT = "ErrorCount";

	/**
	 * Each supply tag group below is a triple of input channel, recovery count and error count,
	 * built on the common RecoveryCount and ErrorCount names above.
	 */
	public static final String TAG_VCC_INPUT_CHANNEL = "VCCInputChannel";
	public static final String TAG_VCC_REC_COUNT = "VCCRecoveryCount";
	public static final String TAG_VCC_ERR_COUNT = "VCCErrorCount";

	public static final String TAG_E0VCC_INPUT_CHANNEL = "E0VCCInputChannel";
	public static final String TAG_E0VCC_REC_COUNT = "E0VCCRecoveryCount";
	public static final String TAG_E0VCC_ERR_COUNT = "E0VCCErrorCount";

	public static final String TAG_ISOVDD_INPUT_CHANNEL = "ISOVDDInputChannel";
	public static final String TAG_ISOVDD_REC_COUNT = "ISOVDDRecoveryCount";
	public static final String TAG_ISOVDD_ERR_COUNT = "ISOVDDErrorCount";

	public static final String TAG_AWOVDD_INPUT_CHANNEL = "AWOVDDInputChannel";
	public static final String TAG_AWOVDD_REC_COUNT = "AWOVDDRecoveryCount";
	public static final String TAG_AWOVDD_ERR_COUNT = "AWOVDDErrorCount";

	public static final String TAG_RISING_EDGE_ADCC0_1 = "risingEdgeADC0_1";
	public static final String TAG_FALLING_EDGE_ADCC0_1 = "fallingEdgeADC0_1";
	public static final String TAG_BOTH_EDGE_ADCC0_1 = "bothEdgeADC0_1";
	/**
	 * TAG_TIMER_SYN_START_ENABLE is used as an option id, and the soft and hard trigger tags are
	 * used as item ids of "triggerModeSelect". C1MADCCScanGroup masks all three for scan groups
	 * other than 3 and 4.
	 */
	public static final String TAG_TIMER_SYN_START_ENABLE = "timerSynStartEnable";
	public static final String TAG_TIMER_SYN_START_DISABLE = "timerSynStartDisable";
	public static final String TAG_TIMER_SOFT_TRIGGER = "timerSoftTrigger";
	public static final String TAG_TIMER_HARD_TRIGGER = "timerHardTrigger";

	public static final String PIN_ADCC_N_TRG = "ADCCnTRG";
	
}
