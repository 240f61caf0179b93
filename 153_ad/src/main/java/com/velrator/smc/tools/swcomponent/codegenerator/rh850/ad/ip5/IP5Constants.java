package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

/**
 * Constants for generation of AD source code.
 */
public final class IP5Constants {
    /** Setting ID of IP5 ADC. */
    public static final String IP5_ADC_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5";
    /** Setting ID of IP5 ADC scan group. */
    public static final String IP5_ADC_SCAN_GRP_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.scangroup5";
    /** Setting ID of IP5 ADC virtual channel. */
    public static final String IP5_ADC_VIRTUAL_CHAN_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.virtualchannel5";
    /** Setting ID of IP5 ADC AVSEG. */
    public static final String IP5_ADC_AVSEG_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.avseg5";
    /** Setting ID of IP5 ADC SG virtual channel. */
    public static final String IP5_ADC_VIRTUAL_CHAN_SETTING_SG_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.virtualchannelSG5";
    /** Setting ID of IP5 diagnosis ADC scan group. */
    public static final String IP5_ADC_DIAG_SCAN_GRP_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.diagscangroup5";
    /** ID of ADC. */
    public static final String ID_ADC = "ADCA";
    /** Name of ADC. */
    public static final String NAME_ADC = "ADCK";
    /** Type of ADC. */
    public static final String TYPE_ADC = "ADCJ";
    /** ID of ADC scan group. */
    public static final String ID_ADC_SCAN = "Scan group [#m]";
    /** Type of ADC scan group. */
    public static final String TYPE_ADC_SCAN = "Scan group";
    /** ID of diagnosis ADC scan group. */
    public static final String ID_DIAG_ADC_SCAN = "Diag Scan group";
    /** Name of diagnosis ADC scan group. */
    public static final String NAME_DIAG_ADC_SCAN = "Diag scan group";
    /** Type of diagnosis ADC scan group. */
    public static final String TYPE_DIAG_ADC_SCAN = "Diag Scan group";
    /** ID of ADC virtual channel. */
    public static final String ID_ADC_VIRTUAL = "ADCA_VIRTUAL_CHANNEL[#m]";
    /** ID of ADC diagnosis scan group channel. */
    public static final String ID_ADC_SG_VIRTUAL = "ADC_SG_VIRTUAL_CHANNEL[#m]";
    /** ID of ADC ASF. */
    public static final String ID_ADC_ASF = "Accumulation channel[#m]";
    /** Type of ADC virtual channel. */
    public static final String TYPE_ADC_VIRTUAL = "ADCJ_VIRTUAL_CHANNEL";
    /** Type of ADC diagnosis scan group channel. */
    public static final String TYPE_ADC_SG_VIRTUAL = "ADC_VIRTUAL_CHANNEL";
    /** Type of ADC ASF. */
    public static final String TYPE_ADC_ASF = "ADC_ASF";
    /** ID of ADC AVSEG monitor. */
    public static final String ID_ADC_AVSEG = "ADCA_AVSEG";
    /** Name of ADC AVSEG monitor. */
    public static final String NAME_ADC_AVSEG = "AVSEG";
    /** Type of ADC AVSEG monitor. */
    public static final String TYPE_ADC_AVSEG = "ADCA_AVSEG";
    /** Count limit to regard sort as valid. */
    public static final int VIR_CHAN_SORT_LIMIT = 1;
    /** Unit index. */
    public static final String UNIT_INDEX = "[#n]";
    /** Channel index. */
    public static final String CHANNEL_INDEX = "[#m]";
    /** Semicolon split flag. */
    public static final String SPLIT_SEMICOLON = ";";
    /** Split word flag. */
    public static final String SPLIT_WELL = "##";
    
    /** Channel index 0 */
    public static final String CHANNEL_0 = "0";
    /** Channel index 1 */
    public static final String CHANNEL_1 = "1";
    /** Channel index 2 */
    public static final String CHANNEL_2 = "2";
    /** Channel index 3 */
    public static final String CHANNEL_3 = "3";
    /** Channel index 4 */
    public static final String CHANNEL_4 = "4";
    /** Channel index A */
    public static final String CHANNEL_A = "A";
    /** GROUPA index */
    public static final String TH_GRPA_TYPE = "thGrpA";
    /** GROUPB index */
    public static final String TH_GRPB_TYPE = "thGrpB";
    /** Needed mask buffer length if one mask file. */
    public static final int MASK_INFO_LENGTH = 4;

    // /////////////////////////////////////////////////
    // Constants for socket index
    // /////////////////////////////////////////////////
    /** Signal of socket CLKC_LSB. */
    public static final String INPUT_SOCKET_CLKC_LSB = "CLKC_LSB";
    /** Signal of input ADCA clock. */
    public static final String INPUT_SOCKET_CLKA_ADC = "CLKA_ADC";
    /** Signal of input ENCA clock. */
    public static final String ENCA_SIGNAL = "ENCA";
    /** Signal of input GTM clock. */
    public static final String GTM_SIGNAL = "GTM";
    /** Signal of input TAUD0 clock. */
    public static final String TAUD0_SIGNAL = "TAUD0";
    /** Signal of input TAUD1 clock. */
    public static final String TAUD1_SIGNAL = "TAUD1";
    /** Signal of input TAUD2 clock. */
    public static final String TAUD2_SIGNAL = "TAUD2";
    /** Signal of trigger software interrupt. */
    public static final String SEQADTRG_SIGNAL = "SEQADTRG";

    /** Option of suspend select. */
    public static final String OPTION_SUSPEND = "suspendSelect";
    /** Item of suspend asyn. */
    public static final String ITEM_ASYN_SUSPEND = "asynSuspend";
    /** Option of data format select. */
    public static final String OPTION_DATA_FORMAT = "dataFormatSelect";
    /** Option of addition count select. */
    public static final String OPTION_ADDITION_COUNT = "additionCountSelect";
    /** Option of buffer amplifier. */
    public static final String OPTION_BUF_AMP_DISABLE = "bufferAmplifier";
    /** Option of sampling period select. */
    public static final String OPTION_SAMPLING_PERIOD_SELECT = "samplingPeriodSelect";
    /** Option of sampling period. */
    public static final String OPTION_SAMPLING_PERIOD = "samplingPeriod";
    /** Option of extended sampling period. */
    public static final String OPTION_EX_SAMPLING_PERIOD = "exSamplingPeriod";
    /** Option of scan group0 use. */
    public static final String OPTION_USE_SCAN_GROUP0 = "useScanGroup0";
    /** Option of scan group0 start pointer. */
    public static final String OPTION_GROUP0_START_POINTER = "grp0StartPointer";
    /** Item of scan group0 start pointer value. */
    public static final String ITEM_GROUP0_START_POINTER = "grp0StartPointerValue";
    /** Option of scan group0 end pointer. */
    public static final String OPTION_GROUP0_END_POINTER = "grp0EndPointer";
    /** Item of scan group0 end pointer value. */
    public static final String ITEM_GROUP0_END_POINTER = "grp0EndPointerValue";
    /** Option of scan group1 use. */
    public static final String OPTION_USE_SCAN_GROUP1 = "useScanGroup1";
    /** Option of scan group1 start pointer. */
    public static final String OPTION_GROUP1_START_POINTER = "grp1StartPointer";
    /** Item of scan group1 start pointer value. */
    public static final String ITEM_GROUP1_START_POINTER = "grp1StartPointerValue";
    /** Option of scan group1 end pointer. */
    public static final String OPTION_GROUP1_END_POINTER = "grp1EndPointer";
    /** Item of scan group1 end pointer value. */
    public static final String ITEM_GROUP1_END_POINTER = "grp1EndPointerValue";
    /** Option of scan group2 use. */
    public static final String OPTION_USE_SCAN_GROUP2 = "useScanGroup2";
    /** Option of scan group2 start pointer. */
    public static final String OPTION_GROUP2_START_POINTER = "grp2StartPointer";
    /** Item of scan group2 start pointer value. */
    public static final String ITEM_GROUP2_START_POINTER = "grp2StartPointerValue";
    /** Option of scan group2 end pointer. */
    public static final String OPTION_GROUP2_END_POINTER = "grp2EndPointer";
    /** Item of scan group2 end pointer value. */
    public static final String ITEM_GROUP2_END_POINTER = "grp2EndPointerValue";
    /** Option of scan group3 use. */
    public static final String OPTION_USE_SCAN_GROUP3 = "useScanGroup3";
    /** Option of scan group3 start pointer. */
    public static final String OPTION_GROUP3_START_POINTER = "grp3StartPointer";
    /** Item of scan group3 start pointer value. */
    public static final String ITEM_GROUP3_START_POINTER = "grp3StartPointerValue";
    /** Option of scan group3 end pointer. */
    public static final String OPTION_GROUP3_END_POINTER = "grp3EndPointer";
    /** Item of scan group3 end pointer value. */
    public static final String ITEM_GROUP3_END_POINTER = "grp3EndPointerValue";
    /** Option of scan group4 use. */
    public static final String OPTION_USE_SCAN_GROUP4 = "useScanGroup4";
    /** Option of scan group4 use pwm diag. */
    public static final String OPTION_USE_PWM_DIG = "usePwmDiag";

    /** Option of scan group4 start pointer. */
    public static final String OPTION_GROUP4_START_POINTER = "grp4StartPointer";
    /** Item of scan group4 start pointer value. */
    public static final String ITEM_GROUP4_START_POINTER = "grp4StartPointerValue";
    /** Option of scan group4 end pointer. */
    public static final String OPTION_GROUP4_END_POINTER = "grp4EndPointer";
    /** Item of scan group4 end pointer value. */
    public static final String ITEM_GROUP4_END_POINTER = "grp4EndPointerValue";
    /** Option of diagnosis ADC scan Group. */
    public static final String OPTION_DIAG_SCAN_GRP = "diagScanGrp";
    /** Option of pointer for diagnosis ADC scan Group. */
    public static final String OPTION_START_END_POINTER = "startEndPointer";
    /** Item of pointer0 to 2 for diagnosis ADC scan group. */
    public static final String ITEM_I0TO2 = "i0to2";
    /** Item of pointer0 to 0 for diagnosis ADC scan group. */
    public static final String ITEM_I0TO0 = "i0to0";
    /** Trigger detection mode. */
    public static final String OPTION_ADCJTRG0_DETECTIOIN_MODE = "ADCJnTRG0DetectionMode";
    /** Trigger detection mode. */
    public static final String OPTION_ADCJTRG1_DETECTIOIN_MODE = "ADCJnTRG1DetectionMode";
    /** Trigger detection mode. */
    public static final String OPTION_ADCJTRG2_DETECTIOIN_MODE = "ADCJnTRG2DetectionMode";
    /** Trigger detection mode. */
    public static final String OPTION_ADCJTRG3_DETECTIOIN_MODE = "ADCJnTRG3DetectionMode";
    /** Trigger detection mode. */
    public static final String OPTION_ADCJTRG4_DETECTIOIN_MODE = "ADCJnTRG4DetectionMode";
    /** Valid edge setting mode of SG Diagnosis. */
    public static final String OPTION_VALID_EDGE_SGDIAG = "validEdgeSGDiag";
    /** Enable DFEN0. */
    public static final String OPTION_DFEN0_ENABLE = "enableDFEN0";
    /** Enable DFEN1. */
    public static final String OPTION_DFEN1_ENABLE = "enableDFEN1";
    /** Enable DFEN2. */
    public static final String OPTION_DFEN2_ENABLE = "enableDFEN2";
    /** Enable DFEN3. */
    public static final String OPTION_DFEN3_ENABLE = "enableDFEN3";
    /** Enable DFEN4. */
    public static final String OPTION_DFEN4_ENABLE = "enableDFEN4";
    /** Option of sampling clock. */
    public static final String OPTION_SAMPLING_CLOCK = "samplingClockSetting";
    /** Option of sampling count. */
    public static final String OPTION_SAMPLING_COUNT = "samplingCountSetting";

    // ///////////////////////////////////////////////////////
    // Constants for channel option
    // ///////////////////////////////////////////////////////
    /** Option of scan group use. */
    public static final String OPTION_USE_SCAN_GROUPM = "useScanGroup[#m]";
    /** Item of checked. */
    public static final String ITEM_CHECKED = "checked";
    /** Item of unchecked. */
    public static final String ITEM_UNCHECKED = "unchecked";
    /** Option of start pointer. */
    public static final String OPTION_GROUPM_START_POINTER = "grp[#m]StartPointer";
    /** Item of start pointer value. */
    public static final String ITEM_GROUPM_START_POINTER = "grp[#m]StartPointerValue";
    /** Option of end pointer. */
    public static final String OPTION_GROUPM_END_POINTER = "grp[#m]EndPointer";
    /** Item of end pointer value. */
    public static final String ITEM_GROUPM_END_POINTER = "grp[#m]EndPointerValue";
    /** Phy channel selected ANn00. */
    public static final String OPTION_ANN00 = "ANn00";
    /** Phy channel selected ANn01. */
    public static final String OPTION_ANN01 = "ANn01";
    /** Phy channel selected ANn02. */
    public static final String OPTION_ANN02 = "ANn02";
    /** Phy channel selected ANn03. */
    public static final String OPTION_ANN03 = "ANn03";
    /** Phy channel selected ANn10. */
    public static final String OPTION_ANN10 = "ANn10";
    /** Phy channel selected ANn11. */
    public static final String OPTION_ANN11 = "ANn11";
    /** Phy channel selected ANn12. */
    public static final String OPTION_ANN12 = "ANn12";
    /** Phy channel selected ANn13. */
    public static final String OPTION_ANN13 = "ANn13";
    /** Phy channel selected ANn20. */
    public static final String OPTION_ANN20 = "ANn20";
    /** Phy channel selected ANn21. */
    public static final String OPTION_ANN21 = "ANn21";
    /** Phy channel selected ANn22. */
    public static final String OPTION_ANN22 = "ANn22";
    /** Phy channel selected ANn23. */
    public static final String OPTION_ANN23 = "ANn23";
    /** Phy channel selected ANn30. */
    public static final String OPTION_ANN30 = "ANn30";
    /** Phy channel selected ANn31. */
    public static final String OPTION_ANN31 = "ANn31";
    /** Phy channel selected ANn32. */
    public static final String OPTION_ANN32 = "ANn32";
    /** Phy channel selected ANn33. */
    public static final String OPTION_ANN33 = "ANn33";
    /** Phy channel selected ANn40. */
    public static final String OPTION_ANN40 = "ANn40";
    /** Phy channel selected ANn41. */
    public static final String OPTION_ANN41 = "ANn41";
    /** Phy channel selected ANn42. */
    public static final String OPTION_ANN42 = "ANn42";
    /** Phy channel selected ANn43. */
    public static final String OPTION_ANN43 = "ANn43";
    /** Phy channel selected ANn50. */
    public static final String OPTION_ANN50 = "ANn50";
    /** Phy channel selected ANn51. */
    public static final String OPTION_ANN51 = "ANn51";
    /** Phy channel selected ANn52. */
    public static final String OPTION_ANN52 = "ANn52";
    /** Phy channel selected ANn53. */
    public static final String OPTION_ANN53 = "ANn53";
    /** Phy channel selected ANn60. */
    public static final String OPTION_ANN60 = "ANn60";
    /** Phy channel selected ANn61. */
    public static final String OPTION_ANN61 = "ANn61";
    /** Phy channel selected ANn62. */
    public static final String OPTION_ANN62 = "ANn62";
    /** Phy channel selected ANn63. */
    public static final String OPTION_ANN63 = "ANn63";
    /** Phy channel selected ANn70. */
    public static final String OPTION_ANN70 = "ANn70";
    /** Phy channel selected ANn71. */
    public static final String OPTION_ANN71 = "ANn71";
    /** Phy channel selected ANn72. */
    public static final String OPTION_ANN72 = "ANn72";
    /** Phy channel selected ANn73. */
    public static final String OPTION_ANN73 = "ANn73";
    /** Phy channel selected ANn80. */
    public static final String OPTION_ANN80 = "ANn80";
    /** Phy channel selected ANn81. */
    public static final String OPTION_ANN81 = "ANn81";
    /** Phy channel selected ANn82. */
    public static final String OPTION_ANN82 = "ANn82";
    /** Phy channel selected ANn83. */
    public static final String OPTION_ANN83 = "ANn83";
    /** Phy channel selected ANn90. */
    public static final String OPTION_ANN90 = "ANn90";
    /** Phy channel selected ANn91. */
    public static final String OPTION_ANN91 = "ANn91";
    /** Phy channel selected ANn92. */
    public static final String OPTION_ANN92 = "ANn92";
    /** Phy channel selected ANn93. */
    public static final String OPTION_ANN93 = "ANn93";
    /** Option of TH path self diagnosis enable. */
    public static final String OPTION_TH_PATH_SELF_DIAGNOSIS_ENABLE = "THPathSelfDiagnosis";
    /** Option of pin level self diagnosis level. */
    public static final String OPTION_PIN_SELF_DIAGNOSIS_LEVEL = "pinLevelSelfDiagnosisLevelSelect";
    /** Item of pin level type0. */
    public static final String ITEM_PIN_LEVEL_TYPE0 = "pinLevelType0";
    /** Item of pin level type1. */
    public static final String ITEM_PIN_LEVEL_TYPE1 = "pinLevelType1";
    /** Item of pin level type2. */
    public static final String ITEM_PIN_LEVEL_TYPE2 = "pinLevelType2";
    /** Item of pin level type3. */
    public static final String ITEM_PIN_LEVEL_TYPE3 = "pinLevelType3";
    /** Option of addition mode detection. */
    public static final String OPTION_ADDITION_MODE_DETECTION = "additionModeWiringBreakDetection";
    /** Option of wiring break detection. */
    public static final String OPTION_WIRING_BREAK_PULSE_SELECT = "wiringBreakDetectionPulseSelect";
    /** Item of wiring break pulse 1 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE1 = "1state";
    /** Item of wiring break pulse 2 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE2 = "2state";
    /** Item of wiring break pulse 3 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE3 = "3state";
    /** Item of wiring break pulse 4 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE4 = "4state";
    /** Item of wiring break pulse 5 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE5 = "5state";
    /** Item of wiring break pulse 6 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE6 = "6state";
    /** Item of wiring break pulse 7 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE7 = "7state";
    /** Item of wiring break pulse 8 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE8 = "8state";
    /** Item of wiring break pulse 9 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE9 = "9state";
    /** Item of wiring break pulse 10 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE10 = "10state";
    /** Item of wiring break pulse 11 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE11 = "11state";
    /** Item of wiring break pulse 12 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE12 = "12state";
    /** Item of wiring break pulse 13 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE13 = "13state";
    /** Item of wiring break pulse 14 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE14 = "14state";
    /** Item of wiring break pulse 15 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE15 = "15state";
    /** Item of wiring break pulse 16 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE16 = "16state";
    /** Item of wiring break pulse 17 state. */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE17 = "17state";

    /** Option of trigger overlap check enable. */
    public static final String OPTION_TRIGGER_OVERLAP_CHECK = "triggerOverlapCheckEnable";
    /** Option of read and clear flag enable. */
    public static final String OPTION_READ_CLEAR_ENABLE = "readAndClearEnable";
    /** Option of error interrupt enable. */
    public static final String OPTION_ERR_INT_ENABLE = "errorIntEnable";
    /** Option of pwm diag limit interrupt enable. */
    public static final String OPTION_PWM_LIMIT_INT_ENABLE = "pwmDiagLimitIntEnable";
    /** Option of SG diag limit enable. */
    public static final String OPTION_SG_LIMIT_INT_ENABLE = "sgDiagLimitIntEnable";
    /** Option of overwrite error interrupt enable. */
    public static final String OPTION_OVERWRITE_INT_ENABLE = "overwriteErrorIntEnable";
    /** Option of overlap error interrupt enable. */
    public static final String OPTION_OVERLAP_ERR_INT_ENABLE = "overlapErrIntEnable";
    /** Option of parity error interrupt enable. */
    public static final String OPTION_PARITY_INT_ENABLE = "parityErrIntEnable";
    /** Option of ID error interrupt enable. */
    public static final String OPTION_ID_ERROR_INT_ENABLE = "IDErrIntEnable";
    /** Option of error interrupt priority. */
    public static final String OPTION_ERR_INT_PRIORITY = "errIntPriority";
    /** Option of upper limit0. */
    public static final String OPTION_UPPER_LIMIT0 = "upperLimit0";
    /** Item of upper limit0 value. */
    public static final String ITEM_UPPER_LIMIT0_VALUE = "upperLimit0Value";
    /** Option of lower limit0. */
    public static final String OPTION_LOWER_LIMIT0 = "lowerLimit0";
    /** Item of lower limit0 value. */
    public static final String ITEM_LOWER_LIMIT0_VALUE = "lowerLimit0Value";
    /** Option of upper limit1. */
    public static final String OPTION_UPPER_LIMIT1 = "upperLimit1";
    /** Item of upper limit1 value. */
    public static final String ITEM_UPPER_LIMIT1_VALUE = "upperLimit1Value";
    /** Option of lower limit1. */
    public static final String OPTION_LOWER_LIMIT1 = "lowerLimit1";
    /** Item of lower limit1 value. */
    public static final String ITEM_LOWER_LIMIT1_VALUE = "lowerLimit1Value";
    /** Option of upper limit2. */
    public static final String OPTION_UPPER_LIMIT2 = "upperLimit2";
    /** Item of upper limit2 value. */
    public static final String ITEM_UPPER_LIMIT2_VALUE = "upperLimit2Value";
    /** Option of lower limit2. */
    public static final String OPTION_LOWER_LIMIT2 = "lowerLimit2";
    /** Item of lower limit2 value. */
    public static final String ITEM_LOWER_LIMIT2_VALUE = "lowerLimit2Value";
    /** Option of upper limit3. */
    public static final String OPTION_UPPER_LIMIT3 = "upperLimit3";
    /** Item of upper limit3 value. */
    public static final String ITEM_UPPER_LIMIT3_VALUE = "upperLimit3Value";
    /** Option of lower limit3. */
    public static final String OPTION_LOWER_LIMIT3 = "lowerLimit3";
    /** Item of lower limit3 value. */
    public static final String ITEM_LOWER_LIMIT3_VALUE = "lowerLimit3Value";
    /** Option of upper limit4. */
    public static final String OPTION_UPPER_LIMIT4 = "upperLimit4";
    /** Item of upper limit4 value. */
    public static final String ITEM_UPPER_LIMIT4_VALUE = "upperLimit4Value";
    /** Option of lower limit4. */
    public static final String OPTION_LOWER_LIMIT4 = "lowerLimit4";
    /** Item of lower limit4 value. */
    public static final String ITEM_LOWER_LIMIT4_VALUE = "lowerLimit4Value";
    /** Option of upper limit5. */
    public static final String OPTION_UPPER_LIMIT5 = "upperLimit5";
    /** Item of upper limit5 value. */
    public static final String ITEM_UPPER_LIMIT5_VALUE = "upperLimit5Value";
    /** Option of lower limit5. */
    public static final String OPTION_LOWER_LIMIT5 = "lowerLimit5";
    /** Item of lower limit5 value. */
    public static final String ITEM_LOWER_LIMIT5_VALUE = "lowerLimit5Value";
    /** Option of upper limit6. */
    public static final String OPTION_UPPER_LIMIT6 = "upperLimit6";
    /** Item of upper limit6 value. */
    public static final String ITEM_UPPER_LIMIT6_VALUE = "upperLimit6Value";
    /** Option of lower limit6. */
    public static final String OPTION_LOWER_LIMIT6 = "lowerLimit6";
    /** Item of lower limit6 value. */
    public static final String ITEM_LOWER_LIMIT6_VALUE = "lowerLimit6Value";
    /** Option of upper limit7. */
    public static final String OPTION_UPPER_LIMIT7 = "upperLimit7";
    /** Item of upper limit7 value. */
    public static final String ITEM_UPPER_LIMIT7_VALUE = "upperLimit7Value";
    /** Option of lower limit7. */
    public static final String OPTION_LOWER_LIMIT7 = "lowerLimit7";
    /** Item of lower limit7 value. */
    public static final String ITEM_LOWER_LIMIT7_VALUE = "lowerLimit7Value";
    /** Option of mask format setting. */
    public static final String OPTION_MASK_FORMAT_SELECT = "maskFormatSetting";
    /** Option of mpx request interrupt enable. */
    public static final String OPTION_MPX_INT_ENABLE = "mpxRequestIntEnable";
    /** Option of external interrupt priority. */
    public static final String OPTION_EXTERNAL_PRIORITY = "ExternalPriority";
    /** Option of waiting time0 set. */
    public static final String OPTION_WAIT_TIME0 = "waitTime0";
    /** Item of waiting time0 set. */
    public static final String ITEM_WAIT_TIME0_VALUE = "waitTime0Value";
    /** Option of waiting time1 set. */
    public static final String OPTION_WAIT_TIME1 = "waitTime1";
    /** Item of waiting time1 set. */
    public static final String ITEM_WAIT_TIME1_VALUE = "waitTime1Value";
    /** Option of waiting time2 set. */
    public static final String OPTION_WAIT_TIME2 = "waitTime2";
    /** Item of waiting time2 set. */
    public static final String ITEM_WAIT_TIME2_VALUE = "waitTime2Value";
    /** Option of waiting time3 set. */
    public static final String OPTION_WAIT_TIME3 = "waitTime3";
    /** Item of waiting time3 set. */
    public static final String ITEM_WAIT_TIME3_VALUE = "waitTime3Value";
    /** Option of waiting time4 set. */
    public static final String OPTION_WAIT_TIME4 = "waitTime4";
    /** Item of waiting time4 set. */
    public static final String ITEM_WAIT_TIME4_VALUE = "waitTime4Value";
    /** Option of waiting time5 set. */
    public static final String OPTION_WAIT_TIME5 = "waitTime5";
    /** Item of waiting time5 set. */
    public static final String ITEM_WAIT_TIME5_VALUE = "waitTime5Value";
    /** Option of waiting time6 set. */
    public static final String OPTION_WAIT_TIME6 = "waitTime6";
    /** Item of waiting time6 set. */
    public static final String ITEM_WAIT_TIME6_VALUE = "waitTime6Value";
    /** Option of waiting time7 set. */
    public static final String OPTION_WAIT_TIME7 = "waitTime7";
    /** Item of waiting time7 set. */
    public static final String ITEM_WAIT_TIME7_VALUE = "waitTime7Value";
    /** Option of TH0 use. */
    public static final String OPTION_TH0_ENABLE = "TH0Enable";
    /** Option of TH1 use. */
    public static final String OPTION_TH1_ENABLE = "TH1Enable";
    /** Option of TH2 use. */
    public static final String OPTION_TH2_ENABLE = "TH2Enable";
    /** Option of TH3 use. */
    public static final String OPTION_TH3_ENABLE = "TH3Enable";
    /** Option of TH[m] use. */
    public static final String OPTION_THM_ENABLE = "TH[#m]Enable";
    /** Option of select automic sampling. */
    public static final String OPTION_AUTO_SAMPLING = "usedAutomicSampling";
    /** Option of TH0 GroupA. */
    public static final String OPTION_TH0A = "th0A";
    /** Option of TH1 GroupA. */
    public static final String OPTION_TH1A = "th1A";
    /** Option of TH2 GroupA. */
    public static final String OPTION_TH2A = "th2A";
    /** Option of TH3 GroupA. */
    public static final String OPTION_TH3A = "th3A";
    /** Option of TH[m] GroupA. */
    public static final String OPTION_THMA = "th[#m]A";
    /** Option of TH0 GroupB. */
    public static final String OPTION_TH0 = "th0";
    /** Option of TH1 GroupB. */
    public static final String OPTION_TH1 = "th1";
    /** Option of TH2 GroupB. */
    public static final String OPTION_TH2 = "th2";
    /** Option of TH3 GroupB. */
    public static final String OPTION_TH3 = "th3";
    /** Option of TH[m] GroupB. */
    public static final String OPTION_THM = "th[#m]";
    /** Disabled. */
    public static final String ITEM_DISABLE = "Disable";
    /** GroupA. */
    public static final String ITEM_GROUPA = "gprA";
    /** GroupB. */
    public static final String ITEM_GROUPB = "gprB";
    /** Option of enable hold control A. */
    public static final String OPTION_ENABLE_HOLD_CONTROLA = "enableHoldControlA";
    /** Option of groupA scan group select. */
    public static final String OPTION_GROUPA_SCAN_GROUP = "grpAScanGroupSelect";
    /** Scan group1. */
    public static final String ITEM_SCAN_GROUP1 = "scanGroup1";
    /** Scan group2. */
    public static final String ITEM_SCAN_GROUP2 = "scanGroup2";
    /** Scan group3. */
    public static final String ITEM_SCAN_GROUP3 = "scanGroup3";
    /** Scan group4. */
    public static final String ITEM_SCAN_GROUP4 = "scanGroup4";
    /** Option of GroupA start trigger. */
    public static final String OPTION_GROUPA_START_TRIGGER = "grpAStartTrigger";
    /** Software trigger. */
    public static final String ITEM_SW_TRIGGER = "softwareTrigger";
    /** Hardware trigger. */
    public static final String ITEM_HW_TRIGGER = "hardwareTrigger";
    /** Option of enable hold control B. */
    public static final String OPTION_ENABLE_HOLD_CONTROLB = "enableHoldControlB";
    /** Option of groupB scan group select. */
    public static final String OPTION_GROUPB_SCAN_GROUP = "grpBScanGroupSelect";
    /** Option of GroupB start trigger. */
    public static final String OPTION_GROUPB_START_TRIGGER = "grpBStartTrigger";

    /** Option of scan mode setting. */
    public static final String OPTION_SCAN_MODE_SETTING = "scanModeSetting";
    /** Item of multicycle scan mode. */
    public static final String ITEM_MULTI_SCAN_MODE = "multicycleScanMode";
    /** Item of continuous scan mode. */
    public static final String ITEM_CONTINU_SCAN_MODE = "continuousScanMode";
    /** Option of scan times setting. */
    public static final String OPTION_SCAN_TIMES_SETTING = "scanTimesSetting";

    /** Option of hardware trigger enable. */
    public static final String OPTION_HD_TRIGGER_ENABLE = "hwTriggerEnable";

    /** Option of external trigger input signal. */
    public static final String OPTION_TRIGGER_INPUT_SIGNAL = "triggerInputSignal";
    /** Item of external trigger pin. */
    public static final String ITEM_EX_TRIGGER_PIN = "externalTriggerPin";
    /** Option of physical channel select. */
    public static final String OPTION_PHY_CHANNEL_SELECT = "physicalChanSelect";
    /** ADCAnI[m]. */
    public static final String ITEM_ADCJNIM = "ADCAnI[#m]";
    /** ADCAnI[m]S. */
    public static final String ITEM_ADCJNIMS = "ADCAnI[#m]S";
    /** ADCAnI0. */
    public static final String ITEM_ADCKNI0 = "ADCAnI0";
    /** ADCAnI1. */
    public static final String ITEM_ADCKNI1 = "ADCAnI1";
    /** ADCAnI2. */
    public static final String ITEM_ADCKNI2 = "ADCAnI2";
    /** ADCAnI3. */
    public static final String ITEM_ADCKNI3 = "ADCAnI3";
    /** VMON_VCC. */
    public static final String ITEM_VMON_VCC = "VMON_VCC";
    /** VMON_E0VCC. */
    public static final String ITEM_VMON_E0VCC = "VMON_E0VCC";
    /** VMON_AWOVDD. */
    public static final String ITEM_VMON_AWOVDD = "VMON_AWOVDD";
    /** VMON_ISOVDD. */
    public static final String ITEM_VMON_ISOVDD = "VMON_ISOVDD";
    /** Option of limit table select. */
    public static final String OPTION_LIMIT_TAB_SELECT = "limitTableSelect";

    /** Scan group select index. */
    public static final String SCAN_GRP_SELECT_INDEX = "scanGrpSelectIndex";
    /** Virtual channel select index. */
    public static final String VIR_CHAN_SELECT_INDEX = "virChanSelectIndex";
    /** Option of AD converion type select. */
    public static final String OPTION_CONVERSION_TYPE_SELECT = "conversionTypeSelect";
    /** Item of hold value AD converion type. */
    public static final String ITEM_CONVERSION_HOLD_VALUE = "holdValueADConverType";
    /** Item of mpx normal mode AD converion type. */
    public static final String ITEM_CONVERSION_MPX_NORMAL = "mpxNormalADConverType";
    /** Item of mpx addition AD converion type. */
    public static final String ITEM_CONVERSION_MPX_ADDITION = "mpxAddModeADConverType";
    /** Item of AD core self diagnis AD converion type. */
    public static final String ITEM_CONVERSION_AD_CORE_DIAG = "adCoreSelfDiagADConverType";
    /** Item of wiring break 1 AD converion type. */
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_1 = "wiringBreak1ADConverType";
    /** Item of wiring break 2 pull down AD converion type. */
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_2 = "wiringBreak2PullDownADConverType";
    /** Item of wiring break 2 pull up AD converion type. */
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_3 = "wiringBreak2PullUpADConverType";
    /** Item of data diag AD converion type. */
    public static final String ITEM_CONVERSION_DATA_DIAG_AD = "dataDiagADConverType";
    /** Item of add mode AD converion type. */
    public static final String ITEM_CONVERSION_ADD_MODE = "addModeADConverType";
    /** Item of pin level self diagnosis AD converion type. */
    public static final String ITEM_CONVERSION_PIN_SELF_DIAG = "pinLevelSelfDiagADConverType";
    /** Option of wait time table select. */
    public static final String OPTION_WAIT_TIME_TABLE_SELECT = "waitTimeTableSelect";
    /** Option of self diagnostic voltage. */
    public static final String OPTION_SELF_DIAGNOSTIC_VOLTAGE = "selfDiagnosticVoltage";
    /** Option of MPX Channel Setting. */
    public static final String OPTION_MPX_CHANNEL_SETTING = "mpxChannelSetting";
    /** Option of GTM entry enable. */
    public static final String OPTION_GTM_ENTRY_ENABLE = "GTMEntryEnable";
    /** Option of GTM Tag Setting. */
    public static final String OPTION_GTM_TAG_SETTING = "GTMTagSetting";
    /** Option of Fix ADCore Data Setting. */
    public static final String OPTION_FIX_ADCORE_DATA_SETTING = "FixADCoreDataSetting";
    /** Option of end interrupt enable. */
    public static final String OPTION_VIRTUAL_CHANNEL_END_INT_ENABLE = "endIntEnable";
    /** Option of limit interrupt enable. */
    public static final String OPTION_LIMIT_INT_ENABLE = "limitIntEnable";
    /** Item of MPX channel text. */
    public static final String ITEM_MPX_CHANNEL_TXT = "mpxChannelTxt";
    /** Item of GTM Tag channel text. */
    public static final String ITEM_GTM_TAG_TXT = "GTMTagTxt";
    /** Item of TH channel text. */
    public static final String ITEM_TH_CHANNEL_TXT = "THChannelTxt";
    /** Option of PWM diag hardware trigger enable. */
    public static final String OPTION_PWMDIAG_HW_TRIGGER = "PWMDiagHardwareTriggerEnable";

    /** Option of AD trigger type select. */
    public static final String OPTION_TRIGGER_MODE_SELECT = "triggerModeSelect";
    /** Item of Software trigger. */
    public static final String ITEM_AD_TRIGGER_SW = "softTrigger";
    /** Item of Hardware trigger. */
    public static final String ITEM_AD_TRIGGER_HW = "hardTrigger";
    /** Item of Hardware trigger convert in Timer Trigger Mode. */
    public static final String ITEM_AD_TIMER_TRIGGER_HW = "timerHardTrigger";
    /** Item of Software trigger convert in Timer Trigger Mode. */
    public static final String ITEM_AD_TIMER_TRIGGER_SW = "timerSoftTrigger";

    /** Option of external trigger input signal . */
    public static final String OPTION_TRIGGER_SIGNAL = "triggerInputSignalADCJ0_1";

    /** ENCAnInterrupt. */
    public static final String ITEM_ENCANINTERRUPT = "ENCAnInterrupt";
    /** INTTSG30I12. */
    public static final String ITEM_INTTSG30I12 = "INTTSG30I12";

    /** INTTSG30I11. */
    public static final String ITEM_INTTSG30I11 = "INTTSG30I11";
    /** INTTSG30I8. */
    public static final String ITEM_INTTSG30I8 = "INTTSG30I8";
    /** Item of ADCJnTRG4. */
    public static final String ITEM_ADCJNTRG4 = "ADCJnTRG4";

    /** INTTSG30I7. */
    public static final String ITEM_INTTSG30I7 = "INTTSG30I7";
    /** INTTSG30I4. */
    public static final String ITEM_INTTSG30I4 = "INTTSG30I4";
    /** ADCJnTRG3. */
    public static final String ITEM_ADCJNTRG3 = "ADCJnTRG3";

    /** Item of ADCJnTRG2. */
    public static final String ITEM_ADCJNTRG2 = "ADCJnTRG2";

    /** INTTSG30I3. */
    public static final String ITEM_INTTSG30I3 = "INTTSG30I3";
    /** Item of ADCJnTRG1. */
    public static final String ITEM_ADCJNTRG1 = "ADCJnTRG1";

    /** Item of ADCJnTRG0. */
    public static final String ITEM_ADCJNTRG0 = "ADCJnTRG0";

    /** TSG30ADTRG1. */
    public static final String ITEM_TSG30ADTRG1 = "TSG30ADTRG1";

    /** TSG30ADTRG0. */
    public static final String ITEM_TSG30ADTRG0 = "TSG30ADTRG0";

    /** Item of TAUD2 interrupt. */
    public static final String ITEM_TAUD2INT = "TAUD2Interrupt";
    /** Item of TAPATADOUT0. */
    public static final String ITEM_TAPATADOUT0 = "TAPATADOUT0";
    /** Item of TAPATADOUT1. */
    public static final String ITEM_TAPATADOUT1 = "TAPATADOUT1";
    /** Item of external trigger pin. */
    public static final String ITEM_EXTERNALTRIGGERPIN = "externalTriggerPin";
    /** INTTAUD2I7. */
    public static final String ITEM_INTTAUD2I7 = "INTTAUD2I7";
    /** INTTAUD2I15. */
    public static final String ITEM_INTTAUD2I15 = "INTTAUD2I15";
    /** INTTAUJ2I3. */
    public static final String ITEM_INTTAUJ2I3 = "INTTAUJ2I3";
    /** INTTAUJ3I3. */
    public static final String ITEM_INTTAUJ3I3 = "INTTAUJ3I3";
    /** SEQADTRG. */
    public static final String ITEM_SEQADTRG = "SEQADTRG";

    /** Option of external trigger input signal of ADCK. */
    public static final String OPTION_TRIGGER_INPUT_SIGNAL_ADCK = "triggerInputSignalADCK";
    /** Item of TAUD0 interrupt signal. */
    public static final String ITEM_TAUD0INT_SG = "TAUD0interruptsignal";
    /** Item of TAUD2 interrupt signal. */
    public static final String ITEM_TAUD2INT_SG = "TAUD2interruptsignal";
    /** Item of TAPA0TADOUT0. */
    public static final String ITEM_TAPATADOUT0_SG = "TAPA0TADOUT0";
    /** Item of TAPA0TADOUT1. */
    public static final String ITEM_TAPATADOUT1_SG = "TAPA0TADOUT1";
    /** Item of ADCKnTRG0. */
    public static final String ITEM_ADCKNTRG0_SG = "ADCKnTRG0";
    /** Item of ADCKnTRG1. */
    public static final String ITEM_ADCKNTRG1_SG = "ADCKnTRG1";
    /** Item of ADCKnTRG2. */
    public static final String ITEM_ADCKNTRG2_SG = "ADCKnTRG2";
    /** Item of ADCKnTRG3. */
    public static final String ITEM_ADCKNTRG3_SG = "ADCKnTRG3";
    /** Item of ADCKnTRG4. */
    public static final String ITEM_ADCKNTRG4_SG = "ADCKnTRG4";

    /** Option of GTM scan group enable. */
    public static final String OPTION_GTM_SCAN_GROUP_ENABLE = "GTMScanGroupEnable";
    /** Option of scan group synchronous start enable. */
    public static final String OPTION_SCAN_GROUP_SYN_START = "scanGroupSynStartEnable";
    /** Option of scan group conversion monitor channel. */
    public static final String OPTION_SCAN_GRP_MONITOR_CHANNEL = "conversionMonitorChannel";
    /** Option of timer synchronize start enable. */
    public static final String OPTION_TIMER_SYN_START_ENABLE = "timerSynStartEnable";
    /** Option of timer initial setting. */
    public static final String OPTION_TIMER_INITIAL_SETTING = "timerInitialSetting";
    /** Option of timer cycle setting. */
    public static final String OPTION_TIMER_CYCLE_SETTING = "timerCycleSetting";
    /** Option of ADCK scan group end interrupt enable. */
    public static final String OPTION_GRP_END_INT_ENABLE = "scanGrpEndIntEnable";
    /** Option of ADCK scan group end interrupt priority. */
    public static final String OPTION_GRP_END_INT_PRIORITY = "grpEndIntPriority";
    /** Item of scan times text. */
    public static final String ITEM_SCAN_TIMES_TXT = "scanTimesTxt";
    /** Item of scan group conversion monitor channel text. */
    public static final String ITEM_SCAN_GRP_MONITOR_CHANNEL_TXT = "conversionMonitorChannelTxt";
    /** Item of timer initial setting text. */
    public static final String ITEM_TIMER_INITIAL_SETTING_TXT = "timerInitialSettingTxt";
    /** Item of timer cycle setting text. */
    public static final String ITEM_TIMER_CYCLE_SETTING_TXT = "timerCycleSettingTxt";

    /** Subtype. */
    public static final String OPTION_SUB_TYPE3 = "subType";
    /** Select limit table 0. */
    public static final String OPTION_TABLE_SELECT0 = "tableSelect0";
    /** Select limit table 1. */
    public static final String OPTION_TABLE_SELECT1 = "tableSelect1";
    /** Option of SG diagnosis enable. */
    public static final String OPTION_ENABLE_SGDIAG = "EnableSGDiag";
    /** Support to enable/disable SG Diag End Interrupt. */
    public static final String OPTION_ENABLE_SGDIAG_END_INT = "EnableSGDiagEndInt";
    /** Support to Set SG Diagnosis Output Mode. */
    public static final String OPTION_SGDIAG_OUTPUT_MODE = "SGDiagOutputMode";
    /** Option of priority. */
    public static final String OPTION_PRIORITY = "Priority";
    /** Item of select mode0. */
    public static final String ITEM_MODE0 = "Mode0";
    /** Item of select mode1. */
    public static final String ITEM_MODE1 = "Mode1";

    /** Option of VCC filter enable. */
    public static final String OPTION_VCC_FILTER_ENABLE = "enableVCCFilter";
    /** Option of VCC input channel. */
    public static final String OPTION_VCC_INPUT_CHANNEL = "VCCInputChannel";
    /** Item of select VCC input channel. */
    public static final String ITEM_VCC_INPUT_CHANNEL_VALUE = "VCCInputChannelValue";
    /** Option of VCC recovery counter. */
    public static final String OPTION_VCC_RECOVERY_COUNTER = "VCCRecoveryCounter";
    /** Item of select VCC recovery counter value. */
    public static final String ITEM_VCC_RECOVERY_COUNTER_VALUE = "VCCRecoveryCounterValue";
    /** Option of VCC error counter. */
    public static final String OPTION_VCC_ERROR_COUNTER = "VCCErrorCounter";
    /** Item of select VCC error counter value. */
    public static final String ITEM_VCC_ERROR_COUNTER_VALUE = "VCCErrorCounterValue";

    /** Option of E0VCC filter enable. */
    public static final String OPTION_E0VCC_FILTER_ENABLE = "enableE0VCCFilter";
    /** Option of E0VCC input channel. */
    public static final String OPTION_E0VCC_INPUT_CHANNEL = "E0VCCInputChannel";
    /** Item of select E0VCC input channel. */
    public static final String ITEM_E0VCC_INPUT_CHANNEL_VALUE = "E0VCCInputChannelValue";
    /** Option of E0VCC recovery counter. */
    public static final String OPTION_E0VCC_RECOVERY_COUNTER = "E0VCCRecoveryCounter";
    /** Item of select E0VCC recovery counter value. */
    public static final String ITEM_E0VCC_RECOVERY_COUNTER_VALUE = "E0VCCRecoveryCounterValue";
    /** Option of E0VCC error counter. */
    public static final String OPTION_E0VCC_ERROR_COUNTER = "E0VCCErrorCounter";
    /** Item of select E0VCC error counter value. */
    public static final String ITEM_E0VCC_ERROR_COUNTER_VALUE = "E0VCCErrorCounterValue";

    /** Option of AWOVDD filter enable. */
    public static final String OPTION_AWOVDD_FILTER_ENABLE = "enableAWOVDDFilter";
    /** Option of AWOVDD input channel. */
    public static final String OPTION_AWOVDD_INPUT_CHANNEL = "AWOVDDInputChannel";
    /** Item of select AWOVDD input channel. */
    public static final String ITEM_AWOVDD_INPUT_CHANNEL_VALUE = "AWOVDDInputChannelValue";
    /** Option of AWOVDD recovery counter. */
    public static final String OPTION_AWOVDD_RECOVERY_COUNTER = "AWOVDDRecoveryCounter";
    /** Item of select AWOVDD recovery counter value. */
    public static final String ITEM_AWOVDD_RECOVERY_COUNTER_VALUE = "AWOVDDRecoveryCounterValue";
    /** Option of AWOVDD error counter. */
    public static final String OPTION_AWOVDD_ERROR_COUNTER = "AWOVDDErrorCounter";
    /** Item of select AWOVDD error counter value. */
    public static final String ITEM_AWOVDD_ERROR_COUNTER_VALUE = "AWOVDDErrorCounterValue";

    /** Option of ISOVDD filter enable. */
    public static final String OPTION_ISOVDD_FILTER_ENABLE = "enableISOVDDFilter";
    /** Option of ISOVDD input channel. */
    public static final String OPTION_ISOVDD_INPUT_CHANNEL = "ISOVDDInputChannel";
    /** Item of select ISOVDD input channel. */
    public static final String ITEM_ISOVDD_INPUT_CHANNEL_VALUE = "ISOVDDInputChannelValue";
    /** Option of ISOVDD recovery counter. */
    public static final String OPTION_ISOVDD_RECOVERY_COUNTER = "ISOVDDRecoveryCounter";
    /** Item of select ISOVDD recovery counter value. */
    public static final String ITEM_ISOVDD_RECOVERY_COUNTER_VALUE = "ISOVDDRecoveryCounterValue";
    /** Option of ISOVDD error counter. */
    public static final String OPTION_ISOVDD_ERROR_COUNTER = "ISOVDDErrorCounter";
    /** Item of select ISOVDD error counter value. */
    public static final String ITEM_ISOVDD_ERROR_COUNTER_VALUE = "ISOVDDErrorCounterValue";

    /** Private constructor. */
    private IP5Constants() {
    }
}
