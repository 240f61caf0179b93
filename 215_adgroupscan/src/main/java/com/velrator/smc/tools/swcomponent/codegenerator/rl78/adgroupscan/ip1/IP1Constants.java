/*
 * Holds the string keys that tie this A/D group-scan setting to its option tree: option ids (OPT_
 * prefix), ids of the items an option can hold (ITM_ prefix), input socket ids and the setting id.
 * The calculators in this package look up peers of their own option with these keys.
 * SampleHoldTimeCalculator and SampleTimeCalculator both fetch the clock-source option and the
 * fCLK socket this way, and SampleTimeCalculator also compares its option id with the ANI16 to
 * ANI30 sample-time id. A changed value here therefore changes which option or socket is found.
 * The class only holds constants and has no instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1;

/**
 * Every field is a static final String set from a literal, so Java copies its text into each class
 * that uses it at compile time. After a value changes, those classes must be rebuilt as well.
 */
public class IP1Constants
{
    //////////// IP Setting ID //////////////////
    public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1";
    
    /////////////Socket
    public static final String TYPE_S12AD = "S12AD";
    public static final String INPUT_SOCKET_ADCLK = "adclk";
    /**
     * Both sample-time calculators read this socket. They cast its value to Double and divide it
     * by the number parsed from the clock-source selection to get the clock every time is computed
     * from.
     */
    public static final String INPUT_SOCKET_FCLK = "fCLK";
    public static final String INPUT_SOCKET_FMP_FCLK = "fMP_fCLK";
    public static final String INPUT_SOCKET_VDD = "vddRange";
    
    //////////// Channel Setting //////////////////
    public static final String OPT_ANI0 = "ANI0";
    /**
     * This has the same text as ITM_SELF_DIAGNOSIS_UNUSED, so an equals check against either
     * constant gives the same answer for a given string.
     */
    public static final String ITM_UNUSED = "unused";
    public static final String ITM_GROUP_A = "groupA";
    public static final String ITM_GROUP_B = "groupB";
    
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
	public static final String OPT_ANI30 = "ANI30";
    //////////// Conversion Start Trigger Setting //////////////////
    public static final String OPT_START_TRIGGER_SOURCE_GRPA = "startTriggerSourceGrpA";
    public static final String ITM_START_TRIGGER_ELCTRG0 = "ELCTRG0";
    public static final String OPT_START_TRIGGER_SOURCE_GRPB = "startTriggerSourceGrpB";
    public static final String ITM_START_TRIGGER_DISABLE_SYN = "disableSynTrigger";
    
    //////////// Interrupt Setting ///////////////////////////////
    public static final String OPT_ENABLE_INTAD = "enableINTAD";
    public static final String OPT_PRIORITY_INTAD = "priorityINTAD";
    public static final String OPT_ENABLE_INTADGB = "enableINTADGB";
    public static final String OPT_PRIORITY_INTADGB = "priorityINTADGB";
    
    //////////// Sample Hold Circuit Settings ////////////////////////////
    public static final String OPT_SAMPLE_HOLD_ANI1 = "sampleHoldANI1";
    public static final String OPT_SAMPLE_HOLD_ANI2 = "sampleHoldANI2";
    public static final String OPT_SAMPLE_HOLD_TIME = "sampleHoldSampleTime";
    public static final String ITM_SAMPLE_HOLD_TIME_VALUE = "sampleHoldSampleTimeValue";
    
    //////////// Additional Average Settings////////////////////////////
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
    ///////////////////////////// Power Setting/////////////////////////////////
    public static final String OPT_ANALOG_BLOCK_STANDBY_STATE = "analogBlockStandbyState";
    public static final String ITM_NORMAL_OPERATION = "normalOperation";
    public static final String ITM_STANDBY_STATE = "analogBlockStandby";
    
    public static final String OPT_HIGH_POTENTIAL_REF_VOLTAGE = "highPotentialRefVoltage";
    public static final String ITM_REF_VDD = "refVoltageVDD";
    public static final String ITM_REF_AVREFP = "refVoltageAVREFP";
    
    public static final String OPT_LOW_POTENTIAL_REF_VOLTAGE = "lowPotentialRefVoltage";
    public static final String ITM_REF_VSS = "refVoltageVSS";
    public static final String ITM_REF_AVREFM = "refVoltageAVREFM";
    
    /////////////////////// Checking Setting ///////////////////////////////////
    public static final String OPT_SELF_DIAGNOSIS_MODE = "selfDiagnosisMode";
    public static final String ITM_SELF_DIAGNOSIS_UNUSED = "unused";
    
    public static final String ITM_SELF_DIAGNOSIS_FIXED_MODE = "fixedMode";
    public static final String OPT_SELF_DIAGNOSIS_VOLTAGE = "selfDiagnosisVoltage";
    
    public static final String OPT_ENABLE_DISCONNECTION_ASSIST = "enableDisconnectionAssist";
    public static final String OPT_CHARGE_SETTING = "chargeSetting";
    public static final String OPT_CHARGE_PERIOD = "chargePeriod";
    
    ////////////////// Scan Transfer Group setting////////////////////////
    public static final String OPT_GROUP_PRIORITY = "groupPriority";
    public static final String OPT_GROUP_ACTION = "groupAction";
    public static final String OPT_RESTART_CHANNEL_SELECTION = "restartChannelSelection";
    
    ////////////////// Data Register Setting//////////////////////////////
    public static final String OPT_DATA_REGISTER_FORMAT = "dateRegisterFormat";
    public static final String OPT_AUTOMATIC_CLEARING = "automaticClearing";
    
    ////////////////// Average Mode Setting ///////////////////////////
    public static final String OPT_ADDITION_AVERAGE_MODE = "addAverageMode";
    public static final String OPT_ADDITION_COUNT = "additionCount";
    
    /////////////////// Average Input Sampling Time//////////////////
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
     * Channels 16 to 30 share this one sample-time option. SampleTimeCalculator compares its
     * option id with this text and, on a match, raises the lower bound from 0.325 to 1.0.
     */
    public static final String OPT_SAMPLE_TIME_ANI16TO30 = "sampleTimeANI16To30";
    public static final String ITM_SAMPLE_TIME_ANI16TO30_VALUE = "sampleTimeANI16To30Value";
    
    ////////////////////// Input Sampling Time Setting ///////////////////////////
    public static final String ITM_UNCHECKED = "unchecked";
    public static final String ITM_CHECKED = "checked";
    
    ///////////////////// Sample Time Calculating ////////////////////////////////
    public static final String OPT_CLOCK_SOURCE = "clkSource";
    
    /**
     * Private, so no instance can be made and the class is used only through its static fields.
     */
    private IP1Constants(){
        
    }
    
}
