/*
 * String constants for the TPWM settings: option ids looked up on an allocatable's option source,
 * item ids looked up on an option, pin-binding attribute names, relative resource paths for
 * images, and the literal wording of several choice lists such as timeout features, counter slice
 * layouts, reset, start and stop conditions and slice clocks. Other classes in this package read
 * them; for example, the filter parameter tags fetch OPTION_RISINGFILTERPARA or
 * OPTION_FALLINGFILTERPARA and then ITEM_INPUT from that option. Since lookups go by the string
 * value, the value rather than the constant name is what has to match.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1;

/**
 * Every member is a public static final String initialised with a literal, so each is a
 * compile-time constant that Java copies into the classes using it; after changing a value, those
 * classes must be recompiled to see it.
 */
public final class IP1Constants {
    /**
     * Setting id returned by AbstractTpwmAllcatable.getSettingId; its text is identical to this
     * package's name.
     */
    public static final String TPWM_SETTING                        = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1";
    /**
     * Relative path of the error icon image, under the same resource root as the picture paths
     * further down.
     */
    public static final String ERROR_PATH                          = "resource/icons/Icon_error.png";

    // options
    public static final String OPTION_CMUCLOCKSOURCE               = "cmuClockSource";
    /**
     * Option ids mix capitalisation styles, such as CNTSInputSetting, OneShotMode and Inputselect
     * next to cmuClockSource, so a new lookup should use the constant rather than retyping the
     * text.
     */
    public static final String OPTION_CNTSINPUT                    = "CNTSInputSetting";
    public static final String OPTION_GPR0INPUT                    = "GPR0InputSetting";
    public static final String OPTION_GPR1INPUT                    = "GPR1InputSetting";
    public static final String OPTION_AUXINSOURCE                  = "auxInSource";
    public static final String OPTION_ONESHOT                      = "OneShotMode";
    public static final String OPTION_LUTIN0INPUTSOURCE            = "lutIn0InputSource";
    /**
     * The value cictrlSetting does not follow the constant's name; the same cictrl text without
     * the suffix is the item id ITEM_TIMINSOURCE.
     */
    public static final String OPTION_CHANNELINPUT                 = "cictrlSetting";
    public static final String OPTION_INPUTSELECT                  = "Inputselect";
    public static final String OPTION_RESETCOUNTER                 = "resetCounter";
    public static final String OPTION_ROUTETOARU                   = "routeToARU";
    public static final String OPTION_FILTERENABLE                 = "filterEnable";
    public static final String OPTION_FILTERCOUNTERFREQUENCY       = "filterCounterFrequency";
    public static final String OPTION_RISINGEDGEFILTERMODE         = "risingEdgeFilterMode";
    public static final String OPTION_FALLINGEDGEFILTERMODE        = "fallingEdgeFilterMode";
    /**
     * Rising- and falling-edge filter parameter option ids; FilterRisingParameterTag and
     * FilterFallingParameterTag read the input item of these options and print it as hex.
     */
    public static final String OPTION_RISINGFILTERPARA             = "risingFilterPara";
    public static final String OPTION_FALLINGFILTERPARA            = "fallingFilterPara";
    public static final String OPTION_CAPTURESETTING               = "captureSetting";
    public static final String OPTION_TRIGGERSOURCE                = "triggerSource";
    public static final String OPTION_TIMEOUTSETTING               = "timeoutSetting";
    public static final String OPTION_TIMEOUTFEATURE               = "timeoutFeature";
    public static final String OPTION_TIMEOUTCLOCK                 = "timeoutClock";
    public static final String OPTION_TOCNT1CLOCK                  = "toCnt1Clock";
    public static final String OPTION_TOCNTCLOCK                   = "toCntClock";
    /**
     * tov, tov1 and tov2 are three separate option ids, each looked up on its own.
     */
    public static final String OPTION_TOV                          = "tov";
    public static final String OPTION_TOV1                         = "tov1";
    public static final String OPTION_TOV2                         = "tov2";
    public static final String OPTION_COUNTERSLICES                = "counterSlices";
    public static final String OPTION_SIGNALSETTING                = "signalSetting";
    public static final String OPTION_IGNORESIGNALLEVEL            = "ignoreSignalLevel";
    /**
     * newval, cntofl, ecntofl, gprofl, todetofl, glitchdetofl and priority each have a twin
     * prefixed with error further down; overflow and irqMode have none.
     */
    public static final String OPTION_OVERFLOW                     = "overflow";
    public static final String OPTION_NEWVAL                       = "newval";
    public static final String OPTION_CNTOFL                       = "cntofl";
    public static final String OPTION_ECNTOFL                      = "ecntofl";
    public static final String OPTION_GPROFL                       = "gprofl";
    public static final String OPTION_TODETOFL                     = "todetofl";
    public static final String OPTION_GLITCHDETOFL                 = "glitchdetofl";
    public static final String OPTION_PRIORITY                     = "priority";
    public static final String OPTION_IRQMODE                      = "irqMode";
    /**
     * The error twins follow the same order as their plain counterparts, from errornewval through
     * errorpriority.
     */
    public static final String OPTION_ERRORNEWVAL                  = "errornewval";
    public static final String OPTION_ERRORCNTOFL                  = "errorcntofl";
    public static final String OPTION_ERRORECNTOFL                 = "errorecntofl";
    public static final String OPTION_ERRORGPROFL                  = "errorgprofl";
    public static final String OPTION_ERRORTODETOFL                = "errortodetofl";
    public static final String OPTION_ERRORGLITCHDETOFL            = "errorglitchdetofl";
    public static final String OPTION_ERRORPRIORITY                = "errorpriority";

    // item
    public static final String ITEM_DTMOUT                         = "dtmOut";
    /**
     * dtmOut and dtmOutN are two distinct item ids that differ only by the trailing N.
     */
    public static final String ITEM_DTMOUTN                        = "dtmOutN";
    /**
     * Item id read by both filter parameter tags from the rising and falling filter options; its
     * value must parse as a decimal long there.
     */
    public static final String ITEM_INPUT                          = "input";
    public static final String ITEM_ENABLE                         = "Enable";
    /**
     * ITEM_TIMIN1 holds timInx-1 and ITEM_TIMIN0 holds timInx, so the digit in a constant name
     * does not appear in its value; ITEM_TIMIN is the shorter timIn.
     */
    public static final String ITEM_TIMIN1                         = "timInx-1";
    public static final String ITEM_TIMIN0                         = "timInx";
    public static final String ITEM_TIMINSOURCE                    = "cictrl";
    public static final String ITEM_TIMIN                          = "timIn";

    // input signal generation
    public static final String OPTION_INPUT_SIGNAL_GENERATION_PATH = "inputSignalGenerationPath";
    /**
     * The input signal generation ids cover a path option, two LUT input sources, the lookup table
     * option with its lookupTableVal item, and input data source options.
     */
    public static final String OPTION_LUTIN2_INPUT_SOURCE          = "lutIn2InputSource";
    public static final String OPTION_LOOKUP_TABLE                 = "lookupTable";
    public static final String ITEM_LOOKUP_TABLE_VAL               = "lookupTableVal";
    public static final String OPTION_SELECT_INPUT_DATA_SOURCE     = "selectInputDataSource";
    /**
     * This constant holds timeoutInput, a value not derived from its name, while
     * OPTION_SELECT_INPUT_DATA_SOURCE holds selectInputDataSource.
     */
    public static final String OPTION_INPUT_DATA_SOURCE            = "timeoutInput";

    // timeout setting
    public static final String OPTION_RESET_CONDITION              = "resetCondition";
    public static final String OPTION_START_CONDITION              = "startCondition";
    public static final String OPTION_STOP_CONDITION               = "stopCondition";
    public static final String OPTION_INTERRUPT_SOURCE             = "interruptSource";
    public static final String OPTION_START_IMMEDIATELY            = "startImmediately";
    public static final String OPTION_SWAP_POINT                   = "swapPoint";

    // counter slices
    public static final String ITEM_CASCADING0                     = "cascading0";
    /**
     * Cascading item ids exist only for the suffixes 0, 1, 3, 5 and 6, the same suffixes used by
     * the COUNTERSLICES texts, so there is no cascading2 or cascading4.
     */
    public static final String ITEM_CASCADING1                     = "cascading1";
    public static final String ITEM_CASCADING3                     = "cascading3";
    public static final String ITEM_CASCADING5                     = "cascading5";
    public static final String ITEM_CASCADING6                     = "cascading6";

    // reset condition items
    public static final String ITEM_RESETCONDITION_1               = "resetCondition_1";
    /**
     * Reset condition item ids run from resetCondition_1 just above to resetCondition_23,
     * twenty-three in all, the same count as the RESETCONDITION texts.
     */
    public static final String ITEM_RESETCONDITION_2               = "resetCondition_2";
    public static final String ITEM_RESETCONDITION_3               = "resetCondition_3";
    public static final String ITEM_RESETCONDITION_4               = "resetCondition_4";
    public static final String ITEM_RESETCONDITION_5               = "resetCondition_5";
    public static final String ITEM_RESETCONDITION_6               = "resetCondition_6";
    public static final String ITEM_RESETCONDITION_7               = "resetCondition_7";
    public static final String ITEM_RESETCONDITION_8               = "resetCondition_8";
    public static final String ITEM_RESETCONDITION_9               = "resetCondition_9";
    public static final String ITEM_RESETCONDITION_10              = "resetCondition_10";
    public static final String ITEM_RESETCONDITION_11              = "resetCondition_11";
    public static final String ITEM_RESETCONDITION_12              = "resetCondition_12";
    public static final String ITEM_RESETCONDITION_13              = "resetCondition_13";
    public static final String ITEM_RESETCONDITION_14              = "resetCondition_14";
    public static final String ITEM_RESETCONDITION_15              = "resetCondition_15";
    public static final String ITEM_RESETCONDITION_16              = "resetCondition_16";
    public static final String ITEM_RESETCONDITION_17              = "resetCondition_17";
    public static final String ITEM_RESETCONDITION_18              = "resetCondition_18";
    public static final String ITEM_RESETCONDITION_19              = "resetCondition_19";
    public static final String ITEM_RESETCONDITION_20              = "resetCondition_20";
    public static final String ITEM_RESETCONDITION_21              = "resetCondition_21";
    public static final String ITEM_RESETCONDITION_22              = "resetCondition_22";
    public static final String ITEM_RESETCONDITION_23              = "resetCondition_23";

    // PIN Binding attributes
    public static final String PINBINDING_TIMINPUT                 = "PinTIMInput";
    /**
     * PinTIMNextInput is the second pin-binding attribute name, next to PinTIMInput; both are
     * attribute keys, not option or item ids.
     */
    public static final String PINBINDING_TIMINPUT_NEXT            = "PinTIMNextInput";

    // Timeout feature option
    public static final String TIMEOUTFEATURERISING                = "Timeout feature enabled for rising edge only";
    /**
     * Timeout feature texts are full sentences, so any code comparing a stored choice against them
     * with String.equals must match wording and case exactly.
     */
    public static final String TIMEOUTFEATUREFALLING               = "Timeout feature enabled for falling edge only";
    public static final String TIMEOUTFEATUREBOTH                  = "Timeout feature enabled for both edges";

    // Counter Slices option
    public static final String COUNTERSLICES0                      = "Slice2, slice1, slice0 as 1x24 bit counter";
    /**
     * Slice layouts by suffix: 0 is one 24-bit counter over three slices, 1 is a 16-bit plus an
     * 8-bit counter, 3 is three 8-bit counters, 5 is two 8-bit counters and 6 is one 16-bit
     * counter over slices 1 and 0; for layout 1 the widths add up as 16 + 8 = 24.
     */
    public static final String COUNTERSLICES1                      = "Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter";
    public static final String COUNTERSLICES3                      = "Slice2, slice1, slice0 as 3x8 bit counter";
    public static final String COUNTERSLICES5                      = "Slice1, slice0 as 2x8 bit counter";
    public static final String COUNTERSLICES6                      = "Slice1, slice0 as 1x16 bit counter";

    // Reset Condition
    public static final String RESETCONDITION1                     = "Active edge, tdu_timeout_evt, after initialization";
    /**
     * Reset conditions 1 to 12 begin with Active edge, 13 and 14 with External capture event, and
     * 15 to 23 with a tdu event; several, such as RESETCONDITION7, RESETCONDITION18 and
     * RESETCONDITION21, join events with a comma and no space, so spacing is part of each value.
     */
    public static final String RESETCONDITION2                     = "Active edge, tdu_frame_evt, tdu_sample_evt";
    public static final String RESETCONDITION3                     = "Active edge, tdu_word_evt, tdu_sample_evt";
    public static final String RESETCONDITION4                     = "Active edge";
    public static final String RESETCONDITION5                     = "Active edge, tdu_frame_evt";
    public static final String RESETCONDITION6                     = "Active edge, tdu_frame_evt, tdu_word_evt, tdu_sample_evt";
    public static final String RESETCONDITION7                     = "Active edge, tdu_frame_evt,tdu_sample_evt";
    public static final String RESETCONDITION8                     = "Active edge, tdu_sample_evt";
    public static final String RESETCONDITION9                     = "Active edge, tdu_word_evt";
    /**
     * The (Reset) marker on tdu_word_evt is the only difference between RESETCONDITION10 and
     * RESETCONDITION9, and between RESETCONDITION20 and RESETCONDITION19; 11 and 21 likewise carry
     * it where 12 and 22 list tdu_word_evt plainly.
     */
    public static final String RESETCONDITION10                    = "Active edge, tdu_word_evt(Reset)";
    public static final String RESETCONDITION11                    = "Active edge, tdu_word_evt(Reset), tdu_frame_evt";
    public static final String RESETCONDITION12                    = "Active edge, tdu_word_evt, tdu_frame_evt";
    public static final String RESETCONDITION13                    = "External capture event";
    public static final String RESETCONDITION14                    = "External capture event, tdu_sample_evt";
    public static final String RESETCONDITION15                    = "tdu_frame_evt";
    public static final String RESETCONDITION16                    = "tdu_frame_evt, tdu_word_evt";
    public static final String RESETCONDITION17                    = "tdu_frame_evt, tdu_word_evt, tdu_sample_evt";
    public static final String RESETCONDITION18                    = "tdu_frame_evt,tdu_sample_evt";
    public static final String RESETCONDITION19                    = "tdu_word_evt";
    public static final String RESETCONDITION20                    = "tdu_word_evt(Reset)";
    public static final String RESETCONDITION21                    = "tdu_word_evt(Reset),tdu_frame_evt";
    public static final String RESETCONDITION22                    = "tdu_word_evt, tdu_frame_evt";
    public static final String RESETCONDITION23                    = "tdu_word_evt, tdu_sample_evt";

    // Start Condition
    public static final String STARTCONDITION1                     = "Initialization";
    public static final String STARTCONDITION2                     = "cmu_clk";
    public static final String STARTCONDITION3                     = "Active edge and tdu_frame_evt";
    public static final String STARTCONDITION4                     = "Active edge";
    public static final String STARTCONDITION5                     = "External capture event";
    /**
     * STARTCONDITION6 and STARTCONDITION8 are the restart forms of cmu_clk and Active edge, which
     * appear plainly as STARTCONDITION2 and STARTCONDITION4.
     */
    public static final String STARTCONDITION6                     = "cmu_clk (restart)";
    public static final String STARTCONDITION7                     = "External capture event and tdu_frame_evt";
    public static final String STARTCONDITION8                     = "Active edge (restart)";

    // Stop Condition
    public static final String STOPCONDITION1                      = "Immediate stop";
    public static final String STOPCONDITION2                      = "tdu_word_evt";
    public static final String STOPCONDITION3                      = "tdu_frame_evt";
    public static final String STOPCONDITION4                      = "tdu_timeout_evt";
    public static final String STOPCONDITION5                      = "External capture event";
    /**
     * The only stop condition naming two counters: TO_CNT on tdu_word_evt and TO_CNT1 on
     * tdu_frame_evt.
     */
    public static final String STOPCONDITION6                      = "TO_CNT on tdu_word_evt, TO_CNT1 on tdu_frame_evt";

    // pics name
    public static final String PIC_NAME_BLANK                      = "resource/pics/blank.png";
    /**
     * Picture paths are relative resource paths: PIC_NAME_BLANK above plus nine slice images, one
     * 1x24-bit, two 1x16-bit, two 2x8-bit and four 3x8-bit types, each file name ending in
     * -modified.
     */
    public static final String PIC_NAME_1X24BIT                    = "resource/pics/1x24bit-modified.png";
    public static final String PIC_NAME_1X16BIT_TYPE1              = "resource/pics/1x16bitType1-modified.png";
    public static final String PIC_NAME_1X16BIT_TYPE2              = "resource/pics/1x16bitType2-modified.png";
    public static final String PIC_NAME_2X8BIT_TYPE1               = "resource/pics/2x8bitType1-modified.png";
    public static final String PIC_NAME_2X8BIT_TYPE2               = "resource/pics/2x8bitType2-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE1               = "resource/pics/3x8bitType1-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE2               = "resource/pics/3x8bitType2-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE3               = "resource/pics/3x8bitType3-modified.png";
    public static final String PIC_NAME_3X8BIT_TYPE4               = "resource/pics/3x8bitType4-modified.png";

    // Slice0 clock
    public static final String SLICE0_CLOCK_0                      = "Timeout clock";
    /**
     * Slice0 clock choices are the timeout clock or TDU_SAMPLE_EVT, written in upper case unlike
     * the lower-case tdu_ event names in the condition texts.
     */
    public static final String SLICE0_CLOCK_1                      = "TDU_SAMPLE_EVT";

    // Slice1 clock
    public static final String SLICE1_CLOCK_0                      = "TDU_WORD_EVT";
    /**
     * Slice1 clock choices are TDU_WORD_EVT or whatever clock slice0 uses.
     */
    public static final String SLICE1_CLOCK_1                      = "The same clock as slice0";

    private IP1Constants() {
        // Throwing here means even a reflective call that bypasses private access fails with
        // IllegalAccessError instead of producing an instance.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
