/*
 * Defines the string keys and texts shared by the TBCM and filter code generators: setting
 * identifiers, option and item keys, choice texts for timeout, slices, reset, start and stop,
 * picture paths, and binding names. Keys are passed as they stand to getOption, getItem and
 * SelectionCondition in this package, so changing a value changes what is looked up. A constant's
 * name can be renamed without that effect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

/**
 * The class is final and its private constructor throws, so it serves only as a holder of static
 * fields.
 */
public final class IP1Constants {

    /**
     * The TBCM allocatable base returns this as its setting identifier. Its value matches this
     * package's name.
     */
    public static final String TBCM_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1";
    /**
     * The filter allocatable base returns this identifier. Keeping it distinct from TBCM_SETTING
     * is what binds the two allocatable kinds to different settings.
     */
    public static final String FILTER_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.filter1";

    /**
     * This is a relative resource path. The $NON-NLS-1$ marker tells Eclipse's string
     * externalization check that the text is not to be translated.
     */
    public static final String ERROR_PATH = "resource/icons/Icon_error.png"; //$NON-NLS-1$

    /**
     * These are option keys for IAllocatableOptionSource.getOption. The three tag calculators read
     * cntsConfig, risingFilterPara and fallingFilterPara, and both pin conditions test
     * cictrlSetting.
     */
    public static final String OPTION_CNTSCONFIG = "cntsConfig";
    public static final String OPTION_CNTSINPUT = "CNTSInputSetting";
    public static final String OPTION_GPR0INPUT = "GPR0InputSetting";
    public static final String OPTION_ONESHOT = "OneShotMode";
    public static final String OPTION_CHANNELINPUT = "cictrlSetting";
    public static final String OPTION_INPUTSELECT = "Inputselect";
    public static final String OPTION_ROUTETOARU = "routeToARU";
    public static final String OPTION_FILTERENABLE = "filterEnable";
    public static final String OPTION_FILTERCOUNTERFREQUENCY = "filterCounterFrequency";
    public static final String OPTION_RISINGEDGEFILTERMODE = "risingEdgeFilterMode";
    public static final String OPTION_FALLINGEDGEFILTERMODE = "fallingEdgeFilterMode";
    public static final String OPTION_RISINGFILTERPARA = "risingFilterPara";
    public static final String OPTION_FALLINGFILTERPARA = "fallingFilterPara";
    public static final String OPTION_CAPTURESETTING = "captureSetting";
    public static final String OPTION_TRIGGERSOURCE = "triggerSource";
    public static final String OPTION_TIMEOUTSETTING = "timeoutSetting";
    public static final String OPTION_TIMEOUTFEATURE = "timeoutFeature";
    public static final String OPTION_TIMEOUTCLOCK = "timeoutClock";
    public static final String OPTION_TOCNT1CLOCK = "toCnt1Clock";
    public static final String OPTION_TOCNTCLOCK = "toCntClock";
    public static final String OPTION_TOV = "tov";
    public static final String OPTION_TOV1 = "tov1";
    public static final String OPTION_TOV2 = "tov2";
    public static final String OPTION_COUNTERSLICES = "counterSlices";
    public static final String OPTION_SIGNALSETTING = "activeSignal";
    public static final String OPTION_OVERFLOW = "overflow";
    /**
     * newval through glitchdetofl, and priority, each have an error-prefixed counterpart below.
     * overflow and irqMode have none.
     */
    public static final String OPTION_NEWVAL = "newval";
    public static final String OPTION_CNTOFL = "cntofl";
    public static final String OPTION_ECNTOFL = "ecntofl";
    public static final String OPTION_GPROFL = "gprofl";
    public static final String OPTION_TODETOFL = "todetofl";
    public static final String OPTION_GLITCHDETOFL = "glitchdetofl";
    public static final String OPTION_PRIORITY = "priority";
    public static final String OPTION_IRQMODE = "irqMode";

    /**
     * These are the error counterparts of the options above. Each key is the same text with the
     * prefix error added.
     */
    public static final String OPTION_ERRORNEWVAL = "errornewval";
    public static final String OPTION_ERRORCNTOFL = "errorcntofl";
    public static final String OPTION_ERRORECNTOFL = "errorecntofl";
    public static final String OPTION_ERRORGPROFL = "errorgprofl";
    public static final String OPTION_ERRORTODETOFL = "errortodetofl";

    /**
     * The glitch-detection error option exists eight times, with suffixes 0 to 7. The constant
     * without a number carries the key ending in 0, which pairs it with the constants numbered 1
     * to 7.
     */
    public static final String OPTION_ERRORGLITCHDETOFL = "errorglitchdetofl0";
    public static final String OPTION_ERRORGLITCHDETOFL1 = "errorglitchdetofl1";
    public static final String OPTION_ERRORGLITCHDETOFL2 = "errorglitchdetofl2";
    public static final String OPTION_ERRORGLITCHDETOFL3 = "errorglitchdetofl3";
    public static final String OPTION_ERRORGLITCHDETOFL4 = "errorglitchdetofl4";
    public static final String OPTION_ERRORGLITCHDETOFL5 = "errorglitchdetofl5";
    public static final String OPTION_ERRORGLITCHDETOFL6 = "errorglitchdetofl6";
    public static final String OPTION_ERRORGLITCHDETOFL7 = "errorglitchdetofl7";

    public static final String OPTION_ERRORPRIORITY = "errorpriority";

    /**
     * These are item keys for IOption.getItem. ITEM_INPUT names the item whose value the tag
     * calculators format as hex.
     */
    public static final String ITEM_DTMOUT = "dtmOut";
    public static final String ITEM_DTMOUTN = "dtmOutN";
    public static final String ITEM_INPUT = "input";
    public static final String ITEM_ENABLE = "Enable";

    /**
     * These are selection items of cictrlSetting. InputPinCondition tests timInx and
     * InputNextPinCondition tests timInx-1, so the constant without CURRENT in its name holds the
     * -1 variant.
     */
    public static final String ITEM_TIMIN_CURRENT = "timInx";
    public static final String ITEM_TIMIN = "timInx-1";

    /**
     * These option keys belong to the timeout part of the settings: input data source, reset,
     * start and stop conditions, and interrupt source.
     */
    public static final String OPTION_INPUT_DATA_SOURCE = "timeoutInput";
    public static final String OPTION_RESET_CONDITION = "resetCondition";
    public static final String OPTION_START_CONDITION = "startCondition";
    public static final String OPTION_STOP_CONDITION = "stopCondition";
    public static final String OPTION_INTERRUPT_SOURCE = "interruptSource";

    /**
     * Cascading items exist only for 0, 1, 3 and 5, matching the suffixes of the COUNTERSLICES
     * texts below. There are no items 2 or 4.
     */
    public static final String ITEM_CASCADING0 = "cascading0";
    public static final String ITEM_CASCADING1 = "cascading1";
    public static final String ITEM_CASCADING3 = "cascading3";
    public static final String ITEM_CASCADING5 = "cascading5";
    /**
     * There are twenty-three reset condition items, numbered 1 to 23 without gaps. Each matches
     * RESETCONDITION1 to RESETCONDITION23 by number.
     */
    public static final String ITEM_RESETCONDITION_1 = "resetCondition_1";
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
     * There are three timeout feature choice texts. Each is kept verbatim, including case and
     * spacing.
     */
    public static final String TIMEOUTFEATURERISING = "Timeout feature enabled for rising edge only";
    public static final String TIMEOUTFEATUREFALLING = "Timeout feature enabled for falling edge only";
    public static final String TIMEOUTFEATUREBOTH = "Timeout feature enabled for both edges";

    /**
     * These are slice layout texts. Layout 0 joins all three slices into one 24-bit counter.
     * Layout 1 pairs slices 0 and 1 as 16 bits with slice 2 as 8 bits. Layout 3 keeps three 8-bit
     * counters. Layout 5 uses only slices 0 and 1, as two 8-bit counters.
     */
    public static final String COUNTERSLICES0 = "Slice2, slice1, slice0 as 1x24 bit counter";
    public static final String COUNTERSLICES1 = "Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter";
    public static final String COUNTERSLICES3 = "Slice2, slice1, slice0 as 3x8 bit counter";
    public static final String COUNTERSLICES5 = "Slice1, slice0 as 2x8 bit counter";

    /**
     * Entries 1 to 12 begin with the active edge, 13 and 14 with an external capture event, and 15
     * to 23 list tdu events only.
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
     * There are eight start condition texts. The restart forms of cmu_clk and the active edge
     * (entries 6 and 8) are separate from the plain forms (entries 2 and 4).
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
     * There are six stop condition texts. Only the last one gives TO_CNT and TO_CNT1 different
     * stop events.
     */
    public static final String STOPCONDITION1 = "Immediate stop";
    public static final String STOPCONDITION2 = "tdu_word_evt";
    public static final String STOPCONDITION3 = "tdu_frame_evt";
    public static final String STOPCONDITION4 = "tdu_timeout_evt";
    public static final String STOPCONDITION5 = "External capture event";
    public static final String STOPCONDITION6 = "TO_CNT on tdu_word_evt, TO_CNT1 on tdu_frame_evt";

    /**
     * These are relative picture paths: one blank image plus one 1x24-bit, two 1x16-bit, two
     * 2x8-bit and four 3x8-bit variants.
     */
    public static final String PIC_NAME_BLANK = "resource/pics/blank.png";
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
     * These are clock choice texts for slices 0 and 1. Slice 1 can either use the word event or
     * follow slice 0's clock.
     */
    public static final String SLICE0_CLOCK_0 = "Timeout clock";
    public static final String SLICE0_CLOCK_1 = "TDU_SAMPLE_EVT";
    public static final String SLICE1_CLOCK_0 = "TDU_WORD_EVT";
    public static final String SLICE1_CLOCK_1 = "The same clock as slice0";

    /**
     * These pin binding keys are kept distinct for the current TIM input and the next TIM input.
     */
    public static final String PINBINDING_TIMINPUT = "PinTIMInput";
    public static final String PINBINDING_TIMINPUT_NEXT = "PinTIMNextInput";

    /**
     * These are tag binding keys for the glitch-detection interrupt and the general interrupt.
     */
    public static final String TAGBINDING_GLITCHDET_IRQ = "GLITCHDET_IRQ";
    public static final String TAGBINDING_INTERRUPT = "Interrupt";

    /**
     * <p>
     * private constructor, the class is not to be instantiated
     */
    private IP1Constants() {
        // Throwing here makes even a reflective call of this constructor fail, not only a direct
        // new.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
