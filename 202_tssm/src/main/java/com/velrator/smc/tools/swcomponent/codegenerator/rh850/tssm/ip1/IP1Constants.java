/*
 * Holds the string keys and display texts used by the TSSM ip1 code: option and item ids looked up
 * through the option source, picture and icon paths, and label strings for the timeout, slice,
 * reset, start and stop choices. The shown tags read OPTION_CAPTURECOUNTER with
 * ITEM_CAPTURECOUNTER_VALUE, and they read the two filter parameter options with an "input" item.
 * AbstractTssm returns TPWM_SETTING, whose value is this package name, as its setting id. Changing
 * a key's value here changes which option or item those getOption and getItem calls reach.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1;

/**
 * The class is final and has a private constructor, so it is used only through its static fields.
 */
public final class IP1Constants {

    /**
     * Throwing, rather than leaving the body empty, makes a reflective call to the constructor
     * fail as well.
     */
    private IP1Constants() {

        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * constant for Tpwm setting page id
     * 
     * */
    public static final String TPWM_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1";

    /**
     * constant for general error image
     * 
     * */
    public static final String ERROR_PATH = "resource/icons/Icon_error.png";

    //option 
    public static final String OPTION_SHIFTCLOCKSOURCE = "shiftClockSource";
    public static final String OPTION_TSSM_IN = "tssmIn";
    public static final String OPTION_TSSM_OUT = "tssmOut";
    public static final String OPTION_SHIFTDIRECTION = "shiftDirection";
    
    public static final String OPTION_CNTSINPUT = "CNTSInputSetting";
    public static final String OPTION_GPR0INPUT = "GPR0InputSetting";             
    public static final String OPTION_GPR1INPUT = "GPR1InputSetting";            
    /**
     * ClockCountTag reads the item named by ITEM_CAPTURECOUNTER_VALUE from this option and prints
     * it as at least eight hex digits.
     */
    public static final String OPTION_CAPTURECOUNTER = "captureCounter";  
    public static final String ITEM_CAPTURECOUNTER_VALUE = "inputValue";
    public static final String OPTION_AUXINSOURCE ="auxInSource";   
    
    public static final String OPTION_ONESHOT = "OneShotMode";
    /**
     * OPTION_ARUENABLE and OPTION_ROUTETOARU, a few lines below, hold the same value "routeToARU",
     * so either name reaches the same option.
     */
    public static final String OPTION_ARUENABLE = "routeToARU";    
    public static final String OPTION_SHADOWCNT = "shadowCNT";
    public static final String OPTION_LUTIN0INPUTSOURCE = "lutIn0InputSource";
    public static final String OPTION_CHANNELINPUT = "cictrlSetting";  
    public static final String OPTION_INPUTSELECT = "Inputselect";
    public static final String OPTION_RESETCOUNTER = "resetCounter";
    
    public static final String OPTION_ROUTETOARU = "routeToARU";
    
    /**
     * These are the input filter keys. The rising and falling filter parameter keys are the ones
     * FilterRisingParameterTag and FilterFallingParameterTag read.
     */
    public static final String OPTION_FILTERENABLE = "filterEnable";
    public static final String OPTION_FILTERCOUNTERFREQUENCY = "filterCounterFrequency";
    public static final String OPTION_RISINGEDGEFILTERMODE = "risingEdgeFilterMode";
    public static final String OPTION_FALLINGEDGEFILTERMODE = "fallingEdgeFilterMode";
    public static final String OPTION_RISINGFILTERPARA = "risingFilterPara"; 
    public static final String OPTION_FALLINGFILTERPARA = "fallingFilterPara";
    
    public static final String OPTION_CAPTURESETTING = "captureSetting";
    public static final String OPTION_TSSMEXTCAPTURESOURCE = "tssmExtCaptureSource";
    public static final String OPTION_TRIGGERSOURCE = "triggerSource";
    public static final String OPTION_TIMEOUTSETTING="timeoutSetting";
    public static final String OPTION_TIMEOUTFEATURE = "timeoutFeature";
    public static final String OPTION_TIMEOUTCLOCK = "timeoutClock";
    public static final String OPTION_TOCNT1CLOCK="toCnt1Clock";
    public static final String OPTION_TOCNTCLOCK = "toCntClock";
    public static final String OPTION_TOV = "tov";
    public static final String OPTION_TOV1 = "tov1";
    public static final String OPTION_TOV2 = "tov2";
    public static final String OPTION_COUNTERSLICES = "counterSlices";
    
    /**
     * Each key from newval onward has a twin with an error prefix in the next group, for example
     * cntofl and errorcntofl. The key overflow has no twin.
     */
    public static final String OPTION_OVERFLOW = "overflow";
    public static final String OPTION_NEWVAL = "newval";
    public static final String OPTION_CNTOFL = "cntofl";
    public static final String OPTION_ECNTOFL = "ecntofl";
    public static final String OPTION_GPROFL = "gprofl";
    public static final String OPTION_TODETOFL = "todetofl";
    public static final String OPTION_GLITCHDETOFL = "glitchdetofl";
    public static final String OPTION_PRIORITY = "priority";
    
    /**
     * irqMode is the only key in this group without a matching key in the group above.
     */
    public static final String OPTION_IRQMODE = "irqMode";
    public static final String OPTION_ERRORNEWVAL = "errornewval";
    public static final String OPTION_ERRORCNTOFL = "errorcntofl";
    public static final String OPTION_ERRORECNTOFL = "errorecntofl";
    public static final String OPTION_ERRORGPROFL = "errorgprofl";
    public static final String OPTION_ERRORTODETOFL = "errortodetofl";
    public static final String OPTION_ERRORGLITCHDETOFL = "errorglitchdetofl";
    public static final String OPTION_ERRORPRIORITY = "errorpriority";
    
  //item
    public static final String ITEM_DTMOUT = "dtmOut";
    public static final String ITEM_DTMOUTN = "dtmOutN";
    
    /**
     * This holds the same text as the "input" literal that the filter parameter tags pass to
     * getItem. Changing this constant does not change those tags.
     */
    public static final String ITEM_INPUT = "input";
    public static final String ITEM_ENABLE = "Enable";
    /**
     * ITEM_TIMIN1 and ITEM_TIMIN0 hold "timInx-1" and "timInx", so the 1 and 0 in the constant
     * names do not appear in the values.
     */
    public static final String ITEM_TIMIN1 = "timInx-1";
    public static final String ITEM_TIMIN0 = "timInx";
    /**
     * ITEM_TIMINSOURCE holds "cictrl", the same text that begins the value "cictrlSetting" of
     * OPTION_CHANNELINPUT.
     */
    public static final String ITEM_TIMINSOURCE = "cictrl";
    public static final String ITEM_TIMIN = "timIn";
    
    //band
    public static final String OPTION_INPUT_SIGNAL_GENERATION_PATH = "inputSignalGenerationPath";
        
    //options in advanced setting
    public static final String OPTION_LUTIN2_INPUT_SOURCE = "lutIn2InputSource";
    public static final String OPTION_LOOKUP_TABLE = "lookupTable";          
    public static final String ITEM_LOOKUP_TABLE_VAL="lookupTableVal";
    public static final String OPTION_SELECT_INPUT_DATA_SOURCE = "selectInputDataSource";
    /**
     * OPTION_INPUT_DATA_SOURCE holds "timeoutInput", not a name built from its constant name, so
     * search by value when tracing it.
     */
    public static final String OPTION_INPUT_DATA_SOURCE = "timeoutInput";
    public static final String OPTION_RESET_CONDITION = "resetCondition";
    public static final String OPTION_START_CONDITION = "startCondition"; 
    public static final String OPTION_STOP_CONDITION = "stopCondition";
    public static final String OPTION_INTERRUPT_SOURCE = "interruptSource";
    
    //cascading
    public static final String ITEM_CASCADING0="cascading0";
    /**
     * The cascading item keys use the suffixes 0, 1, 3, 5 and 6, the same set the COUNTERSLICES
     * labels use further down. There are no entries with the suffix 2 or 4.
     */
    public static final String ITEM_CASCADING1="cascading1";
    public static final String ITEM_CASCADING3="cascading3";
    public static final String ITEM_CASCADING5="cascading5";
    public static final String ITEM_CASCADING6="cascading6";
    
    //reset condition
    public static final String ITEM_RESETCONDITION_1 = "resetCondition_1";
    /**
     * The reset condition item keys run from 1 to 23 without gaps, and they line up by suffix with
     * the labels RESETCONDITION1 to RESETCONDITION23.
     */
    public static final String ITEM_RESETCONDITION_2 = "resetCondition_2";
    public static final String ITEM_RESETCONDITION_3 = "resetCondition_3";
    public static final String ITEM_RESETCONDITION_4 = "resetCondition_4";
    public static final String ITEM_RESETCONDITION_5 = "resetCondition_5";
    public static final String ITEM_RESETCONDITION_6 = "resetCondition_6";
    public static final String ITEM_RESETCONDITION_7 = "resetCondition_7";
    public static final String ITEM_RESETCONDITION_8 = "resetCondition_8";
    public static final String ITEM_RESETCONDITION_9 = "resetCondition_9";
    public static final String ITEM_RESETCONDITION_10 = "resetCondition_10";
    public static final String ITEM_RESETCONDITION_11 = "resetCondition_11";
    public static final String ITEM_RESETCONDITION_12 = "resetCondition_12";
    public static final String ITEM_RESETCONDITION_13 = "resetCondition_13";
    public static final String ITEM_RESETCONDITION_14 = "resetCondition_14";
    public static final String ITEM_RESETCONDITION_15 = "resetCondition_15";
    public static final String ITEM_RESETCONDITION_16 = "resetCondition_16";
    public static final String ITEM_RESETCONDITION_17 = "resetCondition_17";
    public static final String ITEM_RESETCONDITION_18 = "resetCondition_18";
    public static final String ITEM_RESETCONDITION_19 = "resetCondition_19";
    public static final String ITEM_RESETCONDITION_20 = "resetCondition_20";
    public static final String ITEM_RESETCONDITION_21 = "resetCondition_21";
    public static final String ITEM_RESETCONDITION_22 = "resetCondition_22";
    public static final String ITEM_RESETCONDITION_23 = "resetCondition_23";
    
    /**
     * These labels are display text. Their exact characters, including case and spacing, make up
     * the value.
     */
    public static final String TIMEOUTFEATURERISING="Timeout feature enabled for rising edge only";
    public static final String TIMEOUTFEATUREFALLING="Timeout feature enabled for falling edge only";
    public static final String TIMEOUTFEATUREBOTH="Timeout feature enabled for both edges";
    
    /**
     * The slice widths add up per layout. Three 8-bit slices form the 24-bit counter in
     * COUNTERSLICES0, and two form the 16-bit counter in COUNTERSLICES1 and COUNTERSLICES6.
     */
    public static final String COUNTERSLICES0="Slice2, slice1, slice0 as 1x24 bit counter";
    public static final String COUNTERSLICES1="Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter";
    public static final String COUNTERSLICES3="Slice2, slice1, slice0 as 3x8 bit counter";
    public static final String COUNTERSLICES5="Slice1, slice0 as 2x8 bit counter";
    public static final String COUNTERSLICES6="Slice1, slice0 as 1x16 bit counter";
    
    /**
     * All 23 reset labels are distinct strings, even where they read alike. RESETCONDITION2 and
     * RESETCONDITION7 differ only by the space after the second comma, and RESETCONDITION9 and
     * RESETCONDITION10 differ only by "(Reset)".
     */
    public static final String RESETCONDITION1 = "Active edge, tdu_timeout_evt, after initialization";
    public static final String RESETCONDITION2 = "Active edge, tdu_frame_evt, tdu_sample_evt";
    public static final String RESETCONDITION3 = "Active edge, tdu_word_evt, tdu_sample_evt";
    public static final String RESETCONDITION4 = "Active edge"; 
    public static final String RESETCONDITION5 = "Active edge, tdu_frame_evt";
    public static final String RESETCONDITION6 = "Active edge, tdu_frame_evt, tdu_word_evt, tdu_sample_evt";
    public static final String RESETCONDITION7 = "Active edge, tdu_frame_evt,tdu_sample_evt";
    public static final String RESETCONDITION8 = "Active edge, tdu_sample_evt";
    public static final String RESETCONDITION9 = "Active edge, tdu_word_evt";
    public static final String RESETCONDITION10 = "Active edge, tdu_word_evt(Reset)";
    public static final String RESETCONDITION11 = "Active edge, tdu_word_evt(Reset), tdu_frame_evt";
    public static final String RESETCONDITION12 = "Active edge, tdu_word_evt, tdu_frame_evt";
    public static final String RESETCONDITION13 = "External capture event";
    public static final String RESETCONDITION14 = "External capture event, tdu_sample_evt";
    public static final String RESETCONDITION15 = "tdu_frame_evt";
    public static final String RESETCONDITION16 = "tdu_frame_evt, tdu_word_evt";
    public static final String RESETCONDITION17 = "tdu_frame_evt, tdu_word_evt, tdu_sample_evt";
    public static final String RESETCONDITION18 = "tdu_frame_evt,tdu_sample_evt";
    public static final String RESETCONDITION19 = "tdu_word_evt";
    public static final String RESETCONDITION20 = "tdu_word_evt(Reset)";
    public static final String RESETCONDITION21 = "tdu_word_evt(Reset),tdu_frame_evt";
    public static final String RESETCONDITION22 = "tdu_word_evt, tdu_frame_evt";
    public static final String RESETCONDITION23 = "tdu_word_evt, tdu_sample_evt";
    
    /**
     * There are eight start labels. The "(restart)" variants in STARTCONDITION6 and
     * STARTCONDITION8 are separate strings from "cmu_clk" and "Active edge".
     */
    public static final String STARTCONDITION1 = "Initialization";
    public static final String STARTCONDITION2 = "cmu_clk";
    public static final String STARTCONDITION3 = "Active edge and tdu_frame_evt";
    public static final String STARTCONDITION4 = "Active edge";
    public static final String STARTCONDITION5 = "External capture event";
    public static final String STARTCONDITION6 = "cmu_clk (restart)";
    public static final String STARTCONDITION7 = "External capture event and tdu_frame_evt";
    public static final String STARTCONDITION8 = "Active edge (restart)";
    
    /**
     * There are six stop labels. STOPCONDITION6 alone names two counters, TO_CNT and TO_CNT1, each
     * with its own event.
     */
    public static final String STOPCONDITION1 = "Immediate stop";
    public static final String STOPCONDITION2 = "tdu_word_evt";
    public static final String STOPCONDITION3 = "tdu_frame_evt";
    public static final String STOPCONDITION4 = "tdu_timeout_evt";
    public static final String STOPCONDITION5 = "External capture event";
    public static final String STOPCONDITION6 = "TO_CNT on tdu_word_evt, TO_CNT1 on tdu_frame_evt";

    //pictures name located at resource
    public static final String PIC_NAME_BLANK = "resource/pics/blank.png";
    /**
     * The pictures are relative paths under resource/pics, just as ERROR_PATH lies under
     * resource/icons. The 1x24 layout has one picture, 1x16 and 2x8 have two each, and 3x8 has
     * four, numbered by their TYPE suffix.
     */
    public static final String PIC_NAME_1X24BIT = "resource/pics/1x24bit-modified.png";
    public static final String PIC_NAME_1X16BIT_TYPE1 = "resource/pics/1x16bitType1-modified.png";
    public static final String PIC_NAME_1X16BIT_TYPE2 = "resource/pics/1x16bitType2-modified.png";
    public static final String PIC_NAME_2X8BIT_TYPE1 = "resource/pics/2x8bitType1-modified.png";
    public static final String PIC_NAME_2X8BIT_TYPE2 = "resource/pics/2x8bitType2-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE1 = "resource/pics/3x8bitType1-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE2 = "resource/pics/3x8bitType2-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE3 = "resource/pics/3x8bitType3-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE4 = "resource/pics/3x8bitType4-modified.png";
    
    /**
     * Each slice has two clock labels, suffixed 0 and 1. SLICE1_CLOCK_1 refers to the slice0 clock
     * by text only.
     */
    public static final String SLICE0_CLOCK_0 = "Timeout clock";
    public static final String SLICE0_CLOCK_1 = "TDU_SAMPLE_EVT";
    public static final String SLICE1_CLOCK_0 = "TDU_WORD_EVT";
    public static final String SLICE1_CLOCK_1 = "The same clock as slice0";
    //pin binding    
    public static final String PINBINDING_TIMINPUT="PinTIMInput";
    /**
     * The two pin binding keys differ only by the word "Next" in their values.
     */
    public static final String PINBINDING_TIMINPUT_NEXT="PinTIMNextInput";
}
