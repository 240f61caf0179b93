/*
 * Holds the fixed string ids that a code-generator component uses to name itself, its
 * configuration options, the selectable items of those options, and its sockets and hardware
 * resources, for a start/stop-by-trigger setup with two outputs, TKBO0 and TKBO1. Options are
 * looked up by these ids among a setting's peers, as the trigger-info calculator does with
 * EX_OPT_INTP_SIGNAL. A selection is then read back as an item id and compared with the EX_ITM
 * values. Most per-output settings come as a TKBO0 constant and a TKBO1 constant whose values
 * differ only in that digit. Item values repeat across options, so an item id has meaning only
 * together with the option it belongs to.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

/**
 * Every member is a compile-time String constant, so the Java compiler copies each value into
 * every class that reads it; after a value changes, all users must be recompiled or they keep the
 * old string.
 */
public class IP2SimStartStopByTriggerConstants {
    // RL78
    public static final String IP2_TKB3_SIMSTARTSTOP_ID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.tkb3."
                    + "simstartstop.trigger";
    
    /**
     * Differs from IP2_TKB3_SIMSTARTSTOP_ID only in the segment "g24.tkb3", where that id has
     * "ip2.tkb3", so the two never match each other as strings.
     */
    public static final String BIND_SIMSTARSTOP_ID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24."
                    + "tkb3.simstartstop.trigger";

    /**
     * Equals IP2_TKB3_SIMSTARTSTOP_ID with ".sub" appended; edit both together to keep that
     * pairing.
     */
    public static final String IP2_TKB3_SIMSTARTSTOP_SUB_ID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.tkb3."
                    + "simstartstop.trigger.sub";
    
    /**
     * Likewise equals BIND_SIMSTARSTOP_ID with ".sub" appended.
     */
    public static final String BIND_SIMSTARSTOP_SUB_ID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24."
                    + "tkb3.simstartstop.trigger.sub";
    
    ///// Option Id ////////////////////////////////////////////////////////////////////
    public static final String EX_OPT_OPERATION_CLOCK = "operationClock";
    /**
     * Item id for operation clock CK20
     */
    public static final String EX_ITM_CLOCK_CK0 = "ck20";
    /**
     * Item id for operation clock CK21
     */
    public static final String EX_ITM_CLOCK_CK1 = "ck21";

    /**
     * Option whose items are the six ids below, "clk" through "clk32"; the number in each constant
     * name equals the digits at the end of its value, except EX_ITM_CLOCK_SOURCE_1, whose value
     * "clk" has no digits.
     */
    public static final String EX_OPT_CLOCK_SOURCE = "clockSource";

    public static final String EX_ITM_CLOCK_SOURCE_1 = "clk";

    public static final String EX_ITM_CLOCK_SOURCE_2 = "clk2";

    public static final String EX_ITM_CLOCK_SOURCE_4 = "clk4";

    public static final String EX_ITM_CLOCK_SOURCE_8 = "clk8";

    public static final String EX_ITM_CLOCK_SOURCE_16 = "clk16";

    public static final String EX_ITM_CLOCK_SOURCE_32 = "clk32";
    
    /**
     * Each register option in this class (TKBCR0 to TKBCR3, TKBTGCR, TKBSIR0, TKBSIR1) has a
     * companion item id made of the option id plus "Text", for example "TKBCR0" and "TKBCR0Text".
     */
    public static final String EX_OPT_TKBCR0 = "TKBCR0";

    public static final String EX_ITEM_TKBCR0TEXT = "TKBCR0Text";
    
    public static final String EX_OPT_TKBCR1 = "TKBCR1";

    public static final String EX_ITEM_TKBCR1TEXT = "TKBCR1Text";
    
    public static final String EX_OPT_TKBCR2 = "TKBCR2";

    public static final String EX_ITEM_TKBCR2TEXT = "TKBCR2Text";
    
    public static final String EX_OPT_TKBCR3 = "TKBCR3";

    public static final String EX_ITEM_TKBCR3TEXT = "TKBCR3Text";

    /**
     * Follows the same option-plus-"Text" pattern as the four TKBCR ids above.
     */
    public static final String EX_OPT_TKBTGCR  = "TKBTGCR";

    public static final String EX_ITEM_TKBTGCRTEXT = "TKBTGCRText";

    /**
     * To check max frequency
     */
    public static final String EX_OPT_MAXIMUN_FREQUENCY = "maximunFrequency";

    /**
     * The three ids here share the stem "maximunFrequency", followed by nothing, "Value" or
     * "Text"; a lookup must use the exact value.
     */
    public static final String EX_OPT_MAXIMUN_FREQUENCY_VALUE = "maximunFrequencyValue";

    public static final String EX_ITEM_MAXIMUN_FREQUENCY_TEXT = "maximunFrequencyText";

    public static final String EX_OPT_BATCH_OVERWRITE = "batchOverwrite";

    /**
     * To select enable batchOverwrite 
     */
    public static final String EX_ITM_ENABLE = "enable";
    /**
     * Pairs with EX_ITM_ENABLE as the two choices that the comment above names for batch
     * overwrite.
     */
    public static final String EX_ITM_DISABLE = "disable";

    /**
     * The trigger-info calculator looks this option up among its peers and drops the first 9
     * characters of the selected item id, the length of "intSignal", so each item below must keep
     * that prefix: "intSignalINTP20" becomes "INTP20" and "intSignalNotUse" becomes "NotUse" in
     * the restart info text.
     */
    public static final String EX_OPT_INTP_SIGNAL  = "intSignal";
    
    /**
     * Signal source: not used
     */
    public static final String EX_ITM_INTP_SIGNAL_NOT_USED = "intSignalNotUse";
    /**
     * Signal source: INTP0
     */
    public static final String EX_ITM_INTP_SIGNAL_INTP0 = "intSignalINTP0";
    /**
     * Signal source: INTP20
     */
    public static final String EX_ITM_INTP_SIGNAL_INTP20 = "intSignalINTP20";
    
    /** 
     * Signal source: INTP21
     */
    public static final String EX_ITM_INTP_SIGNAL_INTP21 = "intSignalINTP21";
    
    /**
     * Four items, comparator0Signal to comparator3Signal; their values start with "comparator" and
     * the digit, not with this option's own id "comparatorSignal".
     */
    public static final String EX_OPT_COMPARATOR_SIGNAL  = "comparatorSignal";
    /**
     * Signal source: Comparator 0 trigger
     */
    public static final String EX_ITM_COMPARATOR0_SIGNAL = "comparator0Signal";
    /**
     * Signal source: Comparator 1 trigger
     */
    public static final String EX_ITM_COMPARATOR1_SIGNAL = "comparator1Signal";
    /**
     * Signal source: Comparator 2 trigger
     */
    public static final String EX_ITM_COMPARATOR2_SIGNAL = "comparator2Signal";
    /**
     * Signal source: Comparator 3 trigger
     */
    public static final String EX_ITM_COMPARATOR3_SIGNAL = "comparator3Signal";
    
    /**
     * Items for this option name either a timer RD unit or a pin with an edge, each pin having a
     * Rising and a Falling value; every value starts with "signal".
     */
    public static final String EX_OPT_SIGNAL_TIMER_RD  = "signalTimerRD";
    /**
     * Signal source: timer RD21
     */
    public static final String EX_ITM_SIGNAL_TIMER_RD21 = "signalTimerRD21";
    /**
     * Signal source: TRDIOB1 rising
     */
    public static final String EX_ITM_SIGNAL_TRDIOB1_RISING = "signalTRDIOB1Rising";
    /**
     * Signal source: TRDIOB1 falling
     */
    public static final String EX_ITM_SIGNAL_TRDIOB1_FALLING = "signalTRDIOB1Falling";
    /**
     * Signal source: TRDIOC1 rising
     */
    public static final String EX_ITM_SIGNAL_TRDIOC1_RISING = "signalTRDIOC1Rising";
    /**
     * Signal source: TRDIOC1 falling
     */
    public static final String EX_ITM_SIGNAL_TRDIOC1_FALLING = "signalTRDIOC1Falling";
    /**
     * Signal source: TRDIOD1 rising
     */
    public static final String EX_ITM_SIGNAL_TRDIOD1_RISING = "signalTRDIOD1Rising";
    /**
     * Signal source: TRDIOD1 falling
     */
    public static final String EX_ITM_SIGNAL_TRDIOD1_FALLING = "signalTRDIOD1Falling";
    /**
     * Signal source: TRDIOA1 rising
     */
    public static final String EX_ITM_SIGNAL_TRDIOA1_RISING = "signalTRDIOA1Rising";
    /**
     * Signal source: TRDIOA1 falling
     */
    public static final String EX_ITM_SIGNAL_TRDIOA1_FALLING = "signalTRDIOA1Falling";
    
    /**
     * Signal source: timer RD20
     */
    public static final String EX_ITM_SIGNAL_TIMER_RD20 = "signalTimerRD20";
    /**
     * Signal source: TRDIOB0 rising
     */
    public static final String EX_ITM_SIGNAL_TRDIOB0_RISING = "signalTRDIOB0Rising";
    /**
     * Signal source: TRDIOB0 falling
     */
    public static final String EX_ITM_SIGNAL_TRDIOB0_FALLING = "signalTRDIOB0Falling";
    /**
     * Signal source: TRDIOD0 rising
     */
    public static final String EX_ITM_SIGNAL_RDIOD0_RISING = "signalTRDIOD0Rising";
    /**
     * Signal source:  TRDIOD0 falling
     */
    public static final String EX_ITM_SIGNAL_RDIOD0_FALLING = "signalTRDIOD0Falling";
    
    /**
     * The value contains "TKBOn0", while the output options below use "TKBO0"; code matching on
     * strings sees only the value, not the constant name.
     */
    public static final String EX_OPT_ACTIVE_TKBO0_USED = "activeTKBOn0Used";

    public static final String EX_OPT_ACTIVE_TKBO1_USED = "activeTKBOn1Used";
    
    /**
     * First of the per-output groups: an output on/off option, a default level option and an
     * active level option, repeated for TKBO1 below with the digit changed.
     */
    public static final String EX_OPT_OUTPUT_TKBO0  = "outputTKBO0";

    public static final String EX_OPT_TKBO0_DEFAULT_LEVEL = "TKBO0defaultLevel";

    public static final String EX_OPT_TKBO0_ACTIVE_LEVEL = "TKBO0activeLevel";

    // For output level H and L
    public static final String EX_ITM_LOW  = "low";
    public static final String EX_ITM_HIGH = "high";
 
    public static final String EX_OPT_OUTPUT_TKBO1  = "outputTKBO1";

    public static final String EX_OPT_TKBO1_DEFAULT_LEVEL = "TKBO1defaultLevel";

    public static final String EX_OPT_TKBO1_ACTIVE_LEVEL = "TKBO1activeLevel";

    /**
     * Smoothing per output uses three ids: an on/off option, a register option TKBSIR0 with its
     * "Text" item, and a step option; TKBO1 repeats them with 1.
     */
    public static final String EX_OPT_SMOOTH0 = "TKBO0smooth";

    public static final String EX_OPT_TKBSIR0  = "TKBSIR0";
    
    public static final String EX_ITEM_TKBSIR0TEXT = "TKBSIR0Text";
    
    public static final String EX_OPT_SMOOTH0_STEP = "TKBO0smoothstep";

    public static final String EX_OPT_SMOOTH1 = "TKBO1smooth";

    public static final String EX_OPT_TKBSIR1  = "TKBSIR1";
    
    public static final String EX_ITEM_TKBSIR1TEXT = "TKBSIR1Text";
    
    public static final String EX_OPT_SMOOTH1_STEP = "TKBO1smoothstep";

    /**
     * Dithering per output pairs an on/off option with a count option; the count items below run
     * from count0 to count15.
     */
    public static final String EX_OPT_TKBO0_DITHERING = "TKBO0dithering";

    public static final String EX_OPT_TKBO0_DITHERING_COUNT = "TKBO0ditheringCount";

    public static final String EX_OPT_TKBO1_DITHERING = "TKBO1dithering";

    public static final String EX_OPT_TKBO1_DITHERING_COUNT = "TKBO1ditheringCount";

    /**
     * Sixteen values, count0 to count15, the digit in each value equal to the digit in its
     * constant name.
     */
    public static final String EX_ITM_DITHERING_COUNT0 = "count0";

    public static final String EX_ITM_DITHERING_COUNT1 = "count1";

    public static final String EX_ITM_DITHERING_COUNT2 = "count2";

    public static final String EX_ITM_DITHERING_COUNT3 = "count3";

    public static final String EX_ITM_DITHERING_COUNT4 = "count4";

    public static final String EX_ITM_DITHERING_COUNT5 = "count5";

    public static final String EX_ITM_DITHERING_COUNT6 = "count6";

    public static final String EX_ITM_DITHERING_COUNT7 = "count7";

    public static final String EX_ITM_DITHERING_COUNT8 = "count8";

    public static final String EX_ITM_DITHERING_COUNT9 = "count9";

    public static final String EX_ITM_DITHERING_COUNT10 = "count10";

    public static final String EX_ITM_DITHERING_COUNT11 = "count11";

    public static final String EX_ITM_DITHERING_COUNT12 = "count12";

    public static final String EX_ITM_DITHERING_COUNT13 = "count13";

    public static final String EX_ITM_DITHERING_COUNT14 = "count14";

    public static final String EX_ITM_DITHERING_COUNT15 = "count15";

    /**
     * One gate option per output.
     */
    public static final String EX_OPT_TKBO0_OUTPUT_GATE = "TKBO0gate";

    public static final String EX_OPT_TKBO1_OUTPUT_GATE = "TKBO1gate";

    /**
     * Standalone options with no dedicated item constants in this class.
     */
    public static final String EX_OPT_INTERLOCK_TRD_TKB= "interlockTrdTkb";
    public static final String EX_OPT_FIRST_CYCLE_OUTPUT= "firstCycleOutput";
    
    public static final String EX_OPT_AD_SIGNAL_SKIPPING = "ADSignalSkipping";
    
    public static final String EX_OPT_COUNT_END_INTP = "countEndIntp";
 
    /**
     * Thirty-one items, count1 to count31, with no count0; count1 to count15 are the same strings
     * as the dithering items, so a selection id such as "count5" is told apart only by the option
     * it came from.
     */
    public static final String EX_OPT_SKIPPING_COUNT_SELECT = "skippingCountSelect";

    public static final String EX_ITM_KIPPING_COUNT1 = "count1";

    public static final String EX_ITM_KIPPING_COUNT2 = "count2";

    public static final String EX_ITM_KIPPING_COUNT3 = "count3";

    public static final String EX_ITM_KIPPING_COUNT4 = "count4";

    public static final String EX_ITM_KIPPING_COUNT5 = "count5";

    public static final String EX_ITM_KIPPING_COUNT6 = "count6";

    public static final String EX_ITM_KIPPING_COUNT7 = "count7";

    public static final String EX_ITM_KIPPING_COUNT8 = "count8";

    public static final String EX_ITM_KIPPING_COUNT9 = "count9";

    public static final String EX_ITM_KIPPING_COUNT10 = "count10";

    public static final String EX_ITM_KIPPING_COUNT11 = "count11";

    public static final String EX_ITM_KIPPING_COUNT12 = "count12";

    public static final String EX_ITM_KIPPING_COUNT13 = "count13";

    public static final String EX_ITM_KIPPING_COUNT14 = "count14";

    public static final String EX_ITM_KIPPING_COUNT15 = "count15";

    public static final String EX_ITM_KIPPING_COUNT16 = "count16";

    
    public static final String EX_ITM_KIPPING_COUNT17 = "count17";

    public static final String EX_ITM_KIPPING_COUNT18 = "count18";

    public static final String EX_ITM_KIPPING_COUNT19 = "count19";

    public static final String EX_ITM_KIPPING_COUNT20 = "count20";

    public static final String EX_ITM_KIPPING_COUNT21 = "count21";

    public static final String EX_ITM_KIPPING_COUNT22 = "count22";

    public static final String EX_ITM_KIPPING_COUNT23 = "count23";

    public static final String EX_ITM_KIPPING_COUNT24 = "count24";

    public static final String EX_ITM_KIPPING_COUNT25 = "count25";

    public static final String EX_ITM_KIPPING_COUNT26 = "count26";

    public static final String EX_ITM_KIPPING_COUNT27 = "count27";

    public static final String EX_ITM_KIPPING_COUNT28 = "count28";

    public static final String EX_ITM_KIPPING_COUNT29 = "count29";

    public static final String EX_ITM_KIPPING_COUNT30 = "count30";

    public static final String EX_ITM_KIPPING_COUNT31 = "count31";
    
    /**
     * Forced output stop for TKBO0: an on/off option, a fixed-off option and an output status
     * option, followed by the four items type1 to type4.
     */
    public static final String EX_OPT_TKBO0_FORCED_OUTPUT_STOP  = "TKBO0ForcedOutputStop";

    public static final String EX_OPT_TKBO0_FIXED_OFF_USED  = "TKBO0FixedOffUsed";

    public static final String EX_OPT_TKBO0_OUTPUT_STATUS  = "TKBO0OutputStatus";
    
    public static final String EX_ITM_OUTPUT_TYPE1  = "type1";
    
    public static final String EX_ITM_OUTPUT_TYPE2  = "type2";
    
    public static final String EX_ITM_OUTPUT_TYPE3  = "type3";
    
    public static final String EX_ITM_OUTPUT_TYPE4  = "type4";
    
    /**
     * TKBO0 has two operation functions, and each lists seven trigger-source options, INTP0,
     * INTP20, INTP21 and comparators 0 to 3, the same seven sources as the INTP and comparator
     * signal items above.
     */
    public static final String EX_OPT_TKBO0_OPERATION_FUN1  = "TKBO0OperationFun1";

    public static final String EX_OPT_TKBO0_OPERATION_FUN2  = "TKBO0OperationFun2";
    
    public static final String EX_OPT_TKBO0_FUN1_INTP0  = "TKBO0Fun1INTP0";

    public static final String EX_OPT_TKBO0_FUN1_INTP20  = "TKBO0Fun1INTP20";
    
    public static final String EX_OPT_TKBO0_FUN1_INTP21  = "TKBO0Fun1INTP21";
    
    public static final String EX_OPT_TKBO0_FUN1_COMPARATOR0  = "TKBO0Fun1Comparator0";

    public static final String EX_OPT_TKBO0_FUN1_COMPARATOR1  = "TKBO0Fun1Comparator1";

    public static final String EX_OPT_TKBO0_FUN1_COMPARATOR2  = "TKBO0Fun1Comparator2";     

    public static final String EX_OPT_TKBO0_FUN1_COMPARATOR3  = "TKBO0Fun1Comparator3";

    /**
     * Function 2 ids equal the function 1 ids with "Fun1" replaced by "Fun2".
     */
    public static final String EX_OPT_TKBO0_FUN2_INTP0  = "TKBO0Fun2INTP0";

    public static final String EX_OPT_TKBO0_FUN2_INTP20  = "TKBO0Fun2INTP20";
    
    public static final String EX_OPT_TKBO0_FUN2_INTP21  = "TKBO0Fun2INTP21";
    
    public static final String EX_OPT_TKBO0_FUN2_COMPARATOR0  = "TKBO0Fun2Comparator0";

    public static final String EX_OPT_TKBO0_FUN2_COMPARATOR1  = "TKBO0Fun2Comparator1";

    public static final String EX_OPT_TKBO0_FUN2_COMPARATOR2  = "TKBO0Fun2Comparator2";     

    public static final String EX_OPT_TKBO0_FUN2_COMPARATOR3  = "TKBO0Fun2Comparator3";

    /**
     * Same layout as the TKBO0 forced-stop block above, with "TKBO1" in every value.
     */
    public static final String EX_OPT_TKBO1_FORCED_OUTPUT_STOP  = "TKBO1ForcedOutputStop";

    public static final String EX_OPT_TKBO1_FIXED_OFF_USED  = "TKBO1FixedOffUsed";

    public static final String EX_OPT_TKBO1_OUTPUT_STATUS  = "TKBO1OutputStatus";
    
    public static final String EX_OPT_TKBO1_OPERATION_FUN1  = "TKBO1OperationFun1";

    public static final String EX_OPT_TKBO1_OPERATION_FUN2  = "TKBO1OperationFun2";
    
    public static final String EX_OPT_TKBO1_FUN1_INTP0  = "TKBO1Fun1INTP0";

    public static final String EX_OPT_TKBO1_FUN1_INTP20  = "TKBO1Fun1INTP20";
    
    public static final String EX_OPT_TKBO1_FUN1_INTP21  = "TKBO1Fun1INTP21";
    
    public static final String EX_OPT_TKBO1_FUN1_COMPARATOR0  = "TKBO1Fun1Comparator0";

    public static final String EX_OPT_TKBO1_FUN1_COMPARATOR1  = "TKBO1Fun1Comparator1";

    public static final String EX_OPT_TKBO1_FUN1_COMPARATOR2  = "TKBO1Fun1Comparator2";     

    public static final String EX_OPT_TKBO1_FUN1_COMPARATOR3  = "TKBO1Fun1Comparator3";

    /**
     * As for TKBO0, these ids are the Fun1 ids with "Fun2" in place of "Fun1".
     */
    public static final String EX_OPT_TKBO1_FUN2_INTP0  = "TKBO1Fun2INTP0";

    public static final String EX_OPT_TKBO1_FUN2_INTP20  = "TKBO1Fun2INTP20";
    
    public static final String EX_OPT_TKBO1_FUN2_INTP21  = "TKBO1Fun2INTP21";
    
    public static final String EX_OPT_TKBO1_FUN2_COMPARATOR0  = "TKBO1Fun2Comparator0";

    public static final String EX_OPT_TKBO1_FUN2_COMPARATOR1  = "TKBO1Fun2Comparator1";

    public static final String EX_OPT_TKBO1_FUN2_COMPARATOR2  = "TKBO1Fun2Comparator2";     

    public static final String EX_OPT_TKBO1_FUN2_COMPARATOR3  = "TKBO1Fun2Comparator3";
    
    /**
     * One operation register option per index, 0 and 1.
     */
    public static final String EX_OPT_OPERATION_REG0  = "operationReg0";
    public static final String EX_OPT_OPERATION_REG1  = "operationReg1";

    
    ///// Item Id ////////////////////////////////////////////////////////////////////
    public static final String EX_ITM_PULSE_MEAS_DISABLED = "pulseCharMeasDisabled";
    /**
     * The values differ in case: the disabled item starts with lowercase "pulse", while the two
     * output items start with "Pulse".
     */
    public static final String EX_ITM_PULSE_MEAS_TKBO0 = "PulseCharMeasTkb0";
    public static final String EX_ITM_PULSE_MEAS_TKBO1 = "PulseCharMeasTkb1";
     
    /**
     * One function register option per index; the four items function1 to function4 follow,
     * numbered from 1.
     */
    public static final String EX_OPT_FUNCTION_REG0  = "functionReg0";
    public static final String EX_OPT_FUNCTION_REG1  = "functionReg1";

    // Values
    public static final String EX_ITM_FUNCTION1  = "function1";
    public static final String EX_ITM_FUNCTION2  = "function2";
    public static final String EX_ITM_FUNCTION3  = "function3";
    public static final String EX_ITM_FUNCTION4  = "function4";
    
    /**
     * Each output has two interrupt options, terminated and activated, and each of those has its
     * own priority option.
     */
    public static final String EX_OPT_TERMINATED_INT_TKBO0 = "terminatedIntTkb0";

    public static final String EX_OPT_ACTIVEED_INT_TKBO0 = "activatedIntTkb0";

    public static final String EX_OPT_TERMINATED_TKBO0_PRIORITY  = "terminatedTkb0Priority";
    
    public static final String EX_OPT_ACTIVEED_TKBO0_PRIORITY  = "activatedTkb0Priority";

    /**
     * Four priority items, level0 to level3, whose names pair them with the priority options
     * around them.
     */
    public static final String EX_ITM_PRIORITY_LEVEL0  = "level0";
    public static final String EX_ITM_PRIORITY_LEVEL1  = "level1";
    public static final String EX_ITM_PRIORITY_LEVEL2  = "level2";
    public static final String EX_ITM_PRIORITY_LEVEL3  = "level3";
    
    public static final String EX_OPT_TERMINATED_INT_TKBO1 = "terminatedIntTkb1";

    public static final String EX_OPT_ACTIVEED_INT_TKBO1 = "activatedIntTkb1";

    public static final String EX_OPT_TERMINATED_TKBO1_PRIORITY  = "terminatedTkb1Priority";
    
    public static final String EX_OPT_ACTIVEED_TKBO1_PRIORITY  = "activatedTkb1Priority";
    
    /**
     * A count-end interrupt option with its own priority option, separate from the per-output
     * ones.
     */
    public static final String EX_OPT_END_COUNT_INT = "endCountInt";
    
    public static final String EX_OPT_END_COUNT_PRIORITY  = "endCountIntPriority";
 
    ///// Socket Id ////////////////////////////////////////////////////////////////////
    public static final String EX_INSOCKET_CLOCK_VALUE = "timerClockValue";
    /**
     * Socket ids for an incoming timer clock value and clock source.
     */
    public static final String EX_INSOCKET_CLOCK_SOURCE = "timerClockSource";
    /**
     * Each resource id joins unit names with "_": EX_TKB0 + "_" + EX_TKB1 gives "TKB0_TKB1", and
     * appending "_TKB2" gives "TKB0_TKB1_TKB2"; no "TKB1_TKB2" combination is defined.
     */
    public static final String EX_RESOURCE_TKB0TKB1 = "TKB0_TKB1";
    public static final String EX_RESOURCE_TKB0TKB2 = "TKB0_TKB2";
    public static final String EX_RESOURCE_TKB0TKB1TKB2 = "TKB0_TKB1_TKB2";
    
    /**
     * Single unit names, the parts that make up the combined resource ids above.
     */
    public static final String EX_TKB0 = "TKB0";
    public static final String EX_TKB1 = "TKB1";
    public static final String EX_TKB2 = "TKB2";

    
    /**
     * Private, so no instance can be created with new from outside; throwing IllegalAccessError
     * also stops creation through reflection or from inside the class.
     */
    private IP2SimStartStopByTriggerConstants() {
        throw new IllegalAccessError("Utility class");
    }

}
