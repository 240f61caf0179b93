/*
 * Holds the string IDs that the single scan A/D converter IP1 code uses as keys. These are the
 * setting ID, input socket names, option IDs (OPT_) and item IDs (ITM_). The issue checker and the
 * sample hold time calculator pass these strings to the peer option source to find options and
 * sockets, and they compare them with selection IDs. A value here must therefore match the ID in
 * the setting definition, or the lookup finds no match. The class only holds static constants, and
 * its private constructor keeps it from being instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1;

/**
 * Contains the definition of ID related to the IP1 in Single Scan AD Converter
 * component
 * 
 */
public class IP1Constants {

    // setting id of IP1
    public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1";

    // type definition
    public static final String TYPE_S12AD = "S12AD";

    // the clock input socket
    public static final String INPUT_SOCKET_ADCLK = "adclk";

    /**
     * SampleHoldTimeCalculator looks up this socket by name and computes nothing when it is
     * absent. Otherwise ADCLK is the socket value divided by the input of the selected clock
     * source item, and anything below 2 MHz raises an ADCLK range issue. For example, 32 MHz
     * divided by 8 gives 4 MHz. The allowed sample hold time is then from max(4 / 4 MHz = 1 us,
     * 0.4) to min(255 / 4 MHz = 63.75 us, 10), that is 1 to 10 us.
     */
    public static final String INPUT_SOCKET_FCLK = "fCLK";

    public static final String INPUT_SOCKET_FMP_FCLK = "fMP_fCLK";

    public static final String INPUT_SOCKET_VDD = "vddRange";

    // analog input channel option
    public static final String OPT_ANI0 = "ANI0";

    /**
     * InterRefVoltageSelectIssueChecker does not reference these constants. It builds "ANI" + n
     * for n from 0 to 30 and keeps only the peer options that exist, so each channel option ID
     * must keep exactly this form to be watched for selection changes.
     */
    public static final String OPT_ANI1 = "ANI1";

    public static final String OPT_ANI2 = "ANI2";

    public static final String OPT_ANI3 = "ANI3";

    public static final String OPT_ANI4 = "ANI4";

    public static final String OPT_ANI5 = "ANI5";

    public static final String OPT_ANI6 = "ANI6";

    public static final String OPT_ANI7 = "ANI7";

    public static final String OPT_ANI8 = "ANI8";

    public static final String OPT_ANI9 = "ANI9";

    public static final String OPT_ANI10 = "ANI10";

    public static final String OPT_ANI11 = "ANI11";

    public static final String OPT_ANI12 = "ANI12";

    public static final String OPT_ANI13 = "ANI13";

    public static final String OPT_ANI14 = "ANI14";

    public static final String OPT_ANI15 = "ANI15";

    public static final String OPT_ANI16 = "ANI16";

    public static final String OPT_ANI17 = "ANI17";

    public static final String OPT_ANI18 = "ANI18";

    public static final String OPT_ANI19 = "ANI19";

    public static final String OPT_ANI20 = "ANI20";

    public static final String OPT_ANI21 = "ANI21";

    public static final String OPT_ANI22 = "ANI22";

    public static final String OPT_ANI23 = "ANI23";

    public static final String OPT_ANI24 = "ANI24";

    public static final String OPT_ANI25 = "ANI25";

    public static final String OPT_ANI26 = "ANI26";

    public static final String OPT_ANI27 = "ANI27";

    public static final String OPT_ANI28 = "ANI28";

    public static final String OPT_ANI29 = "ANI29";

    /**
     * ANI30 is the last ID the checker scans, because its loop bound of 30 is inclusive. While the
     * checker's own item is the selection of its option, the first enabled channel whose selection
     * ID equals ITM_CHECKED raises an invalid selection issue naming that channel; otherwise the
     * issue is cleared.
     */
    public static final String OPT_ANI30 = "ANI30";

    // internal reference voltage select
    public static final String OPT_INTERVAL_REF_VOLTAGE = "intervalRefVoltage";

    // start trigger select
    public static final String OPT_START_TRIGGER_SOURCE = "startTriggerSource";

    public static final String ITM_START_TRIGGER_SOFTWARE = "softwareTrigger";

    public static final String ITM_START_TRIGGER_ELCTRG0 = "ELCTRG0";

    // INTAD interrupt option
    public static final String OPT_ENABLE_INTAD = "enableINTAD";
    
    public static final String OPT_PRIORITY_INTAD = "priorityINTAD";

    // sample hold circuit
    public static final String OPT_SAMPLE_HOLD_ANI1 = "sampleHoldANI1";

    public static final String OPT_SAMPLE_HOLD_ANI2 = "sampleHoldANI2";

    // sample hold time
    public static final String OPT_SAMPLE_HOLD_TIME = "sampleHoldSampleTime";

    /**
     * For the sample hold time, the calculator turns the entered microseconds into a count of
     * ADCLK cycles. It rounds up within one cycle of the minimum, rounds down within one cycle of
     * the maximum, and rounds to nearest elsewhere. At 4 MHz with a 1 to 10 us range, 2.3 us gives
     * 9.2 cycles, which rounds to 9, and the actual time is then reported as 9 / 4 MHz = 2.25 us.
     */
    public static final String ITM_SAMPLE_HOLD_TIME_VALUE = "sampleHoldSampleTimeValue";

    // addition/average option
    public static final String OPT_ADDITION_AVERAGE_ANI0 = "addAverageANI0";

    public static final String OPT_ADDITION_AVERAGE_ANI1 = "addAverageANI1";

    public static final String OPT_ADDITION_AVERAGE_ANI2 = "addAverageANI2";

    public static final String OPT_ADDITION_AVERAGE_ANI3 = "addAverageANI3";

    public static final String OPT_ADDITION_AVERAGE_ANI4 = "addAverageANI4";

    public static final String OPT_ADDITION_AVERAGE_ANI5 = "addAverageANI5";

    public static final String OPT_ADDITION_AVERAGE_ANI6 = "addAverageANI6";

    public static final String OPT_ADDITION_AVERAGE_ANI7 = "addAverageANI7";
    
    public static final String OPT_ADDITION_AVERAGE_ANI8 = "addAverageANI8";
    
    public static final String OPT_ADDITION_AVERAGE_ANI9 = "addAverageANI9";
    
    public static final String OPT_ADDITION_AVERAGE_ANI10 = "addAverageANI10";
    
    public static final String OPT_ADDITION_AVERAGE_ANI11 = "addAverageANI11";
    
    public static final String OPT_ADDITION_AVERAGE_ANI12 = "addAverageANI12";
    
    public static final String OPT_ADDITION_AVERAGE_ANI13 = "addAverageANI13";
    
    public static final String OPT_ADDITION_AVERAGE_ANI14 = "addAverageANI14";
    
    public static final String OPT_ADDITION_AVERAGE_ANI15 = "addAverageANI15";
    
    public static final String OPT_ADDITION_AVERAGE_ANI16 = "addAverageANI16";
    
    public static final String OPT_ADDITION_AVERAGE_ANI17 = "addAverageANI17";
    
    public static final String OPT_ADDITION_AVERAGE_ANI18 = "addAverageANI18";
    
    public static final String OPT_ADDITION_AVERAGE_ANI19 = "addAverageANI19";
    
    public static final String OPT_ADDITION_AVERAGE_ANI20 = "addAverageANI20";
    
    public static final String OPT_ADDITION_AVERAGE_ANI21 = "addAverageANI21";
    
    public static final String OPT_ADDITION_AVERAGE_ANI22 = "addAverageANI22";
    
    public static final String OPT_ADDITION_AVERAGE_ANI23 = "addAverageANI23";
    
    public static final String OPT_ADDITION_AVERAGE_ANI24 = "addAverageANI24";
    
    public static final String OPT_ADDITION_AVERAGE_ANI25 = "addAverageANI25";
    
    public static final String OPT_ADDITION_AVERAGE_ANI26 = "addAverageANI26";
    
    public static final String OPT_ADDITION_AVERAGE_ANI27 = "addAverageANI27";
    
    public static final String OPT_ADDITION_AVERAGE_ANI28 = "addAverageANI28";
    
    public static final String OPT_ADDITION_AVERAGE_ANI29 = "addAverageANI29";
    
    public static final String OPT_ADDITION_AVERAGE_ANI30 = "addAverageANI30";

    // analog block standby state select
    public static final String OPT_ANALOG_BLOCK_STANDBY_STATE = "analogBlockStandbyState";

    public static final String ITM_NORMAL_OPERATION = "normalOperation";

    public static final String ITM_STANDBY_STATE = "analogBlockStandby";

    // high-potential reference voltage
    public static final String OPT_HIGH_POTENTIAL_REF_VOLTAGE = "highPotentialRefVoltage";

    public static final String ITM_REF_VDD = "refVoltageVDD";

    public static final String ITM_REF_AVREFP = "refVoltageAVREFP";

    // low-potential reference voltage
    public static final String OPT_LOW_POTENTIAL_REF_VOLTAGE = "lowPotentialRefVoltage";

    public static final String ITM_REF_VSS = "refVoltageVSS";

    public static final String ITM_REF_AVREFM = "refVoltageAVREFM";

    // self diagnosis mode
    public static final String OPT_SELF_DIAGNOSIS_MODE = "selfDiagnosisMode";

    public static final String ITM_SELF_DIAGNOSIS_UNUSED = "unused";

    public static final String ITM_SELF_DIAGNOSIS_FIXED_MODE = "fixedMode";

    // self diagnosis voltage
    public static final String OPT_SELF_DIAGNOSIS_VOLTAGE = "selfDiagnosisVoltage";

    // standby disconnection detection assist
    public static final String OPT_ENABLE_DISCONNECTION_ASSIST = "enableDisconnectionAssist";

    // disconnection detection assist
    public static final String OPT_CHARGE_SETTING = "chargeSetting";

    public static final String OPT_CHARGE_PERIOD = "chargePeriod";

    // data register format
    public static final String OPT_DATA_REGISTER_FORMAT = "dateRegisterFormat";

    // automatic clearing enable
    public static final String OPT_AUTOMATIC_CLEARING = "automaticClearing";

    // Addition
    public static final String OPT_ADDITION_AVERAGE_MODE = "addAverageMode";

    // addition count
    public static final String OPT_ADDITION_COUNT = "additionCount";

    // A/D conversion time of analog input channel
    public static final String OPT_SAMPLE_TIME_ANI0 = "sampleTimeANI0";

    public static final String ITM_SAMPLE_TIME_ANI0_VALUE = "sampleTimeANI0Value";

    public static final String OPT_SAMPLE_TIME_ANI1 = "sampleTimeANI1";

    public static final String ITM_SAMPLE_TIME_ANI1_VALUE = "sampleTimeANI1Value";

    public static final String OPT_SAMPLE_TIME_ANI2 = "sampleTimeANI2";

    public static final String ITM_SAMPLE_TIME_ANI2_VALUE = "sampleTimeANI2Value";

    public static final String OPT_SAMPLE_TIME_ANI3 = "sampleTimeANI3";

    public static final String ITM_SAMPLE_TIME_ANI3_VALUE = "sampleTimeANI3Value";

    public static final String OPT_SAMPLE_TIME_ANI4 = "sampleTimeANI4";

    public static final String ITM_SAMPLE_TIME_ANI4_VALUE = "sampleTimeANI4Value";

    public static final String OPT_SAMPLE_TIME_ANI5 = "sampleTimeANI5";

    public static final String ITM_SAMPLE_TIME_ANI5_VALUE = "sampleTimeANI5Value";

    public static final String OPT_SAMPLE_TIME_ANI6 = "sampleTimeANI6";

    public static final String ITM_SAMPLE_TIME_ANI6_VALUE = "sampleTimeANI6Value";

    public static final String OPT_SAMPLE_TIME_ANI7 = "sampleTimeANI7";

    public static final String ITM_SAMPLE_TIME_ANI7_VALUE = "sampleTimeANI7Value";
    
    public static final String OPT_SAMPLE_TIME_ANI8 = "sampleTimeANI8";

    public static final String ITM_SAMPLE_TIME_ANI8_VALUE = "sampleTimeANI8Value";

    public static final String OPT_SAMPLE_TIME_ANI9 = "sampleTimeANI9";

    public static final String ITM_SAMPLE_TIME_ANI9_VALUE = "sampleTimeANI9Value";

    public static final String OPT_SAMPLE_TIME_ANI10 = "sampleTimeANI10";

    public static final String ITM_SAMPLE_TIME_ANI10_VALUE = "sampleTimeANI10Value";

    public static final String OPT_SAMPLE_TIME_ANI11 = "sampleTimeANI11";

    public static final String ITM_SAMPLE_TIME_ANI11_VALUE = "sampleTimeANI11Value";

    public static final String OPT_SAMPLE_TIME_ANI12 = "sampleTimeANI12";

    public static final String ITM_SAMPLE_TIME_ANI12_VALUE = "sampleTimeANI12Value";

    public static final String OPT_SAMPLE_TIME_ANI13 = "sampleTimeANI13";

    public static final String ITM_SAMPLE_TIME_ANI13_VALUE = "sampleTimeANI13Value";

    public static final String OPT_SAMPLE_TIME_ANI14 = "sampleTimeANI14";

    public static final String ITM_SAMPLE_TIME_ANI14_VALUE = "sampleTimeANI14Value";

    public static final String OPT_SAMPLE_TIME_ANI15 = "sampleTimeANI15";

    public static final String ITM_SAMPLE_TIME_ANI15_VALUE = "sampleTimeANI15Value";

    /**
     * Channels 16 to 30 share one sample time option and one value item, while channels 0 to 15
     * each have their own option and value pair above.
     */
    public static final String OPT_SAMPLE_TIME_ANI16TO30 = "sampleTimeANI16To30";

    public static final String ITM_SAMPLE_TIME_ANI16TO30_VALUE = "sampleTimeANI16To30Value";

    // A/D conversion time setting of the internal reference voltage and the temperature sensor.
    public static final String OPT_SAMPLE_TIME_INTER_REF_VOLTAGE = "sampleTimeInternalRefVoltage";

    public static final String ITM_SAMPLE_TIME_INTER_REF_VOLTAGE_VALUE = "sampleTimeInternalRefVoltageValue";

    // Unchecked item of option
    public static final String ITM_UNCHECKED = "unchecked";

    // Checked item of option
    public static final String ITM_CHECKED = "checked";

    // clock source
    public static final String OPT_CLOCK_SOURCE =  "clkSource";

    /**
     * Constructor.
     */
    private IP1Constants() {
        // this method is prohibit.
    }

}
