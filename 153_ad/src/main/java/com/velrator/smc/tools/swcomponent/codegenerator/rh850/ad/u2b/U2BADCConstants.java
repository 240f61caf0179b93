/*
 * Holds the constants of the U2B ADC code generator. They cover binding ids, device name strings,
 * counts and defaults, masked channel strings and interrupt numbers. They also cover the tag and
 * pin names used for scan-group, limit, wait-time, timer-trigger and VCC, E0VCC, ISOVDD and AWOVDD
 * settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

/**
 * The class is final and its constructor private, so it serves only as a holder of static fields.
 */
public final class U2BADCConstants {
	private U2BADCConstants() {
	}

	// Binding id
	public static final String U2B_ADC_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b";
	
	/**
	 * Each sub-binding id is U2B_ADC_BINDING_ID plus a dot and a suffix; U2BADCASF and U2BADCAVSEG
	 * return the asf and avseg ids from getBindingId.
	 */
	public static final String U2B_ADC_SCAN_GRP_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.scan";
	
	public static final String U2B_ADC_SCAN_GRP_SG_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.scanSG";
	
	public static final String U2B_ADC_VIRTUAL_CHAN_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.virtual";

	public static final String U2B_ADC_VIRTUAL_CHAN_SG_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.virtualSG";

	public static final String U2B_ADC_AVSEG_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.avseg";
	
	public static final String U2B_ADC_ASF_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.asf";

	public static final String RH850U2B10 = "RH850U2B10";
	public static final String RH850U2B6 = "RH850U2B6";
	
	public static final String PACKAGE_PATH = "PackagePath";
	/**
	 * U2BADCASF appends 39 plus the unit number to this prefix for the ASIn interrupt binding; for
	 * example, unit 0 gives AIR_INTAIRINTREQ39.
	 */
	public static final String FUNC_ID = "AIR_INTAIRINTREQ";
	public static final int PIN_COUNT_292 = 292;
	public static final int PIN_COUNT_373 = 373;
	public static final int PIN_COUNT_468 = 468;
	/**
	 * Five scan groups, the same count as the grp0 to grp4 start and end pointer tags below.
	 */
	public static final int SCAN_GRP_COUNT = 5;
	public static final int VIR_CHAN_COUNT = 64;
	public static final int SG_VIR_CHAN_COUNT = 3;
	public static final int ASF_COUNT = 16;
	/**
	 * The defaults 0 and 63 span exactly the VIR_CHAN_COUNT of 64 indices.
	 */
	public static final int VIR_MIN_DEFAULT = 0;
	public static final int VIR_MAX_DEFAULT = 63;
	public static final int SG_VIR_MAX_DEFAULT = 3;
	public static final int ATTRIBUTE_LENTH = 2;
	public static final String ADCK0_PHY_CHAN_MASKED = "##10-13";
	public static final String ADCK1_PHY_CHAN_MASKED = "";
	public static final String ADCK2_PHY_CHAN_MASKED = "5-19##10-13";
	public static final String ADCK2_PHY_CHAN_MASKED_U2A16_516 = "##10-13";
	
	/**
	 * These interrupt numbers are strings, unlike the three int interrupt constants below.
	 */
	public static final String INTADC0ERR_INT_NUM ="461";
	public static final String INTADC1ERR_INT_NUM ="463";
	public static final String INTADC2ERR_INT_NUM ="462";
	public static final String INTADC3ERR_INT_NUM ="464";
	public static final int INTADC_INT_NUM_441  = 441;
	public static final int INTADC_INT_NUM_451  = 451;
	public static final int INTADC_INT_NUM_492  = 492;
	
	//Scan group setting
	public static final String TAG_COMMON_START_POINTER = "StartPointer";
	/**
	 * The common start and end pointer names equal the per-group names with the grpN prefix
	 * removed and the first letter capitalized, for example grp2EndPointer and EndPointer.
	 */
	public static final String TAG_COMMON_END_POINTER  = "EndPointer";
	public static final String TAG_GRP0_START_POINTER = "grp0StartPointer";
	public static final String TAG_GRP1_START_POINTER = "grp1StartPointer";
	public static final String TAG_GRP2_START_POINTER = "grp2StartPointer";
	public static final String TAG_GRP3_START_POINTER = "grp3StartPointer";
	public static final String TAG_GRP4_START_POINTER = "grp4StartPointer";
	public static final String TAG_GRP0_END_POINTER   = "grp0EndPointer";
	public static final String TAG_GRP1_END_POINTER   = "grp1EndPointer";
	public static final String TAG_GRP2_END_POINTER   = "grp2EndPointer";
	public static final String TAG_GRP3_END_POINTER   = "grp3EndPointer";
	public static final String TAG_GRP4_END_POINTER   = "grp4EndPointer";
	
	public static final String TAG_LIMIT_INT_ENABLE   = "limitIntEnable";
	public static final String TAG_LIMIT_INT_DISABLE  = "limitIntDisable";
	public static final String TAG_GTM_SCAN_GRP_ENABLE= "GTMScanGroupEnable";
	
	/**
	 * There are eight indexed upper limit, lower limit and wait-time tags each, numbered 0 to 7.
	 * The common upLimit and lowLimit names are the indexed names without the index and the Txt
	 * suffix.
	 */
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
	
	/**
	 * The four input groups below prefix these same RecoveryCount and ErrorCount names with their
	 * own label, for example VCCRecoveryCount.
	 */
	public static final String TAG_COMMON_REC_COUNT = "RecoveryCount";
    public static final String TAG_COMMON_ERR_COUNT = "ErrorCount";
    
    //VCC, E0VCC, ISOVDD, AWOVDD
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
    
	public static final String TAG_RISING_EDGE_ADCK0_1 = "risingEdgeADC0_1";
	public static final String TAG_FALLING_EDGE_ADCK0_1 = "fallingEdgeADC0_1";
	public static final String TAG_BOTH_EDGE_ADCK0_1 = "bothEdgeADC0_1";
	
	public static final String TAG_TIMER_SYN_START_ENABLE = "timerSynStartEnable";
	public static final String TAG_TIMER_SYN_START_DISABLE = "timerSynStartDisable";
	public static final String TAG_TIMER_SOFT_TRIGGER = "timerSoftTrigger";
	
	public static final String TAG_TIMER_HARD_TRIGGER = "timerHardTrigger";
	/**
	 * There are five ADCK0_1 trigger pin names, TRG0 to TRG4, the same count as SCAN_GRP_COUNT.
	 * The single ADCK2 name ends in the letter m rather than a digit.
	 */
	public static final String PIN_ADC_0_1_TRG0 = "ADCK0_1TRG0";
	public static final String PIN_ADC_0_1_TRG1 = "ADCK0_1TRG1";
	public static final String PIN_ADC_0_1_TRG2 = "ADCK0_1TRG2";
	public static final String PIN_ADC_0_1_TRG3 = "ADCK0_1TRG3";
	public static final String PIN_ADC_0_1_TRG4 = "ADCK0_1TRG4";
	public static final String PIN_ADC_2_TRGM = "ADCK2TRGm";
}
