/*
 * Holds string constants for the TPWM generator: the setting id, option and dynamic item ids, pin
 * binding ids, display sentences for the timeout, counter slice, reset, start, stop and slice
 * clock choices, and relative paths to icon and picture files. The tag classes in this package
 * pass the values, not the constant names, to getOption and getItem, so editing a value changes
 * what is looked up. Some ITEM_ ids are listed inside option sections rather than the dynamic item
 * section.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.ip1;

/**
 * This class defines tipm constants, they are parameter caption, properties,
 * etc.
 * 
 * 
 */
public final class IP1Constants {

    private IP1Constants() {
        // It throws rather than returning, so even a reflective call through this private
        // constructor fails instead of yielding an instance.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    /**
     * Returned by AbstractTipm.getSettingId; the value equals TipmUtility.PLUGINID followed by
     * .ip1.
     */
    public static final String	TPWM_SETTING							= "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.ip1";
    /**
     * A relative path with no leading slash, in the same resource tree as the PIC_NAME_ pictures
     * below.
     */
    public static final String  ERROR_PATH                              = "resource/icons/Icon_error.png";
    
    // General option
    public static final String  OPTION_CNTSINPUT                        = "CNTSInputSetting";
    /**
     * This GPR0 key, the CNTS key above and the GPR1 key below are three separate option ids that
     * differ only in the prefix before InputSetting.
     */
    public static final String  OPTION_GPR0INPUT                        = "GPR0InputSetting";
    public static final String  OPTION_GPR1INPUT                        = "GPR1InputSetting";
    public static final String  OPTION_ACTVIESIGNAL                     = "activeSignal";
    /**
     * DetectedEdgeCountTag reads the edgeCounter item out of the edgeNumber option on the next
     * line; this item id is listed in the option group.
     */
    public static final String  ITEM_EDGECOUNTER                        = "edgeCounter";
    public static final String  OPTION_EDGENUMBER                       = "edgeNumber";
    public static final String  OPTION_AUXINSOURCE                      = "auxInSource";
    /**
     * Values keep their exact case: OneShotMode, Inputselect and, further down, Enable begin with
     * a capital letter, unlike the camelCase keys around them.
     */
    public static final String  OPTION_ONESHOT                          = "OneShotMode";
    public static final String  OPTION_LUTIN0INPUTSOURCE                = "lutIn0InputSource";
    public static final String  OPTION_CHANNELINPUT                     = "cictrlSetting";
    public static final String  OPTION_INPUTSELECT                      = "Inputselect";
    public static final String  OPTION_ROUTETOARU                       = "routeToARU";
    
    // Filtering option
    public static final String  OPTION_FILTERENABLE                     = "filterEnable";
    public static final String  OPTION_FILTERCOUNTERFREQUENCY           = "filterCounterFrequency";
    public static final String  OPTION_RISINGEDGEFILTERMODE             = "risingEdgeFilterMode";
    public static final String  OPTION_FALLINGEDGEFILTERMODE            = "fallingEdgeFilterMode";
    /**
     * FilterRisingParameterTag and FilterFallingParameterTag read these two options, each through
     * its ITEM_INPUT item, and print the value as eight-digit hex.
     */
    public static final String  OPTION_RISINGFILTERPARA                 = "risingFilterPara";
    public static final String  OPTION_FALLINGFILTERPARA                = "fallingFilterPara";
    
    // Capture option
    public static final String  OPTION_CAPTURESETTING                   = "captureSetting";
    public static final String  OPTION_TRIGGERSOURCE                    = "triggerSource";
    
    // Timeout option
    public static final String  OPTION_TIMEOUTSETTING                   = "timeoutSetting";
    /**
     * The timeout group has eight keys; toCntClock and toCnt1Clock, and tov, tov1 and tov2, differ
     * only by a digit or its absence.
     */
    public static final String  OPTION_TIMEOUTFEATURE                   = "timeoutFeature";
    public static final String  OPTION_TIMEOUTCLOCK                     = "timeoutClock";
    public static final String  OPTION_TOCNT1CLOCK                      = "toCnt1Clock";
    public static final String  OPTION_TOCNTCLOCK                       = "toCntClock";
    public static final String  OPTION_TOV                              = "tov";
    public static final String  OPTION_TOV1                             = "tov1";
    public static final String  OPTION_TOV2                             = "tov2";
    
    // Interrupt option
    public static final String  OPTION_COUNTERSLICES                    = "counterSlices";
    /**
     * With counterSlices above it, the interrupt group lists ten keys, and several of their
     * lower-case names are reused with an error prefix in the next block.
     */
    public static final String  OPTION_OVERFLOW                         = "overflow";
    public static final String  OPTION_NEWVAL                           = "newval";
    public static final String  OPTION_CNTOFL                           = "cntofl";
    public static final String  OPTION_ECNTOFL                          = "ecntofl";
    public static final String  OPTION_GPROFL                           = "gprofl";
    public static final String  OPTION_TODETOFL                         = "todetofl";
    public static final String  OPTION_GLITCHDETOFL                     = "glitchdetofl";
    public static final String  OPTION_PRIORITY                         = "priority";
    public static final String  OPTION_IRQMODE                          = "irqMode";
    
    /**
     * Each key here is an interrupt key from above with error put in front, from newval through
     * priority; counterSlices, overflow and irqMode have no error twin in this list.
     */
    public static final String  OPTION_ERRORNEWVAL                      = "errornewval";
    public static final String  OPTION_ERRORCNTOFL                      = "errorcntofl";
    public static final String  OPTION_ERRORECNTOFL                     = "errorecntofl";
    public static final String  OPTION_ERRORGPROFL                      = "errorgprofl";
    public static final String  OPTION_ERRORTODETOFL                    = "errortodetofl";
    public static final String  OPTION_ERRORGLITCHDETOFL                = "errorglitchdetofl";
    public static final String  OPTION_ERRORPRIORITY                    = "errorpriority";
  
    // Dynamic item
    public static final String  ITEM_DTMOUT                             = "dtmOut";
    public static final String  ITEM_DTMOUTN                           	= "dtmOutN";
    /**
     * Shared item id: both filter parameter tags use input, each on a different option, so the id
     * alone does not pick one value; the option does.
     */
    public static final String  ITEM_INPUT                              = "input";
    public static final String  ITEM_ENABLE                             = "Enable";
    /**
     * ITEM_TIMIN1 holds timInx-1 and ITEM_TIMIN0 holds timInx; timIn, two lines down, is a
     * different id that shares their prefix.
     */
    public static final String  ITEM_TIMIN1                             = "timInx-1";
    public static final String  ITEM_TIMIN0                             = "timInx";
    public static final String  ITEM_TIMINSOURCE                        = "cictrl";
    public static final String  ITEM_TIMIN                              = "timIn";

    // Pin binding
    public static final String  PINBINDING_TIMINPUT                     =   "PinTIMInput";
    public static final String  PINBINDING_TIMINPUT_NEXT                =   "PinTIMNextInput";
    
    // Sub-mode option
    public static final String  OPTION_INPUT_SIGNAL_GENERATION_PATH = "inputSignalGenerationPath";
    /**
     * Sub-mode keys mix option ids with one item id, lookupTableVal, which is listed right after
     * the lookupTable option key.
     */
    public static final String  OPTION_LUTIN2_INPUT_SOURCE          = "lutIn2InputSource";
    public static final String  OPTION_LOOKUP_TABLE                 = "lookupTable";
    public static final String  ITEM_LOOKUP_TABLE_VAL               = "lookupTableVal";
    public static final String  OPTION_SELECT_INPUT_DATA_SOURCE     = "selectInputDataSource";
    /**
     * The value is timeoutInput, not a form of the constant's name, so a search for the key text
     * must use that value.
     */
    public static final String  OPTION_INPUT_DATA_SOURCE            = "timeoutInput";
    
    public static final String  OPTION_RESET_CONDITION              = "resetCondition";
    public static final String  OPTION_START_CONDITION              = "startCondition";
    public static final String  OPTION_STOP_CONDITION               = "stopCondition";
    public static final String  OPTION_INTERRUPT_SOURCE             = "interruptSource";
    
    // Cascading dynamic item
    public static final String  ITEM_CASCADING0                     = "cascading0";
    /**
     * The suffixes 0, 1, 3, 5 and 6 match those of COUNTERSLICES0 to COUNTERSLICES6 below, and the
     * numbering skips 2 and 4.
     */
    public static final String  ITEM_CASCADING1                     = "cascading1";
    public static final String  ITEM_CASCADING3                     = "cascading3";
    public static final String  ITEM_CASCADING5                     = "cascading5";
    public static final String  ITEM_CASCADING6                     = "cascading6";
    
    // Reset condition dynamic item
    public static final String  ITEM_RESETCONDITION_1               = "resetCondition_1";
    /**
     * Twenty-three ids numbered 1 to 23, the same count and numbering as the RESETCONDITION texts
     * below.
     */
    public static final String  ITEM_RESETCONDITION_2               = "resetCondition_2";
    public static final String  ITEM_RESETCONDITION_3               = "resetCondition_3";
    public static final String  ITEM_RESETCONDITION_4               = "resetCondition_4";
    public static final String  ITEM_RESETCONDITION_5               = "resetCondition_5";
    public static final String  ITEM_RESETCONDITION_6               = "resetCondition_6";
    public static final String  ITEM_RESETCONDITION_7               = "resetCondition_7";
    public static final String  ITEM_RESETCONDITION_8               = "resetCondition_8";
    public static final String  ITEM_RESETCONDITION_9               = "resetCondition_9";
    public static final String  ITEM_RESETCONDITION_10              = "resetCondition_10";
    public static final String  ITEM_RESETCONDITION_11              = "resetCondition_11";
    public static final String  ITEM_RESETCONDITION_12              = "resetCondition_12";
    public static final String  ITEM_RESETCONDITION_13              = "resetCondition_13";
    public static final String  ITEM_RESETCONDITION_14              = "resetCondition_14";
    public static final String  ITEM_RESETCONDITION_15              = "resetCondition_15";
    public static final String  ITEM_RESETCONDITION_16              = "resetCondition_16";
    public static final String  ITEM_RESETCONDITION_17              = "resetCondition_17";
    public static final String  ITEM_RESETCONDITION_18              = "resetCondition_18";
    public static final String  ITEM_RESETCONDITION_19              = "resetCondition_19";
    public static final String  ITEM_RESETCONDITION_20              = "resetCondition_20";
    public static final String  ITEM_RESETCONDITION_21              = "resetCondition_21";
    public static final String  ITEM_RESETCONDITION_22              = "resetCondition_22";
    public static final String  ITEM_RESETCONDITION_23              = "resetCondition_23";
    
    // timeout feature
    public static final String  TIMEOUTFEATURERISING                = "Timeout feature enabled for rising edge only";
    /**
     * These values are whole sentences, not short ids, so matching them against a chosen value
     * depends on every word, space and letter case.
     */
    public static final String  TIMEOUTFEATUREFALLING               = "Timeout feature enabled for falling edge only";
    public static final String  TIMEOUTFEATUREBOTH                  = "Timeout feature enabled for both edges";
    
    // counter slices
    public static final String  COUNTERSLICES0                      = "Slice2, slice1, slice0 as 1x24 bit counter";
    /**
     * Each sentence says how slices 0 to 2 are grouped and how wide each group is. Where slice2 is
     * named, the widths total 24 bits (24, 16 plus 8, 3 times 8). Where it is not, they total 16
     * (2 times 8, or 16).
     */
    public static final String  COUNTERSLICES1                      = "Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter";
    public static final String  COUNTERSLICES3                      = "Slice2, slice1, slice0 as 3x8 bit counter";
    public static final String  COUNTERSLICES5                      = "Slice1, slice0 as 2x8 bit counter";
    public static final String  COUNTERSLICES6                      = "Slice1, slice0 as 1x16 bit counter";

    // reset condition    
    public static final String  RESETCONDITION1                     = "Active edge, tdu_timeout_evt, after initialization";
    /**
     * Twenty-three texts built from Active edge, External capture event and the tdu_ event names.
     * Spacing is part of each value, so RESETCONDITION2 and RESETCONDITION7 are different strings,
     * differing only by the space after the second comma.
     */
    public static final String  RESETCONDITION2                     = "Active edge, tdu_frame_evt, tdu_sample_evt";
    public static final String  RESETCONDITION3                     = "Active edge, tdu_word_evt, tdu_sample_evt";
    public static final String  RESETCONDITION4                     = "Active edge";
    public static final String  RESETCONDITION5                     = "Active edge, tdu_frame_evt";
    public static final String  RESETCONDITION6                     = "Active edge, tdu_frame_evt, tdu_word_evt, tdu_sample_evt";
    public static final String  RESETCONDITION7                     = "Active edge, tdu_frame_evt,tdu_sample_evt";
    public static final String  RESETCONDITION8                     = "Active edge, tdu_sample_evt";
    public static final String  RESETCONDITION9                     = "Active edge, tdu_word_evt";

    /**
     * The (Reset) suffix gives a separate value: RESETCONDITION9 and RESETCONDITION10 differ only
     * by it.
     */
    public static final String  RESETCONDITION10                    = "Active edge, tdu_word_evt(Reset)";
    public static final String  RESETCONDITION11                    = "Active edge, tdu_word_evt(Reset), tdu_frame_evt";
    public static final String  RESETCONDITION12                    = "Active edge, tdu_word_evt, tdu_frame_evt";
    public static final String  RESETCONDITION13                    = "External capture event";
    public static final String  RESETCONDITION14                    = "External capture event, tdu_sample_evt";
    public static final String  RESETCONDITION15                    = "tdu_frame_evt";
    public static final String  RESETCONDITION16                    = "tdu_frame_evt, tdu_word_evt";
    public static final String  RESETCONDITION17                    = "tdu_frame_evt, tdu_word_evt, tdu_sample_evt";
    public static final String  RESETCONDITION18                    = "tdu_frame_evt,tdu_sample_evt";
    public static final String  RESETCONDITION19                    = "tdu_word_evt";
    public static final String  RESETCONDITION20                    = "tdu_word_evt(Reset)";
    public static final String  RESETCONDITION21                    = "tdu_word_evt(Reset),tdu_frame_evt";
    public static final String  RESETCONDITION22                    = "tdu_word_evt, tdu_frame_evt";
    public static final String  RESETCONDITION23                    = "tdu_word_evt, tdu_sample_evt";
    
    // start condition
    public static final String  STARTCONDITION1                     =   "Initialization";
    /**
     * Eight start texts; the (restart) forms of cmu_clk and Active edge are values separate from
     * the plain ones.
     */
    public static final String  STARTCONDITION2                     =   "cmu_clk";
    public static final String  STARTCONDITION3                     =   "Active edge and tdu_frame_evt";
    public static final String  STARTCONDITION4                     =   "Active edge";
    public static final String  STARTCONDITION5                     =   "External capture event";
    public static final String  STARTCONDITION6                     =   "cmu_clk (restart)";
    public static final String  STARTCONDITION7                     =   "External capture event and tdu_frame_evt";
    public static final String  STARTCONDITION8                     =   "Active edge (restart)";
    
    // stop condition
    public static final String  STOPCONDITION1                      =   "Immediate stop";
    /**
     * Six stop texts; STOPCONDITION6 names two counters, TO_CNT and TO_CNT1, each with its own
     * event.
     */
    public static final String  STOPCONDITION2                      =   "tdu_word_evt";
    public static final String  STOPCONDITION3                      =   "tdu_frame_evt";
    public static final String  STOPCONDITION4                      =   "tdu_timeout_evt";
    public static final String  STOPCONDITION5                      =   "External capture event";
    public static final String  STOPCONDITION6                      =   "TO_CNT on tdu_word_evt, TO_CNT1 on tdu_frame_evt";
    
    // picture name in image folder.
    public static final String PIC_NAME_BLANK                       =   "resource/pics/blank.png";
    /**
     * Relative PNG paths under resource/pics. The 1x24 picture has one form, 1x16 and 2x8 have two
     * types each, and 3x8 has four. All carry the -modified suffix except blank.png.
     */
    public static final String PIC_NAME_1X24BIT                     =   "resource/pics/1x24bit-modified.png";
    public static final String PIC_NAME_1X16BIT_TYPE1               =   "resource/pics/1x16bitType1-modified.png";
    public static final String PIC_NAME_1X16BIT_TYPE2               =   "resource/pics/1x16bitType2-modified.png";
    public static final String PIC_NAME_2X8BIT_TYPE1                =   "resource/pics/2x8bitType1-modified.png";
    public static final String PIC_NAME_2X8BIT_TYPE2                =   "resource/pics/2x8bitType2-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE1                =   "resource/pics/3x8bitType1-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE2                =   "resource/pics/3x8bitType2-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE3                =   "resource/pics/3x8bitType3-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE4                =   "resource/pics/3x8bitType4-modified.png";
    
    /**
     * Each slice has two clock texts, indexed 0 and 1; SLICE1_CLOCK_1 refers to slice0's clock
     * rather than naming a source itself.
     */
    public static final String SLICE0_CLOCK_0                       =   "Timeout clock";
    public static final String SLICE0_CLOCK_1                       =   "TDU_SAMPLE_EVT";
    public static final String SLICE1_CLOCK_0                       =   "TDU_WORD_EVT";
    public static final String SLICE1_CLOCK_1                       =   "The same clock as slice0";
}
