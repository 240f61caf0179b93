/*
 * Holds the fixed values shared by the U2C ADCK generator classes: binding IDs, device and package
 * keys, channel and scan-group counts, masked-channel range strings, interrupt numbers, and tag
 * and pin name strings. It has no state or behaviour, and the private constructor keeps it from
 * being instantiated. Of the classes shown, U2CADCKScanGroup, U2CADCKDiagScanGroup and
 * U2CADCKSGVirtualChannel return U2C_ADCK_SCAN_GRP_BINDING_ID, U2C_ADCK_SCAN_GRP_SG_BINDING_ID and
 * U2C_ADCK_VIRTUAL_CHAN_SG_BINDING_ID from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

public final class U2CADCKConstants {
    /**
     * Each binding ID below is this base ID plus its own suffix (scan, scanSG, virtual, virtualSG,
     * avseg), so the six values stay distinct; they are literal strings and do not follow a
     * package rename.
     */
    public static final String U2C_ADCK_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c";
    public static final String U2C_ADCK_SCAN_GRP_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.scan";
    public static final String U2C_ADCK_SCAN_GRP_SG_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.scanSG";
    public static final String U2C_ADCK_VIRTUAL_CHAN_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.virtual";
    public static final String U2C_ADCK_VIRTUAL_CHAN_SG_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.virtualSG";
    public static final String U2C_ADCK_AVSEG_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.avseg";

    public static final String RH850U2C8 = "RH850U2C8";
    public static final String RH850U2C4 = "RH850U2C4";
    public static final String RH850U2C2 = "RH850U2C2";	

    public static final String PACKAGE_PATH = "PackagePath";
    
    /**
     * The _144 and _100 suffixes on the masked-channel strings below match PIN_COUNT_144 and
     * PIN_COUNT_100, and the only _292 string belongs to ADCK2.
     */
    public static final int PIN_COUNT_292 = 292;
    public static final int PIN_COUNT_144 = 144;
    public static final int PIN_COUNT_100 = 100;

    /**
     * A count of 5 matches the grp0 to grp4 start and end pointer tags below, so group indexes run
     * 0 to 4; adding a group needs a new pair of tags too.
     */
    public static final int SCAN_GRP_COUNT = 5;
    public static final int VIR_CHAN_COUNT = 64;
    public static final int SG_VIR_CHAN_COUNT = 3;
    /**
     * VIR_MAX_DEFAULT is VIR_CHAN_COUNT minus one, so the default range 0 to 63 spans all 64
     * virtual channels; changing one without the other puts them out of step.
     */
    public static final int VIR_MIN_DEFAULT = 0;
    public static final int VIR_MAX_DEFAULT = 63;
    
    public static final int ATTRIBUTE_LENTH_2 = 2;
    public static final int ATTRIBUTE_LENTH_1 = 1;
    
    /**
     * Each string holds two hyphenated ranges joined by "##"; ADCKA_PHY_CHAN_MASKED_144 has
     * nothing after the separator, and "12-19##".split("##") yields a single element, so a reader
     * must accept a missing second part.
     */
    public static final String ADCK1_PHY_CHAN_MASKED_144 = "16-19##8-13";
    public static final String ADCK1_PHY_CHAN_MASKED_100 = "15-19##6-13";
    public static final String ADCK2_PHY_CHAN_MASKED_292 = "8-19##12-13";
    public static final String ADCKA_PHY_CHAN_MASKED_144 = "12-19##";
    public static final String ADCKA_PHY_CHAN_MASKED_100 = "4-19##10-13";
    
    /**
     * These error numbers are Strings while the I0 numbers below are ints; in each unit I0 is the
     * error number plus one, such as 370 and 371 for ADCK1, 558 and 559 for ADCK2, 68 and 69 for
     * ADCKA.
     */
    public static final String INTADCK1ERR_INT_NUM = "370";
    public static final String INTADCK2ERR_INT_NUM = "558";
    public static final String INTADCKAERR_INT_NUM = "68";
    
    public static final int INTADCK1I0_INT_NUM = 371;
    public static final int INTADCK2I0_INT_NUM = 559;
    public static final int INTADCKAI0_INT_NUM = 69;
    
    /**
     * For each unit the MPX number is the DIAGSG number minus one: 377 and 376, 565 and 564, 75
     * and 74.
     */
    public static final String INTADCK1DIAGSG_INT_NUM = "377";
    public static final String INTADCK2DIAGSG_INT_NUM = "565";
    public static final String INTADCKADIAGSG_INT_NUM = "75";
    
    public static final String INTADCK1MPX_INT_NUM = "376";
    public static final String INTADCK2MPX_INT_NUM = "564";
    public static final String INTADCKAMPX_INT_NUM = "74";
    // Start pointer and end pointer tags of the scan groups.
    public static final String TAG_COMMON_START_POINTER = "StartPointer";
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

    
    /**
     * Beside the common upLimit and lowLimit tags come eight numbered upper and lower limit tags
     * and eight waitTime tags, all indexed 0 to 7.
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
     * After the common counts, each of the VCC, E0VCC, ISOVDD and AWOVDD prefixes has its own
     * input channel, recovery count and error count tag.
     */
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
     * timerSynStartEnable, timerSoftTrigger and timerHardTrigger are the same strings
     * U2CADCKScanGroup uses as option and item IDs when it masks timer settings.
     */
    public static final String TAG_TIMER_SYN_START_ENABLE = "timerSynStartEnable";
    public static final String TAG_TIMER_SYN_START_DISABLE = "timerSynStartDisable";
    public static final String TAG_TIMER_SOFT_TRIGGER = "timerSoftTrigger";
    public static final String TAG_TIMER_HARD_TRIGGER = "timerHardTrigger";
    
    public static final String PIN_ADC_0_1_TRG0 = "ADCJ0_1TRG0";
    public static final String PIN_ADC_0_1_TRG1 = "ADCJ0_1TRG1";
    public static final String PIN_ADC_0_1_TRG2 = "ADCJ0_1TRG2";
    public static final String PIN_ADC_0_1_TRG3 = "ADCJ0_1TRG3";
    public static final String PIN_ADC_0_1_TRG4 = "ADCJ0_1TRG4";
    public static final String PIN_ADC_2_TRGM = "ADCJ2TRGm";
    
    /**
     * With this constructor private and the class final, the class can neither be instantiated nor
     * subclassed.
     */
    private U2CADCKConstants(){
    	
    }
}
