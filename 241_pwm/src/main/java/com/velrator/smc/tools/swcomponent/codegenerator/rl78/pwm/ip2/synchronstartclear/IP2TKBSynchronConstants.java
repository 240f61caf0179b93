/*
 * Holds the string keys that the synchronous calculators in this package use to look up options,
 * items and input sockets, so those lookups and the switch cases in getClock match the same
 * identifiers. Most are option ids, with item ids listed under the option they belong to, and
 * several groups come in matching pairs whose names and values carry an index 0 or 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

public class IP2TKBSynchronConstants {

	/**
	 * Throwing from the private constructor stops instantiation even through reflection, since
	 * only the static constants are meant to be used.
	 */
	private IP2TKBSynchronConstants() {
		throw new IllegalAccessError("Utility class");
	}

	/**
	 * The child id equals the parent id below plus the suffix ".channel".
	 */
	public static final String IP2KB3SimulChildID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3synstartclear.channel";

	public static final String IP2KB3SimulByCrID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3synstartclear";

    /**
     * Both calculators fetch these sockets from their peers. The clock value must be a Double
     * because getClock casts it, and the clock source value is compared with "fHOCO" in
     * getEffective.
     */
    public static final String INSOCKET_CLOCK_VALUE = "timerClockValue";
    public static final String INSOCKET_CLOCK_SOURCE = "timerClockSource";

	public static final String ITM_ENABLE = "enable";
	public static final String ITM_DISABLE = "disable";

    /**
     * Operation clock option with its two item ids ck0 and ck1.
     */
    public static final String OPT_OPERATION_CLOCK = "operationClock";
    public static final String ITM_CLOCK_CK0 = "ck0";
    public static final String ITM_CLOCK_CK1 = "ck1";

    /**
     * getClock switches on the selection id of this option, so the item ids below must stay
     * distinct.
     */
    public static final String OPT_CLOCK_SOURCE = "clockSource";
    /**
     * The undivided selection; getEffective accepts the source fHOCO only when this item is
     * selected.
     */
    public static final String ITM_CLOCK_SOURCE_FTRD = "clk";

    /**
     * Each item divides the clock by the number in its constant name, 2 to 32, inside getClock.
     */
    public static final String ITM_CLOCK_SOURCE_FTRD_2 = "clk2";
    public static final String ITM_CLOCK_SOURCE_FTRD_4 = "clk4";
    public static final String ITM_CLOCK_SOURCE_FTRD_8 = "clk8";
    public static final String ITM_CLOCK_SOURCE_FTRD_16 = "clk16";
    public static final String ITM_CLOCK_SOURCE_FTRD_32 = "clk32";

    /**
     * Duty1ValueCalculator reads the input item of this option on the TKB0 sibling as the master
     * period.
     */
    public static final String OPT_PWM_PERIOD = "pwmPeriod";
    public static final String ITM_INPUT = "input";

    /**
     * The unit items choose both the scale and the digits: ms gives scale 1 and 6 digits, us 1000
     * and 3 digits, ns 1000000 and 0 digits, and count keeps scale 1 with the raw count, where the
     * register is the count minus 1.
     */
    public static final String OPT_PWM_PERIOD_UNIT0 = "pwmPeriodUnit";
    public static final String ITM_MS = "ms";
    public static final String ITM_US = "us";
    public static final String ITM_NS = "ns";
    public static final String ITM_COUNT = "count";

    /**
     * Duty and delay options; OPT_DELAY has no index in its name or value.
     */
    public static final String OPT_DUTY0 = "pwmDuty0";
    public static final String OPT_DELAY0 = "pwmDelay0";
    public static final String OPT_DUTY1 = "pwmDuty1";
    public static final String OPT_DELAY = "pwmDelay";

    /**
     * Output, default level and active level options come in two sets whose values start with
     * TKBO0 and TKBO1.
     */
    public static final String OPT_OUTPUT0 = "outputTKBO0";
    public static final String OPT_DEFAULTLEVEL0 = "TKBO0defaultLevel";
    public static final String OPT_ACTIVELEVEL0 = "TKBO0activeLevel";

    public static final String OPT_OUTPUT1 = "outputTKBO1";
    public static final String OPT_DEFAULTLEVEL1 = "TKBO1defaultLevel";
    public static final String OPT_ACTIVELEVEL1 = "TKBO1activeLevel";
    public static final String OPT_ADCONVERSION = "adconversion";

    /**
     * Smoothing options, each with a step and duty companion, one set per output index.
     */
    public static final String OPT_SMOOTH0 = "TKBO0smooth";
    public static final String OPT_SMOOTHSTEP0 = "TKBO0smoothstep";
    public static final String OPT_SMOOTHDUTY0 = "TKBO0smoothduty";
    public static final String OPT_SMOOTH1 = "TKBO1smooth";
    public static final String OPT_SMOOTHSTEP1 = "TKBO1smoothstep";
    public static final String OPT_SMOOTHDUTY1 = "TKBO1smoothduty";

    /**
     * Dithering options, each paired with a count option, one set per output index.
     */
    public static final String OPT_DITHER0 = "TKBO0dithering";
    public static final String OPT_DITHERCOUNT0 = "TKBO0ditheringCount";
    public static final String OPT_DITHER1 = "TKBO1dithering";
    public static final String OPT_DITHERCOUNT1 = "TKBO1ditheringCount";

    /**
     * Gate options, one per output index.
     */
    public static final String OPT_GATE0 = "TKBO0gate";
    public static final String OPT_GATE1 = "TKBO1gate";

    public static final String OPT_SKIPINGINTERLOCK = "interlockTrdTkb";
    public static final String OPT_FIRSTCYCLE = "firstCycleOutput";

    public static final String OPT_ADSKIPPING = "ADSignalSkipping";

    public static final String OPT_COUNTENDINTP = "countEndIntp";
    public static final String OPT_SKIPPINGCOUNT = "skippingCountSelect";

    /**
     * Each output index has 19 options here: forced output stop, fixed off, output status, two
     * function options, and for each function the INTP0, INTP20, INTP21 and Comparator0 to
     * Comparator3 entries.
     */
    public static final String OPT_FORCEDOUTPUT0 = "TKBO0ForcedOutputStop";
    public static final String OPT_FIXEDOFF0 = "TKBO0FixedOffUsed";
    public static final String OPT_OUTPUTSTATUS0 = "TKBO0OutputStatus";
    public static final String OPT_TKB0FUNC1 = "TKBO0OperationFun1";
    public static final String OPT_TKB0FUNC2 = "TKBO0OperationFun2";
    public static final String OPT_TKB0FUNC1INTP0 = "TKBO0Fun1INTP0";
    public static final String OPT_TKB0FUNC1INTP20 = "TKBO0Fun1INTP20";
    public static final String OPT_TKB0FUNC1INTP21 = "TKBO0Fun1INTP21";
    public static final String OPT_TKB0FUNC1COMP0 = "TKBO0Fun1Comparator0";
    public static final String OPT_TKB0FUNC1COMP1 = "TKBO0Fun1Comparator1";
    public static final String OPT_TKB0FUNC1COMP2 = "TKBO0Fun1Comparator2";
    public static final String OPT_TKB0FUNC1COMP3 = "TKBO0Fun1Comparator3";
    public static final String OPT_TKB0FUNC2INTP0 = "TKBO0Fun2INTP0";
    public static final String OPT_TKB0FUNC2INTP20 = "TKBO0Fun2INTP20";
    public static final String OPT_TKB0FUNC2INTP21 = "TKBO0Fun2INTP21";
    public static final String OPT_TKB0FUNC2COMP0 = "TKBO0Fun2Comparator0";
    public static final String OPT_TKB0FUNC2COMP1 = "TKBO0Fun2Comparator1";
    public static final String OPT_TKB0FUNC2COMP2 = "TKBO0Fun2Comparator2";
    public static final String OPT_TKB0FUNC2COMP3 = "TKBO0Fun2Comparator3";

    public static final String OPT_FORCEDOUTPUT1 = "TKBO1ForcedOutputStop";
    public static final String OPT_FIXEDOFF1 = "TKBO1FixedOffUsed";
    public static final String OPT_OUTPUTSTATUS1 = "TKBO1OutputStatus";
    public static final String OPT_TKB1FUNC1 = "TKBO1OperationFun1";
    public static final String OPT_TKB1FUNC2 = "TKBO1OperationFun2";
    public static final String OPT_TKB1FUNC1INTP0 = "TKBO1Fun1INTP0";
    public static final String OPT_TKB1FUNC1INTP20 = "TKBO1Fun1INTP20";
    public static final String OPT_TKB1FUNC1INTP21 = "TKBO1Fun1INTP21";
    public static final String OPT_TKB1FUNC1COMP0 = "TKBO1Fun1Comparator0";
    public static final String OPT_TKB1FUNC1COMP1 = "TKBO1Fun1Comparator1";
    public static final String OPT_TKB1FUNC1COMP2 = "TKBO1Fun1Comparator2";
    public static final String OPT_TKB1FUNC1COMP3 = "TKBO1Fun1Comparator3";
    public static final String OPT_TKB1FUNC2INTP0 = "TKBO1Fun2INTP0";
    public static final String OPT_TKB1FUNC2INTP20 = "TKBO1Fun2INTP20";
    public static final String OPT_TKB1FUNC2INTP21 = "TKBO1Fun2INTP21";
    public static final String OPT_TKB1FUNC2COMP0 = "TKBO1Fun2Comparator0";
    public static final String OPT_TKB1FUNC2COMP1 = "TKBO1Fun2Comparator1";
    public static final String OPT_TKB1FUNC2COMP2 = "TKBO1Fun2Comparator2";
    public static final String OPT_TKB1FUNC2COMP3 = "TKBO1Fun2Comparator3";


    /**
     * Four item ids named type1 to type4.
     */
    public static final String ITEM_TYPE1 = "type1";
    public static final String ITEM_TYPE2 = "type2";
    public static final String ITEM_TYPE3 = "type3";
    public static final String ITEM_TYPE4 = "type4";


    /**
     * Operation and function register options, one pair per index.
     */
    public static final String OPT_OPERATIONREG0 = "operationReg0";
    public static final String OPT_FUNCTIONREG0 = "functionReg0";
    public static final String OPT_OPERATIONREG1 = "operationReg1";
    public static final String OPT_FUNCTIONREG1 = "functionReg1";

    /**
     * Interrupt options each paired with a priority option: terminated and activated for each
     * index, plus one end-count interrupt.
     */
    public static final String OPT_INTPTERMINATE0 = "terminatedIntTkb0";
    public static final String OPT_INTPTERMINATEPRIORITY0 = "terminatedTkb0Priority";

    public static final String OPT_INTPACTIVE0 = "activatedIntTkb0";
    public static final String OPT_INTPACTIVEPRIORITY0 = "activatedTkb0Priority";

    public static final String OPT_INTPTERMINATE1 = "terminatedIntTkb1";
    public static final String OPT_INTPTERMINATEPRIORITY1 = "terminatedTkb1Priority";

    public static final String OPT_INTPACTIVE1 = "activatedIntTkb1";
    public static final String OPT_INTPACTIVEPRIORITY1 = "activatedTkb1Priority";

    public static final String OPT_INTPENDCOUNT = "endCountInt";
    public static final String OPT_INTPENDCOUNTPRIORITY1 = "endCountIntPriority";




}
