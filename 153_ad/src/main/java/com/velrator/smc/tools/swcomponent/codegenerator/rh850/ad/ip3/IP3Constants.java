/*
 * Holds the fixed string and integer keys shared by the ADC code-generation settings: setting
 * identifiers, unit and type labels, option and item keys grouped under the panel names in the
 * existing comments, and the index tokens and separators used to build or split such keys. No
 * member does any work; callers read the constants statically. Many keys come as a numbered family
 * plus one template containing the "[#m]" token, and putting a digit in place of that token yields
 * the matching numbered key, so a template and its family must be kept in step when either is
 * edited. Every field is a compile-time constant, so Java copies its value into each class that
 * reads it, and a changed value takes effect there only after that class is recompiled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated, and every
 * member is reached as IP3Constants.NAME.
 */
public final class IP3Constants {
    /**
     * Private and empty: the class keeps no state, so an instance would serve no purpose.
     */
    private IP3Constants() {
    }

    // Identified value for OTObject
    public static final String IP3_ADC_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3";
    public static final String IP3_ADC_SCAN_GRP_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.scangroup3";
    public static final String IP3_ADC_VIRTUAL_CHAN_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.virtualchannel3";
    /**
     * ID_ADCJ and ID_ADCC hold the same text, as do TYPE_ADCJ and TYPE_ADCC, so a lookup by ID or
     * type string alone gives the same result for both units; among these constants only NAME_ADCJ
     * and NAME_ADCC differ.
     */
    public static final String ID_ADCJ = "ADCA";
    public static final String NAME_ADCJ = "ADCJ";
    public static final String TYPE_ADCJ = "ADCJ";
    public static final String ID_ADCC = "ADCA";
    public static final String NAME_ADCC = "ADCC";
    public static final String TYPE_ADCC = "ADCJ";
    /**
     * Contains the CHANNEL_INDEX token after a space: with CHANNEL_1 in its place it becomes "Scan
     * group 1". The ADCC scan ID and type below are the same strings as these ADCJ ones.
     */
    public static final String ID_ADCJ_SCAN = "Scan group [#m]";
    public static final String TYPE_ADCJ_SCAN = "Scan group";
    public static final String ID_ADCC_SCAN = "Scan group [#m]";
    public static final String TYPE_ADCC_SCAN = "Scan group";
    /**
     * Uses the same token as the scan group ID but with no space before it: CHANNEL_3 in place of
     * "[#m]" gives "ADCA_VIRTUAL_CHANNEL3". The ADCC virtual ID and type equal these ADCJ ones.
     */
    public static final String ID_ADCJ_VIRTUAL = "ADCA_VIRTUAL_CHANNEL[#m]";
    public static final String TYPE_ADCJ_VIRTUAL = "ADCJ_VIRTUAL_CHANNEL";
    public static final String ID_ADCC_VIRTUAL = "ADCA_VIRTUAL_CHANNEL[#m]";
    public static final String TYPE_ADCC_VIRTUAL = "ADCJ_VIRTUAL_CHANNEL";
    /**
     * Unlike the ADCJ and ADCC entries above, here the ID and type are the same string and the
     * name is a different, shorter one.
     */
    public static final String ID_ADCJ_AVSEG = "ADCA_AVSEG";
    public static final String NAME_ADCJ_AVSEG = "AVSEG";
    public static final String TYPE_ADCJ_AVSEG = "ADCA_AVSEG";

    public static final int VIR_CHAN_SORT_LIMIT = 1;

    /**
     * "[#n]" and "[#m]" differ only in their letter, so replacing one token leaves the other
     * untouched. Both contain "[" and "]", which are regex metacharacters, so they must be
     * replaced with String.replace or quoted with Pattern.quote; with replaceAll the token is read
     * as a character class matching "#" or "m", and "grp[#m]StartPointer".replaceAll("[#m]", "2")
     * gives "grp[22]StartPointer".
     */
    public static final String UNIT_INDEX = "[#n]";
    public static final String CHANNEL_INDEX = "[#m]";
    /**
     * Neither separator contains a regex metacharacter, so String.split matches each literally:
     * "a##b##c" split on SPLIT_WELL gives three parts, and a trailing separator adds no empty last
     * part because split with no limit drops trailing empty strings.
     */
    public static final String SPLIT_SEMICOLON = ";";
    public static final String SPLIT_WELL = "##";
    /**
     * These are the digits that replace CHANNEL_INDEX in the templates. Only 0 to 4 are defined,
     * which covers the five scan groups and the five TRG and DFEN keys; the TH family runs to 5
     * and the limit and wait-time families run to 7, so their higher digits have no constant here.
     */
    public static final String CHANNEL_0 = "0";
    public static final String CHANNEL_1 = "1";
    public static final String CHANNEL_2 = "2";
    public static final String CHANNEL_3 = "3";
    public static final String CHANNEL_4 = "4";
    /**
     * Two type strings that differ from the group item texts ITEM_GROUPA and ITEM_GROUPB further
     * down, so the type and item forms cannot be compared against each other.
     */
    public static final String TH_GRPA_TYPE = "thGrpA";
    public static final String TH_GRPB_TYPE = "thGrpB";

    public static final int MASK_INFO_LENGTH = 4;

    public static final String INPUT_SOCKET_CLK_ADC = "CLK_ADC";
    public static final String INPUT_SOCKET_CLKA_ADC = "CLKA_ADC";
    // Signal
    public static final String ENCA_SIGNAL = "ENCA";
    public static final String GTM_SIGNAL = "GTM";
    public static final String TAUD0_SIGNAL = "TAUD0";
    public static final String TAUD1_SIGNAL = "TAUD1";

    /**
     * CommonPanel items and options
     */
    // CommonPanel
    public static final String ITEM_ASYN_SUSPEND = "asynSuspend";
    public static final String OPTION_DATA_FORMAT = "dataFormatSelect";
    public static final String OPTION_ADDITION_COUNT = "additionCountSelect";
    public static final String OPTION_VOL_DIVIDER_CONTROL = "volDividerControl";
    public static final String OPTION_BUF_AMP_DISABLE = "bufferAmplifier";
    public static final String OPTION_SAMPLING_PERIOD_SELECT = "samplingPeriodSelect";
    public static final String OPTION_SAMPLING_PERIOD = "samplingPeriod";
    public static final String OPTION_EX_SAMPLING_PERIOD = "exSamplingPeriod";
    // Group0
    public static final String OPTION_USE_SCAN_GROUP0 = "useScanGroup0";
    /**
     * The item text of each pointer pair is the option text plus "Value", as in "grp0StartPointer"
     * and "grp0StartPointerValue"; the same pairing holds for groups 1 to 4, the limits and wait
     * times, and the input channel and counter keys of the supply monitors further down.
     */
    public static final String OPTION_GROUP0_START_POINTER = "grp0StartPointer";
    public static final String ITEM_GROUP0_START_POINTER = "grp0StartPointerValue";
    public static final String OPTION_GROUP0_END_POINTER = "grp0EndPointer";
    public static final String ITEM_GROUP0_END_POINTER = "grp0EndPointerValue";
    // Group1
    public static final String OPTION_USE_SCAN_GROUP1 = "useScanGroup1";
    public static final String OPTION_GROUP1_START_POINTER = "grp1StartPointer";
    public static final String ITEM_GROUP1_START_POINTER = "grp1StartPointerValue";
    public static final String OPTION_GROUP1_END_POINTER = "grp1EndPointer";
    public static final String ITEM_GROUP1_END_POINTER = "grp1EndPointerValue";
    // Group2
    public static final String OPTION_USE_SCAN_GROUP2 = "useScanGroup2";
    public static final String OPTION_GROUP2_START_POINTER = "grp2StartPointer";
    public static final String ITEM_GROUP2_START_POINTER = "grp2StartPointerValue";
    public static final String OPTION_GROUP2_END_POINTER = "grp2EndPointer";
    public static final String ITEM_GROUP2_END_POINTER = "grp2EndPointerValue";
    // Group3
    public static final String OPTION_USE_SCAN_GROUP3 = "useScanGroup3";
    public static final String OPTION_GROUP3_START_POINTER = "grp3StartPointer";
    public static final String ITEM_GROUP3_START_POINTER = "grp3StartPointerValue";
    public static final String OPTION_GROUP3_END_POINTER = "grp3EndPointer";
    public static final String ITEM_GROUP3_END_POINTER = "grp3EndPointerValue";
    // Group4
    public static final String OPTION_USE_SCAN_GROUP4 = "useScanGroup4";
    /**
     * The only Group4 key with no counterpart in the other groups and no [#m] template.
     */
    public static final String OPTION_USE_PWM_DIG = "usePwmDiag";
    public static final String OPTION_GROUP4_START_POINTER = "grp4StartPointer";
    public static final String ITEM_GROUP4_START_POINTER = "grp4StartPointerValue";
    public static final String OPTION_GROUP4_END_POINTER = "grp4EndPointer";
    public static final String ITEM_GROUP4_END_POINTER = "grp4EndPointerValue";
    // TRG DetectionMode
    public static final String OPTION_ADCJTRG0_DETECTIOIN_MODE = "ADCJnTRG0DetectionMode";
    public static final String OPTION_ADCJTRG1_DETECTIOIN_MODE = "ADCJnTRG1DetectionMode";
    public static final String OPTION_ADCJTRG2_DETECTIOIN_MODE = "ADCJnTRG2DetectionMode";
    public static final String OPTION_ADCJTRG3_DETECTIOIN_MODE = "ADCJnTRG3DetectionMode";
    public static final String OPTION_ADCJTRG4_DETECTIOIN_MODE = "ADCJnTRG4DetectionMode";
    // DFEN
    public static final String OPTION_DFEN0_ENABLE = "enableDFEN0";
    public static final String OPTION_DFEN1_ENABLE = "enableDFEN1";
    public static final String OPTION_DFEN2_ENABLE = "enableDFEN2";
    public static final String OPTION_DFEN3_ENABLE = "enableDFEN3";
    public static final String OPTION_DFEN4_ENABLE = "enableDFEN4";
    // Group[#m]
    public static final String OPTION_USE_SCAN_GROUPM = "useScanGroup[#m]";
    /**
     * "unchecked" contains "checked", so a contains or endsWith test matches both values; only
     * equals tells them apart.
     */
    public static final String ITEM_CHECKED = "checked";
    public static final String ITEM_UNCHECKED = "unchecked";
    public static final String OPTION_GROUPM_START_POINTER = "grp[#m]StartPointer";
    public static final String ITEM_GROUPM_START_POINTER = "grp[#m]StartPointerValue";
    public static final String OPTION_GROUPM_END_POINTER = "grp[#m]EndPointer";
    public static final String ITEM_GROUPM_END_POINTER = "grp[#m]EndPointerValue";
    public static final String OPTION_TH_PATH_SELF_DIAGNOSIS_ENABLE = "THPathSelfDiagnosis";
    public static final String ITEM_PIN_LEVEL_TYPE0 = "pinLevelType0";
    public static final String ITEM_PIN_LEVEL_TYPE1 = "pinLevelType1";
    public static final String ITEM_PIN_LEVEL_TYPE2 = "pinLevelType2";
    public static final String ITEM_PIN_LEVEL_TYPE3 = "pinLevelType3";
    public static final String OPTION_ADDITION_MODE_DETECTION = "additionModeWiringBreakDetection";
    public static final String OPTION_WIRING_BREAK_PULSE_SELECT = "wiringBreakDetectionPulseSelect";
    /**
     * These items are numbered from 1 to 17, unlike the zero-based group keys, and each text is
     * the count followed by "state"; a value built as n + "state" matches one of them only for n
     * from 1 to 17.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE1 = "1state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE2 = "2state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE3 = "3state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE4 = "4state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE5 = "5state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE6 = "6state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE7 = "7state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE8 = "8state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE9 = "9state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE10 = "10state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE11 = "11state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE12 = "12state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE13 = "13state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE14 = "14state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE15 = "15state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE16 = "16state";
    public static final String ITEM_WIRING_BREAK_PULSE_STATE17 = "17state";
    public static final String OPTION_TRIGGER_OVERLAP_CHECK = "triggerOverlapCheckEnable";
    public static final String OPTION_READ_CLEAR_ENABLE = "readAndClearEnable";
    public static final String OPTION_PWM_LIMIT_INT_ENABLE = "pwmDiagLimitIntEnable";
    public static final String OPTION_OVERLAP_ERR_INT_ENABLE = "overlapErrIntEnable";
    /**
     * Upper and lower limits both run from 0 to 7, each with a Value item; ITEM_UPPER_LIMIT_VALUE
     * and ITEM_LOWER_LIMIT_VALUE at the end are templates for these item texts.
     */
    public static final String OPTION_UPPER_LIMIT0 = "upperLimit0";
    public static final String ITEM_UPPER_LIMIT0_VALUE = "upperLimit0Value";
    public static final String OPTION_LOWER_LIMIT0 = "lowerLimit0";
    public static final String ITEM_LOWER_LIMIT0_VALUE = "lowerLimit0Value";
    public static final String OPTION_UPPER_LIMIT1 = "upperLimit1";
    public static final String ITEM_UPPER_LIMIT1_VALUE = "upperLimit1Value";
    public static final String OPTION_LOWER_LIMIT1 = "lowerLimit1";
    public static final String ITEM_LOWER_LIMIT1_VALUE = "lowerLimit1Value";
    public static final String OPTION_UPPER_LIMIT2 = "upperLimit2";
    public static final String ITEM_UPPER_LIMIT2_VALUE = "upperLimit2Value";
    public static final String OPTION_LOWER_LIMIT2 = "lowerLimit2";
    public static final String ITEM_LOWER_LIMIT2_VALUE = "lowerLimit2Value";
    public static final String OPTION_UPPER_LIMIT3 = "upperLimit3";
    public static final String ITEM_UPPER_LIMIT3_VALUE = "upperLimit3Value";
    public static final String OPTION_LOWER_LIMIT3 = "lowerLimit3";
    public static final String ITEM_LOWER_LIMIT3_VALUE = "lowerLimit3Value";
    public static final String OPTION_UPPER_LIMIT4 = "upperLimit4";
    public static final String ITEM_UPPER_LIMIT4_VALUE = "upperLimit4Value";
    public static final String OPTION_LOWER_LIMIT4 = "lowerLimit4";
    public static final String ITEM_LOWER_LIMIT4_VALUE = "lowerLimit4Value";
    public static final String OPTION_UPPER_LIMIT5 = "upperLimit5";
    public static final String ITEM_UPPER_LIMIT5_VALUE = "upperLimit5Value";
    public static final String OPTION_LOWER_LIMIT5 = "lowerLimit5";
    public static final String ITEM_LOWER_LIMIT5_VALUE = "lowerLimit5Value";
    public static final String OPTION_UPPER_LIMIT6 = "upperLimit6";
    public static final String ITEM_UPPER_LIMIT6_VALUE = "upperLimit6Value";
    public static final String OPTION_LOWER_LIMIT6 = "lowerLimit6";
    public static final String ITEM_LOWER_LIMIT6_VALUE = "lowerLimit6Value";
    public static final String OPTION_UPPER_LIMIT7 = "upperLimit7";
    public static final String ITEM_UPPER_LIMIT7_VALUE = "upperLimit7Value";
    public static final String OPTION_LOWER_LIMIT7 = "lowerLimit7";
    public static final String ITEM_LOWER_LIMIT7_VALUE = "lowerLimit7Value";
    public static final String OPTION_MPX_INT_ENABLE = "mpxRequestIntEnable";
    /**
     * Eight option and Value pairs numbered 0 to 7, the same count as the limit pairs; no [#m]
     * template is defined for them.
     */
    public static final String OPTION_WAIT_TIME0 = "waitTime0";
    public static final String ITEM_WAIT_TIME0_VALUE = "waitTime0Value";
    public static final String OPTION_WAIT_TIME1 = "waitTime1";
    public static final String ITEM_WAIT_TIME1_VALUE = "waitTime1Value";
    public static final String OPTION_WAIT_TIME2 = "waitTime2";
    public static final String ITEM_WAIT_TIME2_VALUE = "waitTime2Value";
    public static final String OPTION_WAIT_TIME3 = "waitTime3";
    public static final String ITEM_WAIT_TIME3_VALUE = "waitTime3Value";
    public static final String OPTION_WAIT_TIME4 = "waitTime4";
    public static final String ITEM_WAIT_TIME4_VALUE = "waitTime4Value";
    public static final String OPTION_WAIT_TIME5 = "waitTime5";
    public static final String ITEM_WAIT_TIME5_VALUE = "waitTime5Value";
    public static final String OPTION_WAIT_TIME6 = "waitTime6";
    public static final String ITEM_WAIT_TIME6_VALUE = "waitTime6Value";
    public static final String OPTION_WAIT_TIME7 = "waitTime7";
    public static final String ITEM_WAIT_TIME7_VALUE = "waitTime7Value";
    /**
     * These items run from 1 to 4, so scan group 0 has no ITEM_SCAN_GROUP entry here.
     */
    public static final String ITEM_SCAN_GROUP1 = "scanGroup1";
    public static final String ITEM_SCAN_GROUP2 = "scanGroup2";
    public static final String ITEM_SCAN_GROUP3 = "scanGroup3";
    public static final String ITEM_SCAN_GROUP4 = "scanGroup4";
    public static final String ITEM_SW_TRIGGER = "softwareTrigger";
    public static final String ITEM_HW_TRIGGER = "hardwareTrigger";
    public static final String OPTION_SCAN_MODE_SETTING = "scanModeSetting";
    public static final String ITEM_MULTI_SCAN_MODE = "multicycleScanMode";
    public static final String ITEM_CONTINU_SCAN_MODE = "continuousScanMode";
    public static final String OPTION_SCAN_TIMES_SETTING = "scanTimesSetting";
    public static final String OPTION_HD_TRIGGER_ENABLE = "hwTriggerEnable";
    public static final String OPTION_TRIGGER_INPUT_SIGNAL = "triggerInputSignal";
    public static final String ITEM_EX_TRIGGER_PIN = "externalTriggerPin";
    // Item value
    public static final String ITEM_ADCJNIM = "ADCAnI[#m]";
    public static final String ITEM_ADCJNIMS = "ADCAnI[#m]S";
    public static final String ITEM_ADCJNI0 = "ADCAnI0";
    public static final String ITEM_ADCJNI1 = "ADCAnI1";
    public static final String ITEM_ADCJNI2 = "ADCAnI2";
    public static final String ITEM_ADCJNI3 = "ADCAnI3";
    /**
     * Each item's text without the "VMON_" prefix forms the middle of that monitor's filter, input
     * channel and counter keys below, as "VCC" in "enableVCCFilter" and "VCCErrorCounter".
     */
    public static final String ITEM_VMON_VCC = "VMON_VCC";
    public static final String ITEM_VMON_E0VCC = "VMON_E0VCC";
    public static final String ITEM_VMON_AWOVDD = "VMON_AWOVDD";
    public static final String ITEM_VMON_ISOVDD = "VMON_ISOVDD";

    /**
     * ScanGroupPanel items and options
     */
    public static final String OPTION_LIMIT_TAB_SELECT = "limitTableSelect";
    public static final String SCAN_GRP_SELECT_INDEX = "scanGrpSelectIndex";
    public static final String VIR_CHAN_SELECT_INDEX = "virChanSelectIndex";
    // VirtualChannel group
    public static final String ITEM_CONVERSION_HOLD_VALUE = "holdValueADConverType";
    public static final String ITEM_CONVERSION_MPX_NORMAL = "mpxNormalADConverType";
    public static final String ITEM_CONVERSION_MPX_ADDITION = "mpxAddModeADConverType";
    public static final String ITEM_CONVERSION_AD_CORE_DIAG = "adCoreSelfDiagADConverType";
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_1 = "wiringBreak1ADConverType";
    /**
     * This key and the next share the prefix "wiringBreak2Pull" and differ only by "Down" or "Up",
     * so a prefix check cannot separate them.
     */
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_2 = "wiringBreak2PullDownADConverType";
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_3 = "wiringBreak2PullUpADConverType";
    public static final String ITEM_CONVERSION_DATA_DIAG_AD = "dataDiagADConverType";
    public static final String OPTION_WAIT_TIME_TABLE_SELECT = "waitTimeTableSelect";
    public static final String OPTION_MPX_CHANNEL_SETTING = "mpxChannelSetting";
    public static final String OPTION_GTM_ENTRY_ENABLE = "GTMEntryEnable";
    public static final String OPTION_GTM_TAG_SETTING = "GTMTagSetting";
    public static final String OPTION_FIX_ADCORE_DATA_SETTING = "FixADCoreDataSetting";
    public static final String OPTION_VIRTUAL_CHANNEL_END_INT_ENABLE = "endIntEnable";
    public static final String OPTION_LIMIT_INT_ENABLE = "limitIntEnable";
    public static final String ITEM_MPX_CHANNEL_TXT = "mpxChannelTxt";
    public static final String ITEM_GTM_TAG_TXT = "GTMTagTxt";
    public static final String ITEM_TH_CHANNEL_TXT = "THChannelTxt";
    // AllPanel
    public static final String OPTION_PWMDIAG_HW_TRIGGER = "PWMDiagHardwareTriggerEnable";
    public static final String OPTION_TRIGGER_MODE_SELECT = "triggerModeSelect";
    /**
     * Different text from ITEM_SW_TRIGGER and ITEM_HW_TRIGGER ("softTrigger" against
     * "softwareTrigger"), so each trigger family must be compared with its own constants.
     */
    public static final String ITEM_AD_TRIGGER_SW = "softTrigger";
    public static final String ITEM_AD_TRIGGER_HW = "hardTrigger";
    public static final String ITEM_AD_TIMER_TRIGGER_HW = "timerHardTrigger";
    public static final String ITEM_AD_TIMER_TRIGGER_SW = "timerSoftTrigger";
    /**
     * Separate keys from the CommonPanel "triggerInputSignal" key and from
     * "triggerInputSignalADCC" below; each is its own string and none equals another.
     */
    public static final String OPTION_TRIGGER_SIGNAL_ADCJ0_1 = "triggerInputSignalADCJ0_1";
    public static final String OPTION_TRIGGER_SIGNAL_ADCJ2 = "triggerInputSignalADCJ2";
    public static final String OPTION_GTM_SCAN_GROUP_ENABLE = "GTMScanGroupEnable";
    public static final String ITEM_SCAN_TIMES_TXT = "scanTimesTxt";
    public static final String ITEM_SCAN_GRP_MONITOR_CHANNEL_TXT = "conversionMonitorChannelTxt";
    public static final String ITEM_TIMER_INITIAL_SETTING_TXT = "timerInitialSettingTxt";
    public static final String ITEM_TIMER_CYCLE_SETTING_TXT = "timerCycleSettingTxt";
    /**
     * Each of the four supply monitors (VCC, E0VCC, AWOVDD, ISOVDD) has the same seven keys: a
     * filter enable option and three option and Value pairs for input channel, recovery counter
     * and error counter. The monitor name sits at the same position in each, so adding a monitor
     * means repeating all seven.
     */
    public static final String OPTION_VCC_FILTER_ENABLE = "enableVCCFilter";
    public static final String OPTION_VCC_INPUT_CHANNEL = "VCCInputChannel";
    public static final String ITEM_VCC_INPUT_CHANNEL_VALUE = "VCCInputChannelValue";
    public static final String OPTION_VCC_RECOVERY_COUNTER = "VCCRecoveryCounter";
    public static final String ITEM_VCC_RECOVERY_COUNTER_VALUE = "VCCRecoveryCounterValue";
    public static final String OPTION_VCC_ERROR_COUNTER = "VCCErrorCounter";
    public static final String ITEM_VCC_ERROR_COUNTER_VALUE = "VCCErrorCounterValue";
    public static final String OPTION_E0VCC_FILTER_ENABLE = "enableE0VCCFilter";
    public static final String OPTION_E0VCC_INPUT_CHANNEL = "E0VCCInputChannel";
    public static final String ITEM_E0VCC_INPUT_CHANNEL_VALUE = "E0VCCInputChannelValue";
    public static final String OPTION_E0VCC_RECOVERY_COUNTER = "E0VCCRecoveryCounter";
    public static final String ITEM_E0VCC_RECOVERY_COUNTER_VALUE = "E0VCCRecoveryCounterValue";
    public static final String OPTION_E0VCC_ERROR_COUNTER = "E0VCCErrorCounter";
    public static final String ITEM_E0VCC_ERROR_COUNTER_VALUE = "E0VCCErrorCounterValue";
    public static final String OPTION_AWOVDD_FILTER_ENABLE = "enableAWOVDDFilter";
    public static final String OPTION_AWOVDD_INPUT_CHANNEL = "AWOVDDInputChannel";
    public static final String ITEM_AWOVDD_INPUT_CHANNEL_VALUE = "AWOVDDInputChannelValue";
    public static final String OPTION_AWOVDD_RECOVERY_COUNTER = "AWOVDDRecoveryCounter";
    public static final String ITEM_AWOVDD_RECOVERY_COUNTER_VALUE = "AWOVDDRecoveryCounterValue";
    public static final String OPTION_AWOVDD_ERROR_COUNTER = "AWOVDDErrorCounter";
    public static final String ITEM_AWOVDD_ERROR_COUNTER_VALUE = "AWOVDDErrorCounterValue";
    public static final String OPTION_ISOVDD_FILTER_ENABLE = "enableISOVDDFilter";
    public static final String OPTION_ISOVDD_INPUT_CHANNEL = "ISOVDDInputChannel";
    public static final String ITEM_ISOVDD_INPUT_CHANNEL_VALUE = "ISOVDDInputChannelValue";
    public static final String OPTION_ISOVDD_RECOVERY_COUNTER = "ISOVDDRecoveryCounter";
    public static final String ITEM_ISOVDD_RECOVERY_COUNTER_VALUE = "ISOVDDRecoveryCounterValue";
    public static final String OPTION_ISOVDD_ERROR_COUNTER = "ISOVDDErrorCounter";
    public static final String ITEM_ISOVDD_ERROR_COUNTER_VALUE = "ISOVDDErrorCounterValue";
    /**
     * Unlike the keys above, these two carry no monitor name.
     */
    public static final String OPTION_MONITOR_ERR_INT_ENABLE = "monitorErrIntEnable";
    public static final String OPTION_MONITOR_ERR_INT_PRIORITY = "monitorErrIntPriority";
    public static final String OPTION_SUSPEND = "suspendSelect";

    /**
     * ADCJCHANGroupPanel items and options
     */
    // ChannelPanel
    public static final String OPTION_ENABLEADCCTRG = "enableADCCTRG";
    public static final String OPTION_SAMPLING_CLOCK = "samplingClockSetting";
    public static final String OPTION_SAMPLING_COUNT = "samplingCountSetting";
    public static final String OPTION_PHY_CHANNEL_SELECT = "physicalChanSelect";
    // value
    public static final String ITEM_ADCCNI00 = "ADCCnI00";
    public static final String ITEM_ADCCNI01 = "ADCCnI01";
    public static final String ITEM_ADCCNI02 = "ADCCnI02";
    public static final String ITEM_ADCCNI03 = "ADCCnI03";
    public static final String ITEM_ADCCNI10 = "ADCCnI10";
    public static final String ITEM_ADCCNI11 = "ADCCnI11";
    public static final String ITEM_ADCCNI12 = "ADCCnI12";
    public static final String ITEM_ADCCNI13 = "ADCCnI13";
    public static final String ITEM_ADCCNI20 = "ADCCnI20";
    public static final String ITEM_ADCCNI21 = "ADCCnI21";
    public static final String ITEM_ADCCNI22 = "ADCCnI22";
    public static final String ITEM_ADCCNI23 = "ADCCnI23";
    public static final String ITEM_ADCCNI30 = "ADCCnI30";
    public static final String ITEM_ADCCNI31 = "ADCCnI31";
    public static final String ITEM_ADCCNI32 = "ADCCnI32";
    public static final String ITEM_ADCCNI33 = "ADCCnI33";
    public static final String OPTION_CONVERSION_TYPE_SELECT = "conversionTypeSelect";
    public static final String ITEM_NORMAL_AD_CONVERSION = "normalADConversion";
    public static final String ITEM_HOLD_VALUE_AD_CONVERTYPE = "holdValueADConverType";
    public static final String ITEM_SELF_DIAGNOSIS = "selfdiagnosis";
    public static final String ITEM_ADDITION_AD_CONVERSION = "additionADconversion";
    public static final String OPTION_ENABLEPULLUP = "enablePullUp";
    public static final String OPTION_ENABLEPULLDOWN = "enablePullDown";

    /**
     * ADCCScanGroupPanel items and options
     */
    // ScanGroupPanel
    public static final String OPTION_VIRTUAL_CHANNEL_TABLE = "virtualChannelTable";
    public static final String OPTION_ENABLE_EXCEEDING = "enableExceeding";
    public static final String OPTION_ENABLE_FALLING = "enableFalling";
    public static final String OPTION_SELF_DIAGNOSTIC_VOLTAGE = "selfDiagnosticVoltage";
    public static final String OPTION_TRIGGER_INPUTSIGNAL_ADCC = "triggerInputSignalADCC";
    public static final String OPTION_VALID_EDGE = "validEdge";
    //Item
    public static final String ITEM_FALLING_EDGE = "fallingEdge";
    public static final String ITEM_RISING_EDGE = "risingEdge";
    public static final String ITEM_BOTH_EDGE = "bothEdges";

    /**
     * ADCJGroupPanel items and options
     */
    public static final String OPTION_SCAN_GROUP_TABLE = "scanGroupTable";
    public static final String OPTION_SCAN_GROUP_SYN_START = "scanGroupSynStartEnable";
    public static final String OPTION_TIMER_SYN_START_ENABLE = "timerSynStartEnable";
    public static final String OPTION_GRP_END_INT_ENABLE = "scanGrpEndIntEnable";
    public static final String OPTION_ENABLE_PIN_LEVEL = "enablePinLevel";
    public static final String OPTION_PIN_SELF_DIAGNOSIS_LEVEL = "pinLevelSelfDiagnosisLevelSelect";
    public static final String OPTION_ENABLE_WIRING_BREAK = "enableWiringBreak";
    public static final String OPTION_ERR_INT_ENABLE = "errorIntEnable";
    public static final String OPTION_ENABLE_CHECK_INT = "enableCheckInt";
    public static final String OPTION_OVERWRITE_INT_ENABLE = "overwriteErrorIntEnable";
    public static final String OPTION_PARITY_INT_ENABLE = "parityErrIntEnable";
    public static final String OPTION_ID_ERROR_INT_ENABLE = "IDErrIntEnable";
    /**
     * V limits run from 0 to 6 and S limits from 0 to 2, fewer than the 0 to 7 limits in the
     * CommonPanel block; the templates near the end produce these, as "upperLimit[#m]V" with "6"
     * gives "upperLimit6V".
     */
    public static final String OPTION_UPPER_LIMIT0V = "upperLimit0V";
    public static final String OPTION_LOWER_LIMIT0V = "lowerLimit0V";
    public static final String OPTION_UPPER_LIMIT1V = "upperLimit1V";
    public static final String OPTION_LOWER_LIMIT1V = "lowerLimit1V";
    public static final String OPTION_UPPER_LIMIT2V = "upperLimit2V";
    public static final String OPTION_LOWER_LIMIT2V = "lowerLimit2V";
    public static final String OPTION_UPPER_LIMIT3V = "upperLimit3V";
    public static final String OPTION_LOWER_LIMIT3V = "lowerLimit3V";
    public static final String OPTION_UPPER_LIMIT4V = "upperLimit4V";
    public static final String OPTION_LOWER_LIMIT4V = "lowerLimit4V";
    public static final String OPTION_UPPER_LIMIT5V = "upperLimit5V";
    public static final String OPTION_LOWER_LIMIT5V = "lowerLimit5V";
    public static final String OPTION_UPPER_LIMIT6V = "upperLimit6V";
    public static final String OPTION_LOWER_LIMIT6V = "lowerLimit6V";
    public static final String OPTION_UPPER_LIMIT0S = "upperLimit0S";
    public static final String OPTION_LOWER_LIMIT0S = "lowerLimit0S";
    public static final String OPTION_UPPER_LIMIT1S = "upperLimit1S";
    public static final String OPTION_LOWER_LIMIT1S = "lowerLimit1S";
    public static final String OPTION_UPPER_LIMIT2S = "upperLimit2S";
    public static final String OPTION_LOWER_LIMIT2S = "lowerLimit2S";
    /**
     * TH0Enable to TH5Enable; OPTION_THM_ENABLE gives each from its digit. These start with
     * upper-case "TH" while the th keys below are lower-case, so a case-sensitive comparison never
     * confuses the two families.
     */
    public static final String OPTION_TH0_ENABLE = "TH0Enable";
    public static final String OPTION_TH1_ENABLE = "TH1Enable";
    public static final String OPTION_TH2_ENABLE = "TH2Enable";
    public static final String OPTION_TH3_ENABLE = "TH3Enable";
    public static final String OPTION_TH4_ENABLE = "TH4Enable";
    public static final String OPTION_TH5_ENABLE = "TH5Enable";
    public static final String OPTION_THM_ENABLE = "TH[#m]Enable";
    public static final String OPTION_AUTO_SAMPLING = "usedAutomicSampling";
    /**
     * th0 to th5, produced by OPTION_THM; the A and B sets below add the group letter after the
     * digit, as "th[#m]A" with "2" gives "th2A".
     */
    public static final String OPTION_TH0 = "th0";
    public static final String OPTION_TH1 = "th1";
    public static final String OPTION_TH2 = "th2";
    public static final String OPTION_TH3 = "th3";
    public static final String OPTION_TH4 = "th4";
    public static final String OPTION_TH5 = "th5";
    public static final String OPTION_THM = "th[#m]";
    /**
     * The two group item texts are "gprA" and "gprB", not the "thGrpA" and "thGrpB" of
     * TH_GRPA_TYPE and TH_GRPB_TYPE.
     */
    public static final String ITEM_DISABLE = "Disable";
    public static final String ITEM_GROUPA = "gprA";
    public static final String ITEM_GROUPB = "gprB";
    public static final String OPTION_TH0A = "th0A";
    public static final String OPTION_TH1A = "th1A";
    public static final String OPTION_TH2A = "th2A";
    public static final String OPTION_TH3A = "th3A";
    public static final String OPTION_TH4A = "th4A";
    public static final String OPTION_TH5A = "th5A";
    public static final String OPTION_THMA = "th[#m]A";
    /**
     * Groups A and B have the same three trailing keys (hold control, scan group select, start
     * trigger), differing only in the letter, so the two sets stay parallel only if a change to
     * one is made to the other.
     */
    public static final String OPTION_ENABLE_HOLD_CONTROLA = "enableHoldControlA";
    public static final String OPTION_GROUPA_SCAN_GROUP = "grpAScanGroupSelect";
    public static final String OPTION_GROUPA_START_TRIGGER = "grpAStartTrigger";
    public static final String OPTION_TH0B = "th0B";
    public static final String OPTION_TH1B = "th1B";
    public static final String OPTION_TH2B = "th2B";
    public static final String OPTION_TH3B = "th3B";
    public static final String OPTION_TH4B = "th4B";
    public static final String OPTION_TH5B = "th5B";
    public static final String OPTION_THMB = "th[#m]B";
    public static final String OPTION_ENABLE_HOLD_CONTROLB = "enableHoldControlB";
    public static final String OPTION_GROUPB_SCAN_GROUP = "grpBScanGroupSelect";
    public static final String OPTION_GROUPB_START_TRIGGER = "grpBStartTrigger";
    // Item
    public static final String ITEM_12BIT_UNSIGNED_FIXED_POINT = "12bitUnsignedFixedPoint";
    public static final String ITEM_12BIT_UNSIGNED_INTEGER_RIGHT = "12bitUnsignedIntegerRight";
    public static final String ITEM_12BIT_UNSIGNED_INTEGER_LEFT = "12bitUnsignedIntegerLeft";
    /**
     * The matching text-field items above are these texts plus "Txt": "timerInitialSetting" and
     * "timerInitialSettingTxt".
     */
    public static final String OPTION_TIMER_INITIAL_SETTING = "timerInitialSetting";
    public static final String OPTION_TIMER_CYCLE_SETTING = "timerCycleSetting";
    public static final String OPTION_ERR_INT_PRIORITY = "errIntPriority";
    public static final String OPTION_GRP_END_INT_PRIORITY = "grpEndIntPriority";
    public static final String OPTION_UPPER_LIMITM = "upperLimit[#m]V";
    public static final String OPTION_LOWER_LIMITM = "lowerLimit[#m]V";
    public static final String OPTION_UPPER_LIMITSM = "upperLimit[#m]S";
    public static final String OPTION_LOWER_LIMITSM = "lowerLimit[#m]S";
    /**
     * "upperLimit[#m]Value" with "7" gives ITEM_UPPER_LIMIT7_VALUE. The same digit range does not
     * fit the other templates, because V keys stop at 6 and S keys at 2, so a loop over 0 to 7
     * gives names with no fixed constant for those.
     */
    public static final String ITEM_UPPER_LIMIT_VALUE = "upperLimit[#m]Value";
    public static final String ITEM_LOWER_LIMIT_VALUE = "lowerLimit[#m]Value";

}
