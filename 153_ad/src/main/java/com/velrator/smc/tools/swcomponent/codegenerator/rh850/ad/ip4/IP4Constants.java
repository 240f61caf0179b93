/*
 * Declares a holder of compile-time constants that cannot be instantiated: setting identifiers,
 * tab ids, names and types, option and item keys, separator strings, signal and clock-socket
 * names, and two int values. Nothing is computed at run time. Every field is a static final String
 * or int built from literals or other constants, so the compiler copies each value into any class
 * that reads it, and those classes must be rebuilt after a value changes. Several values carry the
 * literal token "[#m]" or "[#n]", and replacing that token with a digit yields the text of a
 * matching fixed constant. For example, "grp[#m]StartPointer" with 0 gives "grp0StartPointer". The
 * class keeps no state and needs no call order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

/**
 * The class is final, so no subclass can add or shadow constants. Together with the private
 * constructor at the end, the values can only be read as static fields through the class name.
 */
public final class IP4Constants {

    /**
     * Seven setting identifiers follow. Each is the same dotted prefix split over two literals
     * plus a final segment, and the compiler joins the pieces into one constant. Every final
     * segment ends in "4": ip4, scangroup4, virtualchannel4, avseg4, virtualchannelSG4,
     * diagscangroup4 and asf4. The prefix is repeated as a literal rather than shared, so changing
     * it means editing all seven.
     */
    public static final String IP4_ADC_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
            + ".ad.ip4";

    public static final String IP4_ADC_SCAN_GRP_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
            + ".ad.scangroup4";

    public static final String IP4_ADC_VIRTUAL_CHAN_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
            + ".ad.virtualchannel4";

    public static final String IP4_ADC_AVSEG_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
            + ".ad.avseg4";

    /**
     * This value ends in "virtualchannelSG4", so neither it nor the "virtualchannel4" id is a
     * prefix of the other: after "virtualchannel" one continues with "4" and the other with "SG4".
     * Comparisons must use the whole string.
     */
    public static final String IP4_ADC_VIRTUAL_CHAN_SETTING_SG_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
            + ".ad.virtualchannelSG4";
    public static final String IP4_ADC_DIAG_SCAN_GRP_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
            + ".ad.diagscangroup4";
    public static final String IP4_ADC_ASF_SETTING_SG_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850"
            + ".ad.asf4";

    // for tab id.
    public static final String ID_ADC = "ADCA";
    /**
     * ID_ADC, NAME_ADC and TYPE_ADC hold three different texts, "ADCA", "ADCK" and "ADCJ", so one
     * cannot stand in for another in a lookup by equality.
     */
    public static final String NAME_ADC = "ADCK";
    public static final String TYPE_ADC = "ADCJ";

    /**
     * Joins to "Scan group [#m]", with a space before the token. Removing "[#m]" leaves "Scan
     * group " with a trailing space, which does not equal TYPE_ADC_SCAN below, so the type cannot
     * be recovered from the id by stripping the token alone.
     */
    public static final String ID_ADC_SCAN = "Scan group "
            + "[#m]";
    /**
     * The id and the type of the diagnostic scan group have the same text, "Diag Scan group", and
     * carry no index token, unlike the scan group id above.
     */
    public static final String ID_DIAG_ADC_SCAN = "Diag Scan group";
    public static final String TYPE_ADC_SCAN = "Scan group";
    public static final String TYPE_DIAG_ADC_SCAN = "Diag Scan group";
    /**
     * Joins to "ADCA_VIRTUAL_CHANNEL[#m]". The leading "ADCA" is its own literal, not a reference
     * to ID_ADC, so editing ID_ADC leaves this value unchanged.
     */
    public static final String ID_ADC_VIRTUAL = "ADCA" + "_VIRTUAL_CHANNEL"
            + "[#m]";
    /**
     * Joins to "ADC_SG_VIRTUAL_CHANNEL[#m]", while the matching type below is
     * "ADC_VIRTUAL_CHANNEL" without "SG_". Stripping the token from this id gives
     * "ADC_SG_VIRTUAL_CHANNEL", which differs from that type.
     */
    public static final String ID_ADC_SG_VIRTUAL = "ADC_SG_VIRTUAL_"
            + "CHANNEL" + "[#m]";
    /**
     * Joins to "Accumulation channel[#m]" with no space before the token, unlike "Scan group
     * [#m]". With the token replaced by 2 it reads "Accumulation channel2".
     */
    public static final String ID_ADC_ASF = "Accumulation channel"
            + "[#m]";

    /**
     * TYPE_ADC_VIRTUAL starts with the text of TYPE_ADC, "ADCJ", while ID_ADC_VIRTUAL starts with
     * "ADCA". The virtual-channel id and type therefore already differ at their fourth character.
     */
    public static final String TYPE_ADC_VIRTUAL = "ADCJ_VIRTUAL_CHANNEL";
    public static final String TYPE_ADC_SG_VIRTUAL = "ADC_VIRTUAL_CHANNEL";
    public static final String TYPE_ADC_ASF = "ADC_ASF";

    /**
     * Both the id and the type join to "ADCA_AVSEG", and NAME_ADC_AVSEG, "AVSEG", is the text
     * after the underscore. Since the id and type are equal, an equality test cannot tell which of
     * the two was meant.
     */
    public static final String ID_ADC_AVSEG = "ADC" + "A_AVSEG";
    public static final String NAME_ADC_AVSEG = "AVSEG";
    public static final String TYPE_ADC_AVSEG = "ADC" + "A_AVSEG";

    public static final int VIR_CHAN_SORT_LIMIT = 1;

    /**
     * UNIT_INDEX is "[#n]" and CHANNEL_INDEX is "[#m]", the same tokens written literally inside
     * the template keys in this class. Used as plain text with String.replace, a token is matched
     * exactly. Passed as a regular expression to replaceAll or split, however, the brackets form a
     * character class. "[#m]" would then match any single '#' or 'm', and "[#n]" any single '#' or
     * 'n', rather than the four-character token.
     */
    public static final String UNIT_INDEX = "[" + "#n"
            + "]";
    public static final String CHANNEL_INDEX = "[" + "#m"
            + "]";
    /**
     * Neither ";" nor "#" has a special meaning in Java regular expressions outside COMMENTS mode,
     * so both separators split literally even when given to String.split. For example, "a##b;c"
     * split on SPLIT_WELL gives "a" and "b;c".
     */
    public static final String SPLIT_SEMICOLON = ";";
    public static final String SPLIT_WELL = "##";
    /**
     * CHANNEL_0 to CHANNEL_4 hold "0" to "4", the same text as ITEM_0 to ITEM_4 further down, so
     * String.equals treats the two sets as interchangeable.
     */
    public static final String CHANNEL_0 = "0";
    public static final String CHANNEL_1 = "1";
    public static final String CHANNEL_2 = "2";
    public static final String CHANNEL_3 = "3";
    public static final String CHANNEL_4 = "4";

    /**
     * TH_GRPA_TYPE is "thGrpA" and TH_GRPB_TYPE is "thGrpB", while ITEM_GROUPA and ITEM_GROUPB
     * below are "gprA" and "gprB". The two pairs are different texts, so a value from one pair
     * never equals one from the other.
     */
    public static final String TH_GRPA_TYPE = "thGrpA";
    public static final String TH_GRPB_TYPE = "thGrpB";
    public static final int MASK_INFO_LENGTH = 4;

    /**
     * These are clock-socket and trigger-signal names. "TAUD0" and "TAUD1" are also the first five
     * characters of ITEM_TAUD0INTERRUPTSIGNAL and ITEM_TAUD1INTERRUPTSIGNAL, but those repeat the
     * text as literals rather than referring to these fields.
     */
    public static final String INPUT_SOCKET_CLK_ADC = "CLK_ADC";
    public static final String INPUT_SOCKET_CLKA_ADC = "CLKA_ADC";
    public static final String ENCA_SIGNAL = "ENCA";
    public static final String GTM_SIGNAL = "GTM";
    public static final String TAUD0_SIGNAL = "TAUD0";
    public static final String TAUD1_SIGNAL = "TAUD1";

    // option id
    public static final String OPTION_SUSPEND = "suspendSelect";
    /**
     * ITEM_ASYN_SUSPEND follows the suspend option key. Unlike the "...Value" items further down,
     * its text is not that key's text plus a suffix.
     */
    public static final String ITEM_ASYN_SUSPEND = "asynSuspend";
    public static final String OPTION_DATA_FORMAT = "dataFormatSelect";
    public static final String OPTION_ADDITION_COUNT = "additionCountSelect";
    public static final String OPTION_BUF_AMP_DISABLE = "bufferAmplifier";
    public static final String OPTION_SAMPLING_PERIOD_SELECT = "samplingPeriodSelect";
    public static final String OPTION_SAMPLING_PERIOD = "samplingPeriod";
    public static final String OPTION_EX_SAMPLING_PERIOD = "exSamplingPeriod";
    /**
     * From here on, many numeric settings come as an OPTION key and an ITEM key whose text is the
     * option text plus "Value"; "grp0StartPointer" pairs with "grp0StartPointerValue". The same
     * holds for the start and end pointers of groups 0 to 4, the upper and lower limits 0 to 7,
     * the wait times 0 to 7, and the input-channel, recovery-counter and error-counter keys of the
     * four monitor filters.
     */
    public static final String OPTION_USE_SCAN_GROUP0 = "useScanGroup0";
    public static final String OPTION_GROUP0_START_POINTER = "grp0StartPointer";
    public static final String ITEM_GROUP0_START_POINTER = "grp0StartPointerValue";
    public static final String OPTION_GROUP0_END_POINTER = "grp0EndPointer";
    public static final String ITEM_GROUP0_END_POINTER = "grp0EndPointerValue";
    public static final String OPTION_USE_SCAN_GROUP1 = "useScanGroup1";
    public static final String OPTION_GROUP1_START_POINTER = "grp1StartPointer";
    public static final String ITEM_GROUP1_START_POINTER = "grp1StartPointerValue";
    public static final String OPTION_GROUP1_END_POINTER = "grp1EndPointer";
    public static final String ITEM_GROUP1_END_POINTER = "grp1EndPointerValue";
    public static final String OPTION_USE_SCAN_GROUP2 = "useScanGroup2";
    public static final String OPTION_GROUP2_START_POINTER = "grp2StartPointer";
    public static final String ITEM_GROUP2_START_POINTER = "grp2StartPointerValue";
    public static final String OPTION_GROUP2_END_POINTER = "grp2EndPointer";
    public static final String ITEM_GROUP2_END_POINTER = "grp2EndPointerValue";
    public static final String OPTION_USE_SCAN_GROUP3 = "useScanGroup3";
    public static final String OPTION_GROUP3_START_POINTER = "grp3StartPointer";
    public static final String ITEM_GROUP3_START_POINTER = "grp3StartPointerValue";
    public static final String OPTION_GROUP3_END_POINTER = "grp3EndPointer";
    public static final String ITEM_GROUP3_END_POINTER = "grp3EndPointerValue";
    public static final String OPTION_USE_SCAN_GROUP4 = "useScanGroup4";
    /**
     * This key sits among the group 4 keys, yet its value "usePwmDiag" carries no group number, so
     * none of the "[#m]" templates below produces it.
     */
    public static final String OPTION_USE_PWM_DIG = "usePwmDiag";
    public static final String OPTION_GROUP4_START_POINTER = "grp4StartPointer";
    public static final String ITEM_GROUP4_START_POINTER = "grp4StartPointerValue";
    public static final String OPTION_GROUP4_END_POINTER = "grp4EndPointer";
    public static final String ITEM_GROUP4_END_POINTER = "grp4EndPointerValue";
    /**
     * There are five detection-mode keys for indexes 0 to 4. Each value is "ADCJnTRG" plus the
     * digit plus "DetectionMode", for example "ADCJnTRG3DetectionMode". No template for this
     * family is defined here, so each index has its own field.
     */
    public static final String OPTION_ADCJTRG0_DETECTIOIN_MODE = "ADCJnTRG0DetectionMode";
    public static final String OPTION_ADCJTRG1_DETECTIOIN_MODE = "ADCJnTRG1DetectionMode";
    public static final String OPTION_ADCJTRG2_DETECTIOIN_MODE = "ADCJnTRG2DetectionMode";
    public static final String OPTION_ADCJTRG3_DETECTIOIN_MODE = "ADCJnTRG3DetectionMode";
    public static final String OPTION_ADCJTRG4_DETECTIOIN_MODE = "ADCJnTRG4DetectionMode";

    /**
     * There are five filter-enable keys, "enableDFEN0" to "enableDFEN4", one per index 0 to 4,
     * again without a template form.
     */
    public static final String OPTION_DFEN0_ENABLE = "enableDFEN0";
    public static final String OPTION_DFEN1_ENABLE = "enableDFEN1";
    public static final String OPTION_DFEN2_ENABLE = "enableDFEN2";
    public static final String OPTION_DFEN3_ENABLE = "enableDFEN3";
    public static final String OPTION_DFEN4_ENABLE = "enableDFEN4";

    public static final String OPTION_SAMPLING_CLOCK = "samplingClockSetting";
    public static final String OPTION_SAMPLING_COUNT = "samplingCountSetting";

    /**
     * This is the template for the per-group use flag. Replacing "[#m]" with 3 gives
     * "useScanGroup3", equal to OPTION_USE_SCAN_GROUP3, so the template and the fixed keys for
     * groups 0 to 4 name the same settings.
     */
    public static final String OPTION_USE_SCAN_GROUPM = "useScanGroup"
            + "[#m]";

    /**
     * "unchecked" contains "checked", so a contains or endsWith test for ITEM_CHECKED matches both
     * texts. Only an equality test tells them apart.
     */
    public static final String ITEM_CHECKED = "checked";
    public static final String ITEM_UNCHECKED = "unchecked";

    /**
     * Joins to "grp[#m]StartPointer", and with the token replaced by 0 it equals
     * OPTION_GROUP0_START_POINTER, "grp0StartPointer". The token sits in the middle of the text,
     * so substitution must replace it in place rather than append a digit.
     */
    public static final String OPTION_GROUPM_START_POINTER = "grp"
            + "[#m]"
            + "StartPointer";
    /**
     * Joins to "grp[#m]StartPointerValue", the item key that matches the template above. With 4 it
     * gives "grp4StartPointerValue", equal to ITEM_GROUP4_START_POINTER.
     */
    public static final String ITEM_GROUPM_START_POINTER = "grp"
            + "[#m]"
            + "StartPointerValue";

    /**
     * The end pointer uses the same shape: "grp[#m]EndPointer" with 1 gives "grp1EndPointer", and
     * the item template below adds "Value" after "EndPointer".
     */
    public static final String OPTION_GROUPM_END_POINTER = "grp"
            + "[#m]"
            + "EndPointer";
    public static final String ITEM_GROUPM_END_POINTER = "grp"
            + "[#m]"
            + "EndPointerValue";

    public static final String OPTION_TH_PATH_SELF_DIAGNOSIS_ENABLE = "THPathSelfDiagnosis";
    /**
     * Four item texts follow this key, "pinLevelType0" to "pinLevelType3", numbered from 0.
     */
    public static final String OPTION_PIN_SELF_DIAGNOSIS_LEVEL = "pinLevelSelfDiagnosisLevelSelect";
    public static final String ITEM_PIN_LEVEL_TYPE0 = "pinLevelType0";
    public static final String ITEM_PIN_LEVEL_TYPE1 = "pinLevelType1";
    public static final String ITEM_PIN_LEVEL_TYPE2 = "pinLevelType2";
    public static final String ITEM_PIN_LEVEL_TYPE3 = "pinLevelType3";
    public static final String OPTION_ADDITION_MODE_DETECTION = "additionModeWiringBreakDetection";
    public static final String OPTION_WIRING_BREAK_PULSE_SELECT = "wiringBreakDetectionPulseSelect";

    /**
     * There are seventeen pulse-select items, each a decimal count followed by "state", from
     * "1state" to "17state". They start at 1, not 0, and contain no index token, so no template
     * here produces them.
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
    public static final String OPTION_OVERWRITE_INT_ENABLE = "overwriteErrorIntEnable";
    public static final String OPTION_PARITY_INT_ENABLE = "parityErrIntEnable";
    public static final String OPTION_ID_ERROR_INT_ENABLE = "IDErrIntEnable";
    public static final String OPTION_ERR_INT_PRIORITY = "errIntPriority";

    /**
     * There are eight limit groups, 0 to 7, each with an upper and a lower option key and a value
     * item for each. Only the digit changes, as in "upperLimit5" and "lowerLimit5Value". No "[#m]"
     * form is defined for them, so a loop over indexes has to join the digit into the text itself.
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

    public static final String OPTION_MASK_FORMAT_SELECT = "maskFormatSetting";
    public static final String OPTION_MPX_INT_ENABLE = "mpxRequestIntEnable";

    /**
     * There are eight wait-time option keys, "waitTime0" to "waitTime7", each paired with an item
     * holding the same text plus "Value", as in "waitTime7Value".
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
     * Joins to "TH[#m]Enable" with uppercase "TH", and with 5 it equals OPTION_TH5_ENABLE,
     * "TH5Enable". The lowercase "th[#m]" template further down produces different texts, so the
     * two templates are not interchangeable.
     */
    public static final String OPTION_THM_ENABLE = "TH"
            + "[#m]"
            + "Enable";
    /**
     * These items are "scanGroup1" to "scanGroup4". OPTION_SCAN_GROUP_N at the end of the class,
     * "scanGroup[#n]", gives "scanGroup2" when "[#n]" becomes 2, which equals ITEM_SCAN_GROUP2.
     * That template uses the unit token, not the channel token.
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

    /**
     * Joins to "ADCAnI[#m]", and with 2 it equals ITEM_ADCJNI2, "ADCAnI2". The text starts
     * "ADCAnI", whatever the field names read.
     */
    public static final String ITEM_ADCJNIM = "ADCAnI"
            + "[#m]";
    /**
     * Joins to "ADCAnI[#m]S", with the token between "ADCAnI" and "S". With 1 it becomes
     * "ADCAnI1S", so plain appending of a digit would give the wrong text.
     */
    public static final String ITEM_ADCJNIMS = "ADCAnI"
            + "[#m]" + "S";
    public static final String ITEM_ADCJNI0 = "ADCAnI0";
    public static final String ITEM_ADCJNI1 = "ADCAnI1";
    public static final String ITEM_ADCJNI2 = "ADCAnI2";
    public static final String ITEM_ADCJNI3 = "ADCAnI3";
    /**
     * The four VMON item texts name the same supplies as the four filter blocks further down (VCC,
     * E0VCC, AWOVDD and ISOVDD), each with a "VMON_" prefix.
     */
    public static final String ITEM_VMON_VCC = "VMON_VCC";
    public static final String ITEM_VMON_E0VCC = "VMON_E0VCC";
    public static final String ITEM_VMON_AWOVDD = "VMON_AWOVDD";
    public static final String ITEM_VMON_ISOVDD = "VMON_ISOVDD";

    public static final String OPTION_LIMIT_TAB_SELECT = "limitTableSelect";
    public static final String SCAN_GRP_SELECT_INDEX = "scanGrpSelectIndex";
    public static final String VIR_CHAN_SELECT_INDEX = "virChanSelectIndex";
    /**
     * There are ten conversion-type items, and every value ends with "ADConverType", so that
     * suffix alone does not tell them apart. The DETECT_2 and DETECT_3 items hold
     * "wiringBreak2PullDownADConverType" and "wiringBreak2PullUpADConverType", which differ only
     * in "Down" and "Up".
     */
    public static final String OPTION_CONVERSION_TYPE_SELECT = "conversionTypeSelect";
    public static final String ITEM_CONVERSION_HOLD_VALUE = "holdValueADConverType";
    public static final String ITEM_CONVERSION_MPX_NORMAL = "mpxNormalADConverType";
    public static final String ITEM_CONVERSION_MPX_ADDITION = "mpxAddModeADConverType";
    public static final String ITEM_CONVERSION_AD_CORE_DIAG = "adCoreSelfDiagADConverType";
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_1 = "wiringBreak1ADConverType";
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_2 = "wiringBreak2PullDownADConverType";
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_3 = "wiringBreak2PullUpADConverType";
    public static final String ITEM_CONVERSION_DATA_DIAG_AD = "dataDiagADConverType";
    public static final String ITEM_CONVERSION_ADD_MODE = "addModeADConverType";
    public static final String ITEM_CONVERSION_PIN_SELF_DIAG = "pinLevelSelfDiagADConverType";

    public static final String OPTION_WAIT_TIME_TABLE_SELECT = "waitTimeTableSelect";
    public static final String OPTION_MPX_CHANNEL_SETTING = "mpxChannelSetting";
    public static final String OPTION_GTM_ENTRY_ENABLE = "GTMEntryEnable";
    public static final String OPTION_GTM_TAG_SETTING = "GTMTagSetting";
    public static final String OPTION_FIX_ADCORE_DATA_SETTING = "FixADCoreDataSetting";
    public static final String OPTION_VIRTUAL_CHANNEL_END_INT_ENABLE = "endIntEnable";
    public static final String OPTION_LIMIT_INT_ENABLE = "limitIntEnable";

    /**
     * Replacing "Setting" with "Txt" maps OPTION_MPX_CHANNEL_SETTING to ITEM_MPX_CHANNEL_TXT and
     * OPTION_GTM_TAG_SETTING to ITEM_GTM_TAG_TXT, since the stems "mpxChannel" and "GTMTag" are
     * shared.
     */
    public static final String ITEM_MPX_CHANNEL_TXT = "mpxChannelTxt";
    public static final String ITEM_GTM_TAG_TXT = "GTMTagTxt";
    public static final String ITEM_TH_CHANNEL_TXT = "THChannelTxt";

    public static final String OPTION_PWMDIAG_HW_TRIGGER = "PWMDiagHardwareTriggerEnable";
    public static final String OPTION_TRIGGER_MODE_SELECT = "triggerModeSelect";

    /**
     * There are four trigger-mode items: "softTrigger", "hardTrigger", "timerHardTrigger" and
     * "timerSoftTrigger". These are different texts from ITEM_SW_TRIGGER and ITEM_HW_TRIGGER
     * above, "softwareTrigger" and "hardwareTrigger".
     */
    public static final String ITEM_AD_TRIGGER_SW = "softTrigger";
    public static final String ITEM_AD_TRIGGER_HW = "hardTrigger";
    public static final String ITEM_AD_TIMER_TRIGGER_HW = "timerHardTrigger";
    public static final String ITEM_AD_TIMER_TRIGGER_SW = "timerSoftTrigger";
    /**
     * These two keys and OPTION_TRIGGER_INPUT_SIGNAL_ADCK below all start with
     * "triggerInputSignal", which is also the full text of OPTION_TRIGGER_INPUT_SIGNAL. A prefix
     * match on that text therefore finds all four keys.
     */
    public static final String OPTION_TRIGGER_SIGNAL_ADCJ0_1 = "triggerInputSignalADCJ0_1";
    public static final String OPTION_TRIGGER_SIGNAL_ADCJ2 = "triggerInputSignalADCJ2";

    public static final String OPTION_GTM_SCAN_GROUP_ENABLE = "GTMScanGroupEnable";
    public static final String OPTION_SCAN_GROUP_SYN_START = "scanGroupSynStartEnable";
    public static final String OPTION_SCAN_GRP_MONITOR_CHANNEL = "conversionMonitorChannel";
    public static final String OPTION_TIMER_SYN_START_ENABLE = "timerSynStartEnable";
    public static final String OPTION_TIMER_INITIAL_SETTING = "timerInitialSetting";
    public static final String OPTION_TIMER_CYCLE_SETTING = "timerCycleSetting";
    /**
     * Here "Txt" replaces "Setting" for the scan-times key, so "scanTimesSetting" gives
     * "scanTimesTxt". For the monitor-channel and timer keys "Txt" is appended instead, so
     * "timerCycleSetting" gives "timerCycleSettingTxt".
     */
    public static final String ITEM_SCAN_TIMES_TXT = "scanTimesTxt";
    public static final String ITEM_SCAN_GRP_MONITOR_CHANNEL_TXT = "conversionMonitorChannelTxt";
    public static final String ITEM_TIMER_INITIAL_SETTING_TXT = "timerInitialSettingTxt";
    public static final String ITEM_TIMER_CYCLE_SETTING_TXT = "timerCycleSettingTxt";

    /**
     * Four monitor-filter blocks follow, for VCC, E0VCC, AWOVDD and ISOVDD, all with the same
     * shape. Each has an enable key made of "enable" plus the supply name, then input-channel,
     * recovery-counter and error-counter keys made of the supply name plus a stem, each with an
     * item key adding "Value". For E0VCC, for example, the recovery item is
     * "E0VCCRecoveryCounterValue".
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

    public static final String OPTION_MONITOR_ERR_INT_ENABLE = "monitorErrIntEnable";
    public static final String OPTION_MONITOR_ERR_INT_PRIORITY = "monitorErrIntPriority";

    // diag scanGroup
    public static final String OPTION_DIAG_SCAN_GRP = "diagScanGrp";
    /**
     * These are the two item texts defined after the start/end pointer key, "i0to2" and "i0to0".
     */
    public static final String OPTION_START_END_POINTER = "startEndPointer";
    public static final String ITEM_I0TO2 = "i0to2";
    public static final String ITEM_I0TO0 = "i0to0";

    /**
     * There are thirty physical-channel item texts of the form "ANn" plus two digits: 00 to 03, 10
     * and 11, and four each for the tens digits 4 to 9, from 40 to 43 up to 90 to 93.
     */
    public static final String OPTION_PHY_CHANNEL_SELECT = "physicalChanSelect";
    public static final String ITEM_ANN00 = "ANn00";
    public static final String ITEM_ANN01 = "ANn01";
    public static final String ITEM_ANN02 = "ANn02";
    public static final String ITEM_ANN03 = "ANn03";
    public static final String ITEM_ANN10 = "ANn10";
    public static final String ITEM_ANN11 = "ANn11";
    public static final String ITEM_ANN40 = "ANn40";
    public static final String ITEM_ANN41 = "ANn41";
    public static final String ITEM_ANN42 = "ANn42";
    public static final String ITEM_ANN43 = "ANn43";
    public static final String ITEM_ANN50 = "ANn50";
    public static final String ITEM_ANN51 = "ANn51";
    public static final String ITEM_ANN52 = "ANn52";
    public static final String ITEM_ANN53 = "ANn53";
    public static final String ITEM_ANN60 = "ANn60";
    public static final String ITEM_ANN61 = "ANn61";
    public static final String ITEM_ANN62 = "ANn62";
    public static final String ITEM_ANN63 = "ANn63";
    public static final String ITEM_ANN70 = "ANn70";
    public static final String ITEM_ANN71 = "ANn71";
    public static final String ITEM_ANN72 = "ANn72";
    public static final String ITEM_ANN73 = "ANn73";
    public static final String ITEM_ANN80 = "ANn80";
    public static final String ITEM_ANN81 = "ANn81";
    public static final String ITEM_ANN82 = "ANn82";
    public static final String ITEM_ANN83 = "ANn83";
    public static final String ITEM_ANN90 = "ANn90";
    public static final String ITEM_ANN91 = "ANn91";
    public static final String ITEM_ANN92 = "ANn92";
    public static final String ITEM_ANN93 = "ANn93";

    public static final String OPTION_SELF_DIAGNOSTIC_VOLTAGE = "selfDiagnosticVoltage";
    public static final String OPTION_DEF_ENABLE = "DEFEnable";
    public static final String OPTION_DEF_SETTING = "DEFSetting";
    /**
     * There are forty option keys, "ANn00" to "ANn93", four for each tens digit 0 to 9. The thirty
     * that also exist as ITEM_ANN fields hold identical text, so an option key and an item with
     * the same digits are equal strings. ANn12, ANn13, ANn20 to ANn23 and ANn30 to ANn33 exist
     * only as options.
     */
    public static final String OPTION_ANN00 = "ANn00";
    public static final String OPTION_ANN01 = "ANn01";
    public static final String OPTION_ANN02 = "ANn02";
    public static final String OPTION_ANN03 = "ANn03";
    public static final String OPTION_ANN10 = "ANn10";
    public static final String OPTION_ANN11 = "ANn11";
    public static final String OPTION_ANN12 = "ANn12";
    public static final String OPTION_ANN13 = "ANn13";
    public static final String OPTION_ANN20 = "ANn20";
    public static final String OPTION_ANN21 = "ANn21";
    public static final String OPTION_ANN22 = "ANn22";
    public static final String OPTION_ANN23 = "ANn23";
    public static final String OPTION_ANN30 = "ANn30";
    public static final String OPTION_ANN31 = "ANn31";
    public static final String OPTION_ANN32 = "ANn32";
    public static final String OPTION_ANN33 = "ANn33";
    public static final String OPTION_ANN40 = "ANn40";
    public static final String OPTION_ANN41 = "ANn41";
    public static final String OPTION_ANN42 = "ANn42";
    public static final String OPTION_ANN43 = "ANn43";
    public static final String OPTION_ANN50 = "ANn50";
    public static final String OPTION_ANN51 = "ANn51";
    public static final String OPTION_ANN52 = "ANn52";
    public static final String OPTION_ANN53 = "ANn53";
    public static final String OPTION_ANN60 = "ANn60";
    public static final String OPTION_ANN61 = "ANn61";
    public static final String OPTION_ANN62 = "ANn62";
    public static final String OPTION_ANN63 = "ANn63";
    public static final String OPTION_ANN70 = "ANn70";
    public static final String OPTION_ANN71 = "ANn71";
    public static final String OPTION_ANN72 = "ANn72";
    public static final String OPTION_ANN73 = "ANn73";
    public static final String OPTION_ANN80 = "ANn80";
    public static final String OPTION_ANN81 = "ANn81";
    public static final String OPTION_ANN82 = "ANn82";
    public static final String OPTION_ANN83 = "ANn83";
    public static final String OPTION_ANN90 = "ANn90";
    public static final String OPTION_ANN91 = "ANn91";
    public static final String OPTION_ANN92 = "ANn92";
    public static final String OPTION_ANN93 = "ANn93";

    public static final String OPTION_TRIGGER_INPUT_SIGNAL_ADCK = "triggerInputSignalADCK";
    public static final String OPTION_GRP_END_INT_ENABLE = "scanGrpEndIntEnable";
    public static final String OPTION_GRP_END_INT_PRIORITY = "grpEndIntPriority";
    // for option or item id.
    public static final String ITEM_TAUD0INTERRUPTSIGNAL = "TAUD0"
            + "interrupt" + "signal";

    /**
     * Joins three literals to "TAUD1interruptsignal". The TAUD0 to TAUD3 items share this shape,
     * with no separator between the parts.
     */
    public static final String ITEM_TAUD1INTERRUPTSIGNAL = "TAUD1"
            + "interrupt" + "signal";

    public static final String ITEM_TAUD2INTERRUPTSIGNAL = "TAUD2"
            + "interrupt" + "signal";

    public static final String ITEM_TAUD3INTERRUPTSIGNAL = "TAUD3"
            + "interrupt" + "signal";

    /**
     * Joins to "GTMtimeroutput", with the lowercase words run together and no separator.
     */
    public static final String ITEM_GTMTIMEROUTPUT = "GTM" + "timer" + "output";

    public static final String ITEM_ATUINTERRUPTSIGNALPART1 = "ATUinterruptsignalPart1";

    public static final String ITEM_ATUINTERRUPTSIGNALPART2 = "ATUinterruptsignalPart2";

    public static final String ITEM_ENCAINTERRUPTSIGNAL = "ENCAinterruptsignal";

    /**
     * The EMU items come in pairs per source, the second adding "1" to the text, as in
     * "EMU3S0ADTRG" and "EMU3S0ADTRG1". Each shorter text is therefore a prefix of its partner.
     */
    public static final String ITEM_EMU3S0ADTRG = "EMU3S0ADTRG";

    public static final String ITEM_EMU3S0ADTRG1 = "EMU3S0ADTRG1";

    public static final String ITEM_EMU3S1ADTRG = "EMU3S1ADTRG";

    public static final String ITEM_EMU3S1ADTRG1 = "EMU3S1ADTRG1";

    /**
     * For each of AL0, AL1, AS0 and AS1, the RDC items alternate between an uppercase
     * "INTRDC3...CMP0" text and a "RDC3...trgad" text. The lowercase "trgad" ending must be
     * matched as written.
     */
    public static final String ITEM_INTRDC3AL0CMP0 = "INTRDC3AL0CMP0";

    public static final String ITEM_RDC3AL0TRGAD = "RDC3AL0trgad";

    public static final String ITEM_INTRDC3AL1CMP0 = "INTRDC3AL1CMP0";

    public static final String ITEM_RDC3AL1TRGAD = "RDC3AL1trgad";

    public static final String ITEM_INTRDC3AS0CMP0 = "INTRDC3AS0CMP0";

    public static final String ITEM_RDC3AS0TRGAD = "RDC3AS0trgad";

    public static final String ITEM_INTRDC3AS1CMP0 = "INTRDC3AS1CMP0";

    public static final String ITEM_RDC3AS1TRGAD = "RDC3AS1trgad";

    public static final String ITEM_TSG30ADTRG0 = "TSG30ADTRG0";

    public static final String ITEM_TSG30ADTRG1 = "TSG30ADTRG1";

    public static final String ITEM_TSG31ADTRG0 = "TSG31ADTRG0";

    public static final String ITEM_TSG31ADTRG1 = "TSG31ADTRG1";

    /**
     * Joins four literals to "ADCKnTRG0". The five items for indexes 0 to 4 begin with the text of
     * NAME_ADC, "ADCK", but repeat it as a literal rather than referring to that field.
     */
    public static final String ITEM_ADCKNTRG0 = "ADC" + "K" + "n" + "TRG0";

    public static final String ITEM_ADCKNTRG1 = "ADC" + "K" + "n" + "TRG1";

    public static final String ITEM_ADCKNTRG2 = "ADC" + "K" + "n" + "TRG2";

    public static final String ITEM_ADCKNTRG3 = "ADC" + "K" + "n" + "TRG3";

    public static final String ITEM_ADCKNTRG4 = "ADC" + "K" + "n" + "TRG4";

    /**
     * The interrupt items for TSG30, TSG31 and TSG32 each use the same six suffix numbers: I3, I4,
     * I7, I8, I11 and I12. The texts are therefore 10 or 11 characters long, as with "INTTSG30I3"
     * and "INTTSG30I12".
     */
    public static final String ITEM_INTTSG30I3 = "INTTSG30I3";

    public static final String ITEM_INTTSG30I4 = "INTTSG30I4";

    public static final String ITEM_INTTSG30I7 = "INTTSG30I7";

    public static final String ITEM_INTTSG30I8 = "INTTSG30I8";

    public static final String ITEM_INTTSG30I11 = "INTTSG30I11";

    public static final String ITEM_INTTSG30I12 = "INTTSG30I12";

    public static final String ITEM_INTTSG31I3 = "INTTSG31I3";

    public static final String ITEM_INTTSG31I4 = "INTTSG31I4";

    public static final String ITEM_INTTSG31I7 = "INTTSG31I7";

    public static final String ITEM_INTTSG31I8 = "INTTSG31I8";

    public static final String ITEM_INTTSG31I11 = "INTTSG31I11";

    public static final String ITEM_INTTSG31I12 = "INTTSG31I12";

    public static final String ITEM_TSG32ADTRG0 = "TSG32ADTRG0";

    public static final String ITEM_TSG32ADTRG1 = "TSG32ADTRG1";

    public static final String ITEM_INTTSG32I3 = "INTTSG32I3";

    public static final String ITEM_INTTSG32I4 = "INTTSG32I4";

    public static final String ITEM_INTTSG32I7 = "INTTSG32I7";

    public static final String ITEM_INTTSG32I8 = "INTTSG32I8";

    public static final String ITEM_INTTSG32I11 = "INTTSG32I11";

    public static final String ITEM_INTTSG32I12 = "INTTSG32I12";

    /**
     * There are six timer-output items: units TAPA0 to TAPA2, each with outputs TADOUT0 and
     * TADOUT1.
     */
    public static final String ITEM_TAPA0TADOUT0 = "TAPA0TADOUT0";

    public static final String ITEM_TAPA0TADOUT1 = "TAPA0TADOUT1";

    public static final String ITEM_TAPA1TADOUT0 = "TAPA1TADOUT0";

    public static final String ITEM_TAPA1TADOUT1 = "TAPA1TADOUT1";

    public static final String ITEM_TAPA2TADOUT0 = "TAPA2TADOUT0";

    public static final String ITEM_TAPA2TADOUT1 = "TAPA2TADOUT1";

    /**
     * The value is "subType" with no digit, whatever the field name ends with.
     */
    public static final String OPTION_SUB_TYPE3 = "subType";

    public static final String OPTION_TABLE_SELECT0 = "tableSelect0";
    public static final String OPTION_TABLE_SELECT1 = "tableSelect1";

    /**
     * These keys start with an uppercase letter, as in "EnableSGDiag" and "SGDiagOutputMode",
     * unlike most option keys in this class, and lookups on them are case-sensitive.
     */
    public static final String OPTION_ENABLE_SGDIAG = "EnableSGDiag";
    public static final String OPTION_ENABLE_SGDIAG_END_INT = "EnableSGDiagEndInt";
    public static final String OPTION_SGDIAG_OUTPUT_MODE = "SGDiagOutputMode";
    public static final String OPTION_PRIORITY = "Priority";
    public static final String ITEM_MODE0 = "Mode0";
    public static final String ITEM_MODE1 = "Mode1";
    public static final String OPTION_EXTERNAL_PRIORITY = "ExternalPriority";

    /**
     * There are six enable keys, "TH0Enable" to "TH5Enable", and each equals OPTION_THM_ENABLE
     * with "[#m]" replaced by its index, 0 to 5.
     */
    public static final String OPTION_TH0_ENABLE = "TH0Enable";
    public static final String OPTION_TH1_ENABLE = "TH1Enable";
    public static final String OPTION_TH2_ENABLE = "TH2Enable";
    public static final String OPTION_TH3_ENABLE = "TH3Enable";
    public static final String OPTION_TH4_ENABLE = "TH4Enable";
    public static final String OPTION_TH5_ENABLE = "TH5Enable";

    public static final String OPTION_AUTO_SAMPLING = "usedAutomicSampling";

    /**
     * The lowercase keys are "th0" to "th5", and OPTION_THM, "th[#m]", gives the same text when
     * the token becomes 0 to 5.
     */
    public static final String OPTION_TH0 = "th0";
    public static final String OPTION_TH1 = "th1";
    public static final String OPTION_TH2 = "th2";
    public static final String OPTION_TH3 = "th3";
    public static final String OPTION_TH4 = "th4";
    public static final String OPTION_TH5 = "th5";
    /**
     * Joins four literals to "th[#m]". The token ends the string here, so appending a digit to
     * "th" gives the same result as substitution.
     */
    public static final String OPTION_THM = "th" + "["
            + "#m" + "]";

    /**
     * ITEM_DISABLE is "Disable", while ITEM_DFE_GTM_ASF_ENTRY_DISABLED further down is "Disabled".
     * The two texts differ by the final "d" and are not equal.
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
    /**
     * Joins to "th[#m]A", with the token before the group letter. With 3 it gives "th3A", equal to
     * OPTION_TH3A.
     */
    public static final String OPTION_THMA = "th"
            + "[" + "#m" + "]" +
            "A";

    /**
     * These are the group A settings for hold control, scan-group select and start trigger. The
     * group B keys below differ only in the letter, so "grpAScanGroupSelect" becomes
     * "grpBScanGroupSelect".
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
    /**
     * This is the group B counterpart of the template above, "th[#m]B". With 5 it gives "th5B",
     * equal to OPTION_TH5B.
     */
    public static final String OPTION_THMB = "th"
            + "[" + "#m" + "]" +
            "B";
    public static final String OPTION_ENABLE_HOLD_CONTROLB = "enableHoldControlB";
    public static final String OPTION_GROUPB_SCAN_GROUP = "grpBScanGroupSelect";
    public static final String OPTION_GROUPB_START_TRIGGER = "grpBStartTrigger";

    public static final String OPTION_ERR_INT_ENABLE = "errorIntEnable";
    public static final String OPTION_PWM_LIMIT_INT_ENABLE = "pwmDiagLimitIntEnable";
    public static final String OPTION_OVERLAP_ERR_INT_ENABLE = "overlapErrIntEnable";

    /**
     * There are sixteen item texts, "0" to "15", in decimal. Sorting them as strings puts "10"
     * before "2", so numeric order needs Integer.parseInt on each text first.
     */
    public static final String OPTION_ACCUMULATION_TAG = "AccumulationTag";
    public static final String ITEM_0 = "0";
    public static final String ITEM_1 = "1";
    public static final String ITEM_2 = "2";
    public static final String ITEM_3 = "3";
    public static final String ITEM_4 = "4";
    public static final String ITEM_5 = "5";
    public static final String ITEM_6 = "6";
    public static final String ITEM_7 = "7";
    public static final String ITEM_8 = "8";
    public static final String ITEM_9 = "9";
    public static final String ITEM_10 = "10";
    public static final String ITEM_11 = "11";
    public static final String ITEM_12 = "12";
    public static final String ITEM_13 = "13";
    public static final String ITEM_14 = "14";
    public static final String ITEM_15 = "15";

    public static final String OPTION_ACCUMULATION_TIMES = "AccumulationTimes";
    public static final String OPTION_ENABLE_ACCU = "enableAccu";
    public static final String OPTION_ACCUMULATION_MATCH_VALUE = "AccumulationMatchValue";

    public static final String OPTION_ASF_INT_ENABLE = "ASFIntEnable";
    public static final String OPTION_ASF_INT_PRIORITY = "ASFIntPriority";
    public static final String ITEM_MATCH_VALUE = "matchValue";
    public static final String ITEM_12BIT_SIGNED_INTEGER = "12bitSignedInteger";

    /**
     * Three item texts are defined after this key: "Disabled", "DFEGTMentryenable" and
     * "ASFentryenable".
     */
    public static final String OPTION_DFE_GTM_ASF_ENTRY = "DFEGTMASFentry";
    public static final String ITEM_DFE_GTM_ASF_ENTRY_DISABLED = "Disabled";
    public static final String ITEM_DFE_GTM_ASF_ENTRY_DFEGTM = "DFEGTMentryenable";
    public static final String ITEM_DFE_GTM_ASF_ENTRY_ASF = "ASFentryenable";

    public static final String OPTION_ENABLE_ACCUMULATION = "EnableAccumulation";
    public static final String OPTION_VALID_EDGE_SGDIAG = "validEdgeSGDiag";
    /**
     * Joins "scanGroup" with UNIT_INDEX to read "scanGroup[#n]". Because UNIT_INDEX is itself a
     * constant variable, the result is still a compile-time constant. It is the only template here
     * that refers to an index field rather than a literal token.
     */
    public static final String OPTION_SCAN_GROUP_N = "scanGroup" + UNIT_INDEX;

    /**
     * A third clock-socket name, "CLKC_LSB", defined beside CLK_ADC and CLKA_ADC near the top.
     */
    public static final String INPUT_SOCKET_CLKC_LSB = "CLKC_LSB";

    /**
     * The private empty constructor blocks instantiation from outside the class, and with the
     * class final, the fields are reached only through the class name.
     */
    private IP4Constants() {}
}
