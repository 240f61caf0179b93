package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

/**
 * IP2 component constants.
 */
public final class IP2Constants {
    /**
     * private constructor prevent this class to be instantiated.
     */
    private IP2Constants() {

    }

    /**
     * The id of IP2 setting Model.
     */
    public static final String IP2_ADCJ_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2";
    
    /**
     * The id of IP2 Scan Group setting Model.
     */
    public static final String IP2_ADCJ_SCAN_GRP_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.scangroup2";

    /**
     * The id of IP2 Virtual Channel setting Model.
     */
    public static final String IP2_ADCJ_VIRTUAL_CHAN_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.virtualchannel2";

    /**
     * The id of IP2 AVSEG setting Model.
     */
    public static final String IP2_ADCJ_AVSEG_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.avseg";

    /**
     * The id of ADCJ n setting node.
     */
    public static final String ID_ADCJ = "ADCA";

    /**
     * The name of ADCJ setting node.
     */
    public static final String NAME_ADCJ = "ADCJ";

    /**
     * The type of ADCJ setting node.
     */
    public static final String TYPE_ADCJ = "ADCJ";

    /**
     * The id of ADCJ n Scan Group setting node.
     */
    public static final String ID_ADCJ_SCAN = "Scan group [#m]";

    /**
     * The type of ADCJ n Scan Group setting node.
     */
    public static final String TYPE_ADCJ_SCAN = "Scan group";

    /**
     * The id of ADCJ n Virtual setting node.
     */
    public static final String ID_ADCJ_VIRTUAL = "ADCA_VIRTUAL_CHANNEL[#m]";

    /**
     * The type of ADCJ n Virtual Channel setting node.
     */
    public static final String TYPE_ADCJ_VIRTUAL = "ADCJ_VIRTUAL_CHANNEL";

    /**
     * The id of ADCJ_AVSEG setting node.
     */
    public static final String ID_ADCJ_AVSEG = "ADCA_AVSEG";

    /**
     * The name of ADCJ_AVSEG setting node.
     */
    public static final String NAME_ADCJ_AVSEG = "AVSEG";

    /**
     * The type of ADCJ_AVSEG setting node.
     */
    public static final String TYPE_ADCJ_AVSEG = "ADCA_AVSEG";

    /**
     * Limited number of Virtual Channel.
     */
    public static final int VIR_CHAN_SORT_LIMIT = 1;

    /**
     * ADC unit index.
     */
    public static final String UNIT_INDEX = "[#n]";

    /**
     * Channel index.
     */
    public static final String CHANNEL_INDEX = "[#m]";

    /**
     * Seperate symbol between channel index and value.
     */
    public static final String SPLIT_SEMICOLON = ";";

    /**
     * Seperate symbol between two chanel information.
     */
    public static final String SPLIT_WELL = "##";

    /**
     * ADCJn Channel ID 0.
     */
    public static final String CHANNEL_0 = "0";

    /**
     * ADCJn Channel ID 1.
     */
    public static final String CHANNEL_1 = "1";

    /**
     * ADCJn Channel ID 2.
     */
    public static final String CHANNEL_2 = "2";

    /**
     * ADCJn Channel ID 3.
     */
    public static final String CHANNEL_3 = "3";

    /**
     * ADCJn Channel ID 4.
     */
    public static final String CHANNEL_4 = "4";

    /**
     * Limit table type A.
     */
    public static final String TH_GRPA_TYPE = "thGrpA";

    /**
     * Limit table type B.
     */
    public static final String TH_GRPB_TYPE = "thGrpB";

    /**
     * Length of mask information.
     */
    public static final int MASK_INFO_LENGTH = 4;
    
    /**
     * Input socket CLK_ADC.
     */
    public static final String INPUT_SOCKET_CLK_ADC = "CLK_ADC";
    
    /**
     * Input socket CLKA_ADC.
     */
    public static final String INPUT_SOCKET_CLKA_ADC = "CLKA_ADC";
    
    /**
     * The component of ENCA.
     */
    public static final String ENCA_SIGNAL = "ENCA";
    
    /**
     * The component of GTM.
     */
    public static final String GTM_SIGNAL = "GTM";
    
    /**
     * The component of TAUD0.
     */
    public static final String TAUD0_SIGNAL = "TAUD0";

    /**
     * The component of TAUD1.
     */
    public static final String TAUD1_SIGNAL = "TAUD1";
    
    /**
     * The component of SEQADTRG.
     */
    public static final String SEQADTRG_SIGNAL = "SEQADTRG";

    // ///////////////////////////Define A/D Converter
    // Option//////////////////////////////

    /**
     * Option Suspend.
     */
    public static final String OPTION_SUSPEND = "suspendSelect";

    /**
     * Item asynchronous suspend.
     */
    public static final String ITEM_ASYN_SUSPEND = "asynSuspend";

    /**
     * Option data format.
     */
    public static final String OPTION_DATA_FORMAT = "dataFormatSelect";

    /**
     * Option addition count.
     */
    public static final String OPTION_ADDITION_COUNT = "additionCountSelect";

    /**
     * Option input buffer amplifier.
     */
    public static final String OPTION_BUF_AMP_DISABLE = "bufferAmplifier";
    
    /**
     * Option sampling period.
     */
    public static final String OPTION_SAMPLING_PERIOD_SELECT = "samplingPeriodSelect";
    
    /**
     * Option sampling period Use.
     */
    public static final String OPTION_SAMPLING_PERIOD = "samplingPeriod";
    
    /**
     * Option Ex/Ex sampling period Select.
     */
    public static final String OPTION_EX_SAMPLING_PERIOD = "exSamplingPeriod";

    // /////////////////////////// Define A/D Converter Option
    // End//////////////////////////////

    // ///////////////////////////Define A/D Converter Scan Group
    // Option//////////////////////////////

    /**
     * Option use scan group0.
     */
    public static final String OPTION_USE_SCAN_GROUP0 = "useScanGroup0";

    /**
     * Option group0 start pointer select.
     */
    public static final String OPTION_GROUP0_START_POINTER = "grp0StartPointer";

    /**
     * group0 start pointer.
     */
    public static final String ITEM_GROUP0_START_POINTER = "grp0StartPointerValue";

    /**
     * Option group0 end pointer select.
     */
    public static final String OPTION_GROUP0_END_POINTER = "grp0EndPointer";

    /**
     * group0 end pointer.
     */
    public static final String ITEM_GROUP0_END_POINTER = "grp0EndPointerValue";

    /**
     * Option use scan group1.
     */
    public static final String OPTION_USE_SCAN_GROUP1 = "useScanGroup1";

    /**
     * Option group1 start pointer select.
     */
    public static final String OPTION_GROUP1_START_POINTER = "grp1StartPointer";

    /**
     * group1 start pointer.
     */
    public static final String ITEM_GROUP1_START_POINTER = "grp1StartPointerValue";

    /**
     * Option group1 end pointer select.
     */
    public static final String OPTION_GROUP1_END_POINTER = "grp1EndPointer";

    /**
     * group1 end pointer.
     */
    public static final String ITEM_GROUP1_END_POINTER = "grp1EndPointerValue";

    /**
     * Option use scan group2.
     */
    public static final String OPTION_USE_SCAN_GROUP2 = "useScanGroup2";

    /**
     * Option group2 start pointer select.
     */
    public static final String OPTION_GROUP2_START_POINTER = "grp2StartPointer";

    /**
     * group2 start pointer.
     */
    public static final String ITEM_GROUP2_START_POINTER = "grp2StartPointerValue";

    /**
     * Option group2 end pointer select.
     */
    public static final String OPTION_GROUP2_END_POINTER = "grp2EndPointer";

    /**
     * group2 end pointer.
     */
    public static final String ITEM_GROUP2_END_POINTER = "grp2EndPointerValue";

    /**
     * Option use scan group3.
     */
    public static final String OPTION_USE_SCAN_GROUP3 = "useScanGroup3";

    /**
     * Option group3 start pointer select.
     */
    public static final String OPTION_GROUP3_START_POINTER = "grp3StartPointer";

    /**
     * group3 start pointer.
     */
    public static final String ITEM_GROUP3_START_POINTER = "grp3StartPointerValue";

    /**
     * Option group3 end pointer select.
     */
    public static final String OPTION_GROUP3_END_POINTER = "grp3EndPointer";

    /**
     * group3 end pointer.
     */
    public static final String ITEM_GROUP3_END_POINTER = "grp3EndPointerValue";
    
    /**
     * Option use scan group4.
     */
    public static final String OPTION_USE_SCAN_GROUP4 = "useScanGroup4";
    
    /**
     * Option use Pwm Diag.
     */
    public static final String OPTION_USE_PWM_DIG = "usePwmDiag";
    
    /**
     * Option group4 start pointer select.
     */
    public static final String OPTION_GROUP4_START_POINTER = "grp4StartPointer";

    /**
     * group4 start pointer.
     */
    public static final String ITEM_GROUP4_START_POINTER = "grp4StartPointerValue";
    
    /**
     * Option group4 end pointer select.
     */
    public static final String OPTION_GROUP4_END_POINTER = "grp4EndPointer";

    /**
     * group4 end pointer.
     */
    public static final String ITEM_GROUP4_END_POINTER = "grp4EndPointerValue";
    
    /**
     * ADCJnTRG0 trigger detection mode.
     */
    public static final String OPTION_ADCJTRG0_DETECTIOIN_MODE = "ADCJnTRG0DetectionMode";
    
    /**
     * ADCJnTRG1 trigger detection mode.
     */
    public static final String OPTION_ADCJTRG1_DETECTIOIN_MODE = "ADCJnTRG1DetectionMode";
    
    /**
     * ADCJnTRG2 trigger detection mode.
     */
    public static final String OPTION_ADCJTRG2_DETECTIOIN_MODE = "ADCJnTRG2DetectionMode";
    
    /**
     * ADCJnTRG3 trigger detection mode.
     */
    public static final String OPTION_ADCJTRG3_DETECTIOIN_MODE = "ADCJnTRG3DetectionMode";
    
    /**
     * ADCJnTRG4 trigger detection mode.
     */
    public static final String OPTION_ADCJTRG4_DETECTIOIN_MODE = "ADCJnTRG4DetectionMode";
 
    /**
     * Enable Digital Filter 0 feature.
     */
    public static final String OPTION_DFEN0_ENABLE = "enableDFEN0";
    
    /**
     * Enable Digital Filter 1 feature.
     */
    public static final String OPTION_DFEN1_ENABLE = "enableDFEN1";

    /**
     * Enable Digital Filter 2 feature.
     */
    public static final String OPTION_DFEN2_ENABLE = "enableDFEN2";
    
    /**
     * Enable Digital Filter 3 feature.
     */
    public static final String OPTION_DFEN3_ENABLE = "enableDFEN3";
    
    /**
     * Enable Digital Filter 4 feature.
     */
    public static final String OPTION_DFEN4_ENABLE = "enableDFEN4";

    /**
     * Use Sampling Clock feature.
     */
    public static final String OPTION_SAMPLING_CLOCK = "samplingClockSetting";
    
    /**
     * Use Sampling Count feature.
     */
    public static final String OPTION_SAMPLING_COUNT = "samplingCountSetting";

    /**
     * Option use scan groupm.
     */
    public static final String OPTION_USE_SCAN_GROUPM = "useScanGroup[#m]";

    /**
     * check box state checked.
     */
    public static final String ITEM_CHECKED = "checked";

    /**
     * check box state unchecked.
     */
    public static final String ITEM_UNCHECKED = "unchecked";

    /**
     * Option groupm start pointer select.
     */
    public static final String OPTION_GROUPM_START_POINTER = "grp[#m]StartPointer";

    /**
     * groupm start pointer.
     */
    public static final String ITEM_GROUPM_START_POINTER = "grp[#m]StartPointerValue";

    /**
     * Option groupm end pointer select.
     */
    public static final String OPTION_GROUPM_END_POINTER = "grp[#m]EndPointer";

    /**
     * groupm end pointer.
     */
    public static final String ITEM_GROUPM_END_POINTER = "grp[#m]EndPointerValue";

    // ///////////////////////////Define Self-Diagnosis
    // Option//////////////////////////////

    /**
     * Option TH path self-diagnosis select.
     */
    public static final String OPTION_TH_PATH_SELF_DIAGNOSIS_ENABLE = "THPathSelfDiagnosis";

    /**
     * Option the level of pin level self-diagnosis select.
     */
    public static final String OPTION_PIN_SELF_DIAGNOSIS_LEVEL = "pinLevelSelfDiagnosisLevelSelect";

    /**
     * pin level type 0.
     */
    public static final String ITEM_PIN_LEVEL_TYPE0 = "pinLevelType0";

    /**
     * pin level type 1.
     */
    public static final String ITEM_PIN_LEVEL_TYPE1 = "pinLevelType1";

    /**
     * pin level type 2.
     */
    public static final String ITEM_PIN_LEVEL_TYPE2 = "pinLevelType2";

    /**
     * pin level type 3.
     */
    public static final String ITEM_PIN_LEVEL_TYPE3 = "pinLevelType3";

    /**
     * Option addition mode detection select.
     */
    public static final String OPTION_ADDITION_MODE_DETECTION = "additionModeWiringBreakDetection";

    /**
     * Option wiring break pulse select.
     */
    public static final String OPTION_WIRING_BREAK_PULSE_SELECT = "wiringBreakDetectionPulseSelect";

    /**
     * WIRING BREAK PULSE 1 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE1 = "1state";

    /**
     * WIRING BREAK PULSE 2 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE2 = "2state";

    /**
     * WIRING BREAK PULSE 3 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE3 = "3state";

    /**
     * WIRING BREAK PULSE 4 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE4 = "4state";

    /**
     * WIRING BREAK PULSE 5 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE5 = "5state";

    /**
     * WIRING BREAK PULSE 6 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE6 = "6state";

    /**
     * WIRING BREAK PULSE 7 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE7 = "7state";

    /**
     * WIRING BREAK PULSE 8 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE8 = "8state";

    /**
     * WIRING BREAK PULSE 9 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE9 = "9state";

    /**
     * WIRING BREAK PULSE 10 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE10 = "10state";

    /**
     * WIRING BREAK PULSE 11 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE11 = "11state";

    /**
     * WIRING BREAK PULSE 12 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE12 = "12state";

    /**
     * WIRING BREAK PULSE 13 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE13 = "13state";

    /**
     * WIRING BREAK PULSE 14 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE14 = "14state";

    /**
     * WIRING BREAK PULSE 15 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE15 = "15state";

    /**
     * WIRING BREAK PULSE 16 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE16 = "16state";

    /**
     * WIRING BREAK PULSE 17 STATE.
     */
    public static final String ITEM_WIRING_BREAK_PULSE_STATE17 = "17state";

    /**
     * Option trigger overlap check enable.
     */
    public static final String OPTION_TRIGGER_OVERLAP_CHECK = "triggerOverlapCheckEnable";

    // ///////////////////////////Define Interrupt
    // Option//////////////////////////////

    /**
     * Option read and clear enable.
     */
    public static final String OPTION_READ_CLEAR_ENABLE = "readAndClearEnable";

    /**
     * Option error interrupt enable.
     */
    public static final String OPTION_ERR_INT_ENABLE = "errorIntEnable";

    /**
     * Option pwm diagnosis limit interrupt enable.
     */
    public static final String OPTION_PWM_LIMIT_INT_ENABLE = "pwmDiagLimitIntEnable";

    /**
     * Option overwrite error interrupt enable.
     */
    public static final String OPTION_OVERWRITE_INT_ENABLE = "overwriteErrorIntEnable";

    /**
     * Option overlap error interrupt enable.
     */
    public static final String OPTION_OVERLAP_ERR_INT_ENABLE = "overlapErrIntEnable";

    /**
     * Option parity error interrupt enable.
     */
    public static final String OPTION_PARITY_INT_ENABLE = "parityErrIntEnable";

    /**
     * Option id error interrupt enable.
     */
    public static final String OPTION_ID_ERROR_INT_ENABLE = "IDErrIntEnable";

    /**
     * interrupt priority.
     */
    public static final String OPTION_ERR_INT_PRIORITY = "errIntPriority";

    // Define Limit Table Option//////////////////////////////

    /**
     * Option upper limit 0 select.
     */
    public static final String OPTION_UPPER_LIMIT0 = "upperLimit0";

    /**
     * upper limit 0 value.
     */
    public static final String ITEM_UPPER_LIMIT0_VALUE = "upperLimit0Value";

    /**
     * Option lower limit 0 select.
     */
    public static final String OPTION_LOWER_LIMIT0 = "lowerLimit0";

    /**
     * lower limit 0 value.
     */
    public static final String ITEM_LOWER_LIMIT0_VALUE = "lowerLimit0Value";

    /**
     * Option upper limit 1 select.
     */
    public static final String OPTION_UPPER_LIMIT1 = "upperLimit1";

    /**
     * upper limit 1 value.
     */
    public static final String ITEM_UPPER_LIMIT1_VALUE = "upperLimit1Value";

    /**
     * Option lower limit 1 select.
     */
    public static final String OPTION_LOWER_LIMIT1 = "lowerLimit1";

    /**
     * lower limit 1 value.
     */
    public static final String ITEM_LOWER_LIMIT1_VALUE = "lowerLimit1Value";

    /**
     * Option upper limit 2 select.
     */
    public static final String OPTION_UPPER_LIMIT2 = "upperLimit2";

    /**
     * upper limit 2 value.
     */
    public static final String ITEM_UPPER_LIMIT2_VALUE = "upperLimit2Value";

    /**
     * Option lower limit 2 select.
     */
    public static final String OPTION_LOWER_LIMIT2 = "lowerLimit2";

    /**
     * lower limit 2 value.
     */
    public static final String ITEM_LOWER_LIMIT2_VALUE = "lowerLimit2Value";

    /**
     * Option upper limit 3 select.
     */
    public static final String OPTION_UPPER_LIMIT3 = "upperLimit3";

    /**
     * upper limit 3 value.
     */
    public static final String ITEM_UPPER_LIMIT3_VALUE = "upperLimit3Value";

    /**
     * Option lower limit 3 select.
     */
    public static final String OPTION_LOWER_LIMIT3 = "lowerLimit3";

    /**
     * lower limit 3 value.
     */
    public static final String ITEM_LOWER_LIMIT3_VALUE = "lowerLimit3Value";

    /**
     * Option upper limit 4 select.
     */
    public static final String OPTION_UPPER_LIMIT4 = "upperLimit4";

    /**
     * upper limit 4 value.
     */
    public static final String ITEM_UPPER_LIMIT4_VALUE = "upperLimit4Value";

    /**
     * Option lower limit 4 select.
     */
    public static final String OPTION_LOWER_LIMIT4 = "lowerLimit4";

    /**
     * lower limit 4 value.
     */
    public static final String ITEM_LOWER_LIMIT4_VALUE = "lowerLimit4Value";

    /**
     * Option upper limit5 select.
     */
    public static final String OPTION_UPPER_LIMIT5 = "upperLimit5";

    /**
     * upper limit 5 value.
     */
    public static final String ITEM_UPPER_LIMIT5_VALUE = "upperLimit5Value";

    /**
     * Option lower limit5 select.
     */
    public static final String OPTION_LOWER_LIMIT5 = "lowerLimit5";

    /**
     * lower limit 5 value.
     */
    public static final String ITEM_LOWER_LIMIT5_VALUE = "lowerLimit5Value";

    /**
     * Option upper limit 6 select.
     */
    public static final String OPTION_UPPER_LIMIT6 = "upperLimit6";

    /**
     * upper limit 6 value.
     */
    public static final String ITEM_UPPER_LIMIT6_VALUE = "upperLimit6Value";

    /**
     * Option lower limit 6 select.
     */
    public static final String OPTION_LOWER_LIMIT6 = "lowerLimit6";

    /**
     * lower limit 6 value.
     */
    public static final String ITEM_LOWER_LIMIT6_VALUE = "lowerLimit6Value";

    /**
     * Option upper limit 7 select.
     */
    public static final String OPTION_UPPER_LIMIT7 = "upperLimit7";

    /**
     * upper limit 7 value.
     */
    public static final String ITEM_UPPER_LIMIT7_VALUE = "upperLimit7Value";

    /**
     * Option lower limit 7 select.
     */
    public static final String OPTION_LOWER_LIMIT7 = "lowerLimit7";

    /**
     * lower limit 7 value.
     */
    public static final String ITEM_LOWER_LIMIT7_VALUE = "lowerLimit7Value";

    /**
     * Option mask format select.
     */
    public static final String OPTION_MASK_FORMAT_SELECT = "maskFormatSetting";

    // Define Limit Table Option End//////////////////////////////

    /**
     * Option mpx request interrupt enable.
     */
    public static final String OPTION_MPX_INT_ENABLE = "mpxRequestIntEnable";

    // ///////////////////////////Define Wait Time Table Option//////////////////////////////

    /**
     * Option wait time 0 select.
     */
    public static final String OPTION_WAIT_TIME0 = "waitTime0";

    /**
     * wait time 0 value.
     */
    public static final String ITEM_WAIT_TIME0_VALUE = "waitTime0Value";

    /**
     * Option wait time 1 select.
     */
    public static final String OPTION_WAIT_TIME1 = "waitTime1";

    /**
     * wait time 1 value.
     */
    public static final String ITEM_WAIT_TIME1_VALUE = "waitTime1Value";

    /**
     * Option wait time 2 select.
     */
    public static final String OPTION_WAIT_TIME2 = "waitTime2";

    /**
     * wait time 2 value.
     */
    public static final String ITEM_WAIT_TIME2_VALUE = "waitTime2Value";

    /**
     * Option wait time 3 select.
     */
    public static final String OPTION_WAIT_TIME3 = "waitTime3";

    /**
     * wait time 3 value.
     */
    public static final String ITEM_WAIT_TIME3_VALUE = "waitTime3Value";

    /**
     * Option wait time 4 select.
     */
    public static final String OPTION_WAIT_TIME4 = "waitTime4";

    /**
     * wait time 4 value.
     */
    public static final String ITEM_WAIT_TIME4_VALUE = "waitTime4Value";

    /**
     * Option wait time 5 select.
     */
    public static final String OPTION_WAIT_TIME5 = "waitTime5";

    /**
     * wait time 5 value.
     */
    public static final String ITEM_WAIT_TIME5_VALUE = "waitTime5Value";

    /**
     * Option wait time 6 select.
     */
    public static final String OPTION_WAIT_TIME6 = "waitTime6";

    /**
     * wait time 6 value.
     */
    public static final String ITEM_WAIT_TIME6_VALUE = "waitTime6Value";

    /**
     * Option wait time 7 select.
     */
    public static final String OPTION_WAIT_TIME7 = "waitTime7";

    /**
     * wait time 7 value.
     */
    public static final String ITEM_WAIT_TIME7_VALUE = "waitTime7Value";

    // ///////////////////////////Define A/D Converter Threshold
    // Option//////////////////////////////

    /**
     * Option TH0 enable select.
     */
    public static final String OPTION_TH0_ENABLE = "TH0Enable";

    /**
     * Option TH1 enable select.
     */
    public static final String OPTION_TH1_ENABLE = "TH1Enable";

    /**
     * Option TH2 enable select.
     */
    public static final String OPTION_TH2_ENABLE = "TH2Enable";

    /**
     * Option TH3 enable select.
     */
    public static final String OPTION_TH3_ENABLE = "TH3Enable";
    
    /**
     * Option THm enable select.
     */
    public static final String OPTION_THM_ENABLE = "TH[#m]Enable";

    /**
     * Option automic sampling select.
     */
    public static final String OPTION_AUTO_SAMPLING = "usedAutomicSampling";

    /**
     * Option TH0A select.
     */
    public static final String OPTION_TH0A = "th0A";

    /**
     * Option TH1A select.
     */
    public static final String OPTION_TH1A = "th1A";

    /**
     * Option TH2A select.
     */
    public static final String OPTION_TH2A = "th2A";

    /**
     * Option TH3A select.
     */
    public static final String OPTION_TH3A = "th3A";
    
    /**
     * Option THmA select.
     */
    public static final String OPTION_THMA = "th[#m]A";

    /**
     * Option TH0 select.
     */
    public static final String OPTION_TH0 = "th0";

    /**
     * Option TH1 select.
     */
    public static final String OPTION_TH1 = "th1";

    /**
     * Option TH2 select.
     */
    public static final String OPTION_TH2 = "th2";

    /**
     * Option TH3 select.
     */
    public static final String OPTION_TH3 = "th3";
    
    /**
     * Option THm select.
     */
    public static final String OPTION_THM = "th[#m]";

    // ///////////////////////////Define Scan Group
    // Option//////////////////////////////

    /**
     * item Disable.
     */
    public static final String ITEM_DISABLE = "Disable";

    /**
     * item group A.
     */
    public static final String ITEM_GROUPA = "gprA";

    /**
     * Option group A scan group select.
     */
    public static final String OPTION_GROUPA_SCAN_GROUP = "grpAScanGroupSelect";

    /**
     * item scan group 1.
     */
    public static final String ITEM_SCAN_GROUP1 = "scanGroup1";

    /**
     * item scan group 2.
     */
    public static final String ITEM_SCAN_GROUP2 = "scanGroup2";

    /**
     * item scan group 3.
     */
    public static final String ITEM_SCAN_GROUP3 = "scanGroup3";

    /**
     * item scan group 4.
     */
    public static final String ITEM_SCAN_GROUP4 = "scanGroup4";

    /**
     * Option group A start trigger select.
     */
    public static final String OPTION_GROUPA_START_TRIGGER = "grpAStartTrigger";

    /**
     * item software trigger.
     */
    public static final String ITEM_SW_TRIGGER = "softwareTrigger";

    /**
     * item hardware trigger.
     */
    public static final String ITEM_HW_TRIGGER = "hardwareTrigger";

    /**
     * Option scan mode select.
     */
    public static final String OPTION_SCAN_MODE_SETTING = "scanModeSetting";

    /**
     * item multicycle scan mode.
     */
    public static final String ITEM_MULTI_SCAN_MODE = "multicycleScanMode";

    /**
     * item continuous scan mode.
     */
    public static final String ITEM_CONTINU_SCAN_MODE = "continuousScanMode";

    /**
     * Option scan times select.
     */
    public static final String OPTION_SCAN_TIMES_SETTING = "scanTimesSetting";

    /**
     * Option hardware trigger enable select.
     */
    public static final String OPTION_HD_TRIGGER_ENABLE = "hwTriggerEnable";

    /**
     * Option trigger select.
     */
    public static final String OPTION_TRIGGER_INPUT_SIGNAL = "triggerInputSignal";

    /**
     * item external trigger pin.
     */
    public static final String ITEM_EX_TRIGGER_PIN = "externalTriggerPin";

    // ///////////////////////////Define Physical Channel
    // Option//////////////////////////////

    /**
     * Option physical channel select.
     */
    public static final String OPTION_PHY_CHANNEL_SELECT = "physicalChanSelect";

    /**
     * item ADCJn I[m].
     */
    public static final String ITEM_ADCJNIM = "ADCAnI[#m]";

    /**
     * item ADCJn I[m]S.
     */
    public static final String ITEM_ADCJNIMS = "ADCAnI[#m]S";

    /**
     * item ADCJn I0.
     */
    public static final String ITEM_ADCJNI0 = "ADCAnI0";

    /**
     * item ADCJn I1.
     */
    public static final String ITEM_ADCJNI1 = "ADCAnI1";

    /**
     * item ADCJn I2.
     */
    public static final String ITEM_ADCJNI2 = "ADCAnI2";

    /**
     * item ADCJn I3.
     */
    public static final String ITEM_ADCJNI3 = "ADCAnI3";

    /**
     * item VMON_VCC.
     */
    public static final String ITEM_VMON_VCC = "VMON_VCC";

    /**
     * item VMON_E0VCC.
     */
    public static final String ITEM_VMON_E0VCC = "VMON_E0VCC";

    /**
     * item VMON_AWOVDD.
     */
    public static final String ITEM_VMON_AWOVDD = "VMON_AWOVDD";

    /**
     * item VMON_ISOVDD.
     */
    public static final String ITEM_VMON_ISOVDD = "VMON_ISOVDD";

    /**
     * Option select limit table.
     */
    public static final String OPTION_LIMIT_TAB_SELECT = "limitTableSelect";

    /**
     * Scan Group Index.
     */
    public static final String SCAN_GRP_SELECT_INDEX = "scanGrpSelectIndex";

    /**
     * Virtual Channel Index.
     */
    public static final String VIR_CHAN_SELECT_INDEX = "virChanSelectIndex";

    /**
     * Option conversion type.
     */
    public static final String OPTION_CONVERSION_TYPE_SELECT = "conversionTypeSelect";

    /**
     * Conversion type hold value.
     */
    public static final String ITEM_CONVERSION_HOLD_VALUE = "holdValueADConverType";

    /**
     * Conversion type MPX normal value.
     */
    public static final String ITEM_CONVERSION_MPX_NORMAL = "mpxNormalADConverType";

    /**
     * Conversion type MPX addition mode value.
     */
    public static final String ITEM_CONVERSION_MPX_ADDITION = "mpxAddModeADConverType";

    /**
     * Conversion type A/D core self-diagnosis value.
     */
    public static final String ITEM_CONVERSION_AD_CORE_DIAG = "adCoreSelfDiagADConverType";

    /**
     * Conversion type wiring break detection 1 value.
     */
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_1 = "wiringBreak1ADConverType";

    /**
     * Conversion type wiring break detection 2 pull down value.
     */
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_2 = "wiringBreak2PullDownADConverType";

    /**
     * Conversion type wiring break detection 2 pull-up value.
     */
    public static final String ITEM_CONVERSION_WIRING_BREAK_DETECT_3 = "wiringBreak2PullUpADConverType";

    /**
     * Conversion type data diagnosis value.
     */
    public static final String ITEM_CONVERSION_DATA_DIAG_AD = "dataDiagADConverType";

    /**
     * Option select wait time table.
     */
    public static final String OPTION_WAIT_TIME_TABLE_SELECT = "waitTimeTableSelect";

    /**
     * Option self diagnostic voltage.
     */
    public static final String OPTION_SELF_DIAGNOSTIC_VOLTAGE = "selfDiagnosticVoltage";
    
    /**
     * Option MPX Channel Setting.
     */
    public static final String OPTION_MPX_CHANNEL_SETTING= "mpxChannelSetting";
    
    /**
     * Option GTM Entry Enable.
     */
    public static final String OPTION_GTM_ENTRY_ENABLE= "GTMEntryEnable";
    
    /**
     * Option GTM Tag Setting.
     */
    public static final String OPTION_GTM_TAG_SETTING = "GTMTagSetting";
    
    /**
     * Option Fix ADCore data Setting.
     */
    public static final String OPTION_FIX_ADCORE_DATA_SETTING = "FixADCoreDataSetting";
    
    /**
     * VirtualChannel end interrupt enable.
     */
    public static final String OPTION_VIRTUAL_CHANNEL_END_INT_ENABLE = "endIntEnable";
        
    /**
     * Option Limit Interrupt enable.
     */
    public static final String OPTION_LIMIT_INT_ENABLE = "limitIntEnable";
    
    /**
     * Item MPX Channel TXT.
     */
    public static final String ITEM_MPX_CHANNEL_TXT = "mpxChannelTxt";
    
    /**
     * Item GTM Tag TXT.
     */
    public static final String ITEM_GTM_TAG_TXT = "GTMTagTxt";
    
    /**
     * Item TH Channel TXT.
     */
    public static final String ITEM_TH_CHANNEL_TXT = "THChannelTxt";
    
    /**
     * Option PWM Diag hardware trigger select.
     */
    public static final String OPTION_PWMDIAG_HW_TRIGGER = "PWMDiagHardwareTriggerEnable";
    
    /**
     * Option trigger mode select.
     */
    public static final String OPTION_TRIGGER_MODE_SELECT = "triggerModeSelect";
    
    /**
     * item AD Trigger SW.
     */
    public static final String ITEM_AD_TRIGGER_SW = "softTrigger";
    
    /**
     * item AD Trigger HW.
     */
    public static final String ITEM_AD_TRIGGER_HW = "hardTrigger";
    
    /**
     * item AD timer Trigger HW.
     */
    public static final String ITEM_AD_TIMER_TRIGGER_HW = "timerHardTrigger";
    
    /**
     * item AD timer Trigger SW.
     */
    public static final String ITEM_AD_TIMER_TRIGGER_SW = "timerSoftTrigger";
    
    /**
     * Option trigger input signal.
     */
    public static final String OPTION_TRIGGER_SIGNAL_ADCJ0_1 = "triggerInputSignalADCJ0_1";
    
    /**
     * item ENCAnInterrupt.
     */
    public static final String ITEM_ENCANINTERRUPT = "ENCAnInterrupt";
    
    /**
     * item INTTSG30I12.
     */
    public static final String ITEM_INTTSG30I12 = "INTTSG30I12";
    
    /**
     * item INTTSG30I11.
     */
    public static final String ITEM_INTTSG30I11 = "INTTSG30I11";
    
    /**
     * item INTTSG30I8.
     */
    public static final String ITEM_INTTSG30I8 = "INTTSG30I8";
    
    /**
     * item INTTSG30I7.
     */
    public static final String ITEM_INTTSG30I7 = "INTTSG30I7";
    
    /**
     * item INTTSG30I4.
     */
    public static final String ITEM_INTTSG30I4 = "INTTSG30I4";
    
    /**
     * item INTTSG30I3.
     */
    public static final String ITEM_INTTSG30I3 = "INTTSG30I3";
    
    /**
     * item ADCJnTRG3.
     */
    public static final String ITEM_ADCJNTRG3 = "ADCJnTRG3";
    
    /**
     * item ADCJnTRG2.
     */
    public static final String ITEM_ADCJNTRG2 = "ADCJnTRG2";
    
    /**
     * item ADCJnTRG1.
     */
    public static final String ITEM_ADCJNTRG1 = "ADCJnTRG1";
    
    /**
     * item ADCJnTRG0.
     */
    public static final String ITEM_ADCJNTRG0 = "ADCJnTRG0";
    
    /**
     * item TSG30ADTRG1.
     */
    public static final String ITEM_TSG30ADTRG1 = "TSG30ADTRG1";
    
    /**
     * item TSG30ADTRG0.
     */
    public static final String ITEM_TSG30ADTRG0 = "TSG30ADTRG0";
    
    /**
     * Option trigger input signal.
     */
    public static final String OPTION_TRIGGER_SIGNAL_ADCJ2 = "triggerInputSignalADCJ2";
    
    /**
     * item external trigger pin.
     */
    public static final String ITEM_EXTERNALTRIGGERPIN = "externalTriggerPin";
    
    /**
     * Option GTM Scan Group Enable.
     */
    public static final String OPTION_GTM_SCAN_GROUP_ENABLE = "GTMScanGroupEnable";
    
    /**
     * Option Scan Group Synchronous Start.
     */
    public static final String OPTION_SCAN_GROUP_SYN_START = "scanGroupSynStartEnable";
    
    /**
     * ScanGrp conversion monitor channel.
     */
    public static final String OPTION_SCAN_GRP_MONITOR_CHANNEL = "conversionMonitorChannel";
    
    /**
     * Timer Synchronous Start Enable.
     */
    public static final String OPTION_TIMER_SYN_START_ENABLE = "timerSynStartEnable";
    
    /**
     * Timer Initial Setting.
     */
    public static final String OPTION_TIMER_INITIAL_SETTING = "timerInitialSetting";
    
    /**
     * Timer Cycle Setting.
     */
    public static final String OPTION_TIMER_CYCLE_SETTING = "timerCycleSetting";
    
    /**
     * EndInt Interrupt Enable.
     */
    public static final String OPTION_GRP_END_INT_ENABLE = "scanGrpEndIntEnable";
    
    /**
     * EndInt Interrupt Priority.
     */
    public static final String OPTION_GRP_END_INT_PRIORITY = "grpEndIntPriority";
    
    /**
     * Scan Times Setting.
     */
    public static final String ITEM_SCAN_TIMES_TXT = "scanTimesTxt";
    
    /**
     * ScanGrp conversion monitor channel.
     */
    public static final String ITEM_SCAN_GRP_MONITOR_CHANNEL_TXT = "conversionMonitorChannelTxt";
   
    /**
     * Timer Initial Setting.
     */
    public static final String ITEM_TIMER_INITIAL_SETTING_TXT = "timerInitialSettingTxt";
    
    /**
     * Timer Cycle Setting.
     */
    public static final String ITEM_TIMER_CYCLE_SETTING_TXT = "timerCycleSettingTxt";
    
    /**
     * Option Enable VCC Filter feature.
     */
    public static final String OPTION_VCC_FILTER_ENABLE = "enableVCCFilter";
    
    /**
     * Option VCC Input Channel feature.
     */
    public static final String OPTION_VCC_INPUT_CHANNEL = "VCCInputChannel";
    
    /**
     * Item VCC Input Channel Value.
     */
    public static final String ITEM_VCC_INPUT_CHANNEL_VALUE = "VCCInputChannelValue";
    
    /**
     * Option VCC Recovery Counter feature.
     */
    public static final String OPTION_VCC_RECOVERY_COUNTER = "VCCRecoveryCounter";
    
    /**
     * Item VCC Recovery Counter Value.
     */
    public static final String ITEM_VCC_RECOVERY_COUNTER_VALUE = "VCCRecoveryCounterValue";
    
    /**
     * Option VCC Error Counter feature.
     */
    public static final String OPTION_VCC_ERROR_COUNTER = "VCCErrorCounter";
    
    /**
     * Item VCC Error Counter Value.
     */
    public static final String ITEM_VCC_ERROR_COUNTER_VALUE = "VCCErrorCounterValue";
    
    /**
     * Option Enable E0VCC Filter feature.
     */
    public static final String OPTION_E0VCC_FILTER_ENABLE = "enableE0VCCFilter";
    
    /**
     * Option E0VCC Input Channel feature.
     */
    public static final String OPTION_E0VCC_INPUT_CHANNEL = "E0VCCInputChannel";
    
    /**
     * Item E0VCC Input Channel Value.
     */
    public static final String ITEM_E0VCC_INPUT_CHANNEL_VALUE = "E0VCCInputChannelValue";
    
    /**
     * Option E0VCC Recovery Counter feature.
     */
    public static final String OPTION_E0VCC_RECOVERY_COUNTER = "E0VCCRecoveryCounter";
    
    /**
     * Item E0VCC Recovery Counter Value.
     */
    public static final String ITEM_E0VCC_RECOVERY_COUNTER_VALUE = "E0VCCRecoveryCounterValue";
    
    /**
     * Option E0VCC Error Counter feature.
     */
    public static final String OPTION_E0VCC_ERROR_COUNTER = "E0VCCErrorCounter";
    
    /**
     * Item E0VCC Error Counter Value.
     */
    public static final String ITEM_E0VCC_ERROR_COUNTER_VALUE = "E0VCCErrorCounterValue";
    
    /**
     * Option Enable AWOVDD Filter feature.
     */
    public static final String OPTION_AWOVDD_FILTER_ENABLE = "enableAWOVDDFilter";
    
    /**
     * Option AWOVDD Input Channel feature.
     */
    public static final String OPTION_AWOVDD_INPUT_CHANNEL = "AWOVDDInputChannel";
    
    /**
     * Item AWOVDD Input Channel Value.
     */
    public static final String ITEM_AWOVDD_INPUT_CHANNEL_VALUE = "AWOVDDInputChannelValue";
    
    /**
     * Option AWOVDD Recovery Counter feature.
     */
    public static final String OPTION_AWOVDD_RECOVERY_COUNTER = "AWOVDDRecoveryCounter";
    
    /**
     * Item AWOVDD Recovery Counter Value.
     */
    public static final String ITEM_AWOVDD_RECOVERY_COUNTER_VALUE = "AWOVDDRecoveryCounterValue";
    
    /**
     * Option AWOVDD Error Counter feature.
     */
    public static final String OPTION_AWOVDD_ERROR_COUNTER = "AWOVDDErrorCounter";
    
    /**
     * Item AWOVDD Error Counter Value.
     */
    public static final String ITEM_AWOVDD_ERROR_COUNTER_VALUE = "AWOVDDErrorCounterValue";
    
    /**
     * Option Enable ISOVDD Filter feature.
     */
    public static final String OPTION_ISOVDD_FILTER_ENABLE = "enableISOVDDFilter";
    
    /**
     * Option ISOVDD Input Channel feature.
     */
    public static final String OPTION_ISOVDD_INPUT_CHANNEL = "ISOVDDInputChannel";
    
    /**
     * Item ISOVDD Input Channel Value.
     */
    public static final String ITEM_ISOVDD_INPUT_CHANNEL_VALUE = "ISOVDDInputChannelValue";
    
    /**
     * Option ISOVDD Recovery Counter feature.
     */
    public static final String OPTION_ISOVDD_RECOVERY_COUNTER = "ISOVDDRecoveryCounter";
    
    /**
     * Item ISOVDD Recovery Counter Value.
     */
    public static final String ITEM_ISOVDD_RECOVERY_COUNTER_VALUE = "ISOVDDRecoveryCounterValue";
    
    /**
     * Option ISOVDD Error Counter feature.
     */
    public static final String OPTION_ISOVDD_ERROR_COUNTER = "ISOVDDErrorCounter";
    
    /**
     * Item ISOVDD Error Counter Value.
     */
    public static final String ITEM_ISOVDD_ERROR_COUNTER_VALUE = "ISOVDDErrorCounterValue";
    
    /**
     * Option Monitor Error Interrupt enable.
     */
    public static final String OPTION_MONITOR_ERR_INT_ENABLE = "monitorErrIntEnable";

    /**
     * Option Monitor interrupt priority.
     */
    public static final String OPTION_MONITOR_ERR_INT_PRIORITY = "monitorErrIntPriority";
}
