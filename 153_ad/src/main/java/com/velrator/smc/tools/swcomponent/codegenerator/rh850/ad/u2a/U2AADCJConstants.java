/*
 * Holds the shared identifiers and fixed values for the RH850 U2A ADCJ code generator: binding
 * ids, device group names, package pin counts, scan-group and virtual-channel sizes, masked
 * channel range strings, interrupt numbers, property tag names and trigger pin ids. The scan group
 * reads the scan-group binding id, the RH850U2A6 group name, the 144/156/176 pin counts and
 * PIN_ADC_2_TRGM to decide which pins and options a given device shows. The class holds only
 * constants and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

public final class U2AADCJConstants {
	/**
	 * Root binding id; the three ids below are formed by appending a suffix, so
	 * U2A_ADCJ_SCAN_GRP_BINDING_ID is this value plus ".scan", and the scan group returns it from
	 * getBindingId.
	 */
	public static final String U2A_ADCJ_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a"; 
	public static final String U2A_ADCJ_SCAN_GRP_BINDING_ID = U2A_ADCJ_BINDING_ID + ".scan"; 
	public static final String U2A_ADCJ_VIRTUAL_CHAN_BINDING_ID = U2A_ADCJ_BINDING_ID + ".virtual"; 
	public static final String U2A_ADCJ_AVSEG_BINDING_ID = U2A_ADCJ_BINDING_ID + ".avseg";

	
	/**
	 * Compared with IPlatform.getGroup(); within the scan group only RH850U2A6 selects the
	 * device-specific pin and option branches, and any other group keeps the defaults.
	 */
	public static final String RH850U2A16 = "RH850U2A16"; 
    public static final String RH850U2A8 = "RH850U2A8";
    public static final String RH850U2A6 = "RH850U2A6";
    
    public static final String PACKAGE_PATH = "PackagePath";
    
    /**
     * Compared with IPlatform.getPinCount(); the scan group's U2A6 branches test 144, 156 and 176.
     */
    public static final int PIN_COUNT_292 = 292;
    public static final int PIN_COUNT_516 = 516;
    public static final int PIN_COUNT_373 = 373;
    public static final int PIN_COUNT_176 = 176;
    public static final int PIN_COUNT_156 = 156;
    public static final int PIN_COUNT_144 = 144;
    
    
	/**
	 * Five scan groups, matching the grp0 to grp4 pointer tags and the Level1 values "0" to "4"
	 * the scan group tests.
	 */
	public static final int SCAN_GRP_COUNT = 5;
	public static final int VIR_CHAN_COUNT = 64;

	/**
	 * The default range covers every virtual channel: 0 to VIR_CHAN_COUNT - 1, that is 0 to 63.
	 */
	public static final int VIR_MIN_DEFAULT = 0;
	public static final int VIR_MAX_DEFAULT = 63;

	
	public static final int ATTRIBUTE_LENTH_2 = 2;
	public static final int ATTRIBUTE_LENTH_1 = 1;
    
    /**
     * Each value holds two range lists separated by "##", and either side may be empty;
     * ADCJ1_PHY_CHAN_MASKED is empty as a whole.
     */
    public static final String ADCJ0_PHY_CHAN_MASKED = "##10-13"; 
    public static final String ADCJ0_PHY_CHAN_MASKED_U2A6_176 = "14-19##10-13"; 
    public static final String ADCJ0_PHY_CHAN_MASKED_U2A6_156 = "8-19##6-13";
	public static final String ADCJ0_PHY_CHAN_MASKED_U2A6_144 = "10-19##0-2,5-6,8-13";
	 
	
    public static final String ADCJ1_PHY_CHAN_MASKED = "";
    public static final String ADCJ1_PHY_CHAN_MASKED_U2A6_176 = "14-19##";
    public static final String ADCJ1_PHY_CHAN_MASKED_U2A6_156 = "8-19##1-2,5-6,8-8,11-11,13-13";
    public static final String ADCJ1_PHY_CHAN_MASKED_U2A6_144 = "10-19##1-2,5-5,11-11";
    
    
	public static final String ADCJ2_PHY_CHAN_MASKED = "5-19##10-13";
	public static final String ADCJ2_PHY_CHAN_MASKED_U2A16_516 = "##10-13";
	public static final String ADCJ2_PHY_CHAN_MASKED_U2A8_373 = "##10-13";
	public static final String ADCJ2_PHY_CHAN_MASKED_U2A6_176 = "5-19##1-3,10-13";
	public static final String ADCJ2_PHY_CHAN_MASKED_U2A6_144 = "0-19##1-2,6-6,9-13";
	 

	/**
	 * Error interrupt numbers are kept as strings and the I0 numbers as ints; for each unit the
	 * error number is one below its I0 number (226/227, 232/233, 238/239), and successive units
	 * are six apart.
	 */
	public static final String INTADCJ0ERR_INT_NUM = "226"; 
	public static final String INTADCJ1ERR_INT_NUM = "232"; 
	public static final String INTADCJ2ERR_INT_NUM = "238";
	 
	public static final int INTADCJ0I0_INT_NUM = 227; 
	public static final int INTADCJ1I0_INT_NUM = 233; 
	public static final int INTADCJ2I0_INT_NUM = 239; 
	 
	 
	
	/*
	 * Property tag name
	 */
	
	public static final String TAG_COMMON_START_POINTER = "StartPointer";
	/**
	 * The COMMON tags carry no group index, while the grpN tags give one start and end pointer per
	 * scan group, N from 0 to 4 as in SCAN_GRP_COUNT.
	 */
	public static final String TAG_COMMON_END_POINTER = "EndPointer";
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
	/**
	 * Upper limits, lower limits and wait times each come in eight tags indexed 0 to 7.
	 */
	public static final String TAG_UPPER_LIMIT0_TXT = "upLimit0Txt";
	public static final String TAG_UPPER_LIMIT1_TXT = "upLimit1Txt";
	public static final String TAG_UPPER_LIMIT2_TXT = "upLimit2Txt";
	public static final String TAG_UPPER_LIMIT3_TXT = "upLimit3Txt";
	public static final String TAG_UPPER_LIMIT4_TXT = "upLimit4Txt";
	public static final String TAG_UPPER_LIMIT5_TXT = "upLimit5Txt";
	public static final String TAG_UPPER_LIMIT6_TXT = "upLimit6Txt";
	public static final String TAG_UPPER_LIMIT7_TXT = "upLimit7Txt";
	public static final String TAG_LOWER_LIMIT0_TXT = "lowLimit0Txt";
	public static final String TAG_LOWER_LIMIT1_TXT = "lowLimit1Txt";
	public static final String TAG_LOWER_LIMIT2_TXT = "lowLimit2Txt";
	public static final String TAG_LOWER_LIMIT3_TXT = "lowLimit3Txt";
	public static final String TAG_LOWER_LIMIT4_TXT = "lowLimit4Txt";
	public static final String TAG_LOWER_LIMIT5_TXT = "lowLimit5Txt";
	public static final String TAG_LOWER_LIMIT6_TXT = "lowLimit6Txt";
	public static final String TAG_LOWER_LIMIT7_TXT = "lowLimit7Txt";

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

	public static final String TAG_RISING_EDGE_ADCJ0_1 = "risingEdgeADC0_1";
	public static final String TAG_FALLING_EDGE_ADCJ0_1 = "fallingEdgeADC0_1";
	public static final String TAG_BOTH_EDGE_ADCJ0_1 = "bothEdgeADC0_1";

	/**
	 * These values equal the option and item ids that setADTimerMasked masks by literal
	 * ("timerSynStartEnable", "timerSoftTrigger", "timerHardTrigger"), so changing one side alone
	 * breaks the match.
	 */
	public static final String TAG_TIMER_SYN_START_ENABLE = "timerSynStartEnable";
	public static final String TAG_TIMER_SYN_START_DISABLE = "timerSynStartDisable";

	public static final String TAG_TIMER_SOFT_TRIGGER = "timerSoftTrigger";
	public static final String TAG_TIMER_HARD_TRIGGER = "timerHardTrigger";


	/**
	 * Pin binding ids; the scan group compares binding ids with PIN_ADC_2_TRGM, and separately
	 * with the literal "ADCJnTRGm", which is a different id.
	 */
	public static final String PIN_ADC_0_1_TRG0 = "ADCJ0_1TRG0";
	public static final String PIN_ADC_0_1_TRG1 = "ADCJ0_1TRG1";
	public static final String PIN_ADC_0_1_TRG2 = "ADCJ0_1TRG2";
	public static final String PIN_ADC_0_1_TRG3 = "ADCJ0_1TRG3";
	public static final String PIN_ADC_0_1_TRG4 = "ADCJ0_1TRG4";
	public static final String PIN_ADC_2_TRGM = "ADCJ2TRGm";

	
	/**
	 * Private constructor, so the class is used only through its static fields.
	 */
	private U2AADCJConstants(){		
	}
}
