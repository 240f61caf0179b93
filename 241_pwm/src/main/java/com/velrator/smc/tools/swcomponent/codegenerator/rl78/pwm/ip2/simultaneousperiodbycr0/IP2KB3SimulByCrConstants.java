/*
 * Holds the string keys that the classes in this package use to look up options, items and input
 * sockets, plus two component identifiers. PeriodValueCalculator reads the clock-source option,
 * the period-unit option and the two clock sockets through these keys. The tag calculators read
 * the period input item and the skipping-count selection through them. Each value is a
 * compile-time constant, so Java inlines it into the classes that use it, and changing one means
 * recompiling all of them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

/**
 * Constant holder only; it has no instance state.
 */
public class IP2KB3SimulByCrConstants {

	/**
	 * Throwing here, instead of only hiding the constructor, makes even a reflective call fail
	 * rather than create an empty instance.
	 */
	private IP2KB3SimulByCrConstants() {
		throw new IllegalAccessError("Utility class");
	}

	/**
	 * The child identifier is the parent identifier on the next line with ".channel" appended, so
	 * the two must change together.
	 */
	public static final String IP2KB3SimulChildID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3simstartstopbyreg.channel";
	public static final String IP2KB3SimulByCrID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3simstartstopbyreg";
	/**
	 * PeriodValueCalculator.getClock divides the clock-value socket by 1000, and getEffective
	 * compares the clock-source socket against the text fHOCO.
	 */
	public static final String INSOCKET_CLOCK_VALUE = "timerClockValue";
	public static final String INSOCKET_CLOCK_SOURCE = "timerClockSource";
	public static final String ITM_ENABLE = "enable";
	public static final String ITM_DISABLE = "disable";
	/**
	 * Operation-clock option key followed by the two item ids it can select.
	 */
	public static final String OPT_OPERATION_CLOCK = "operationClock";
	public static final String ITM_CLOCK_CK0 = "ck0";
	public static final String ITM_CLOCK_CK1 = "ck1";
	/**
	 * getClock uses the selected item id of this option to pick a divider. clk leaves the clock
	 * undivided, and clk2 through clk32 divide it by 2, 4, 8, 16 or 32. For example, a socket
	 * value of 32000 becomes 32 after the division by 1000, then 1 with clk32.
	 */
	public static final String OPT_CLOCK_SOURCE = "clockSource";
	public static final String ITM_CLOCK_SOURCE_FTRD = "clk";
	public static final String ITM_CLOCK_SOURCE_FTRD_2 = "clk2";
	public static final String ITM_CLOCK_SOURCE_FTRD_4 = "clk4";
	public static final String ITM_CLOCK_SOURCE_FTRD_8 = "clk8";
	public static final String ITM_CLOCK_SOURCE_FTRD_16 = "clk16";
	public static final String ITM_CLOCK_SOURCE_FTRD_32 = "clk32";
	/**
	 * The input item of this option holds the user's period, and PeriodValueTagValue formats that
	 * item's value as hex.
	 */
	public static final String OPT_PWM_PERIOD = "pwmPeriod";
	public static final String ITM_INPUT = "input";
	/**
	 * getUnit scales by 1, 1000 or 1000000 for ms, us and ns. With count, the calculator takes the
	 * input as raw timer counts. SkippingCountTagValue also strips the count id out of
	 * skipping-count item ids.
	 */
	public static final String OPT_PWM_PERIOD_UNIT0 = "pwmPeriodUnit";
	public static final String ITM_MS = "ms";
	public static final String ITM_US = "us";
	public static final String ITM_NS = "ns";
	public static final String ITM_COUNT = "count";
	/**
	 * The duty, delay, output and level keys come in 0 and 1 forms, and only that digit in the key
	 * text tells the two outputs apart.
	 */
	public static final String OPT_DUTY0 = "pwmDuty0";
	public static final String OPT_DUTY1 = "pwmDuty1";
	public static final String OPT_DELAY = "pwmDelay";
	public static final String OPT_OUTPUT0 = "outputTKBO0";
	public static final String OPT_DEFAULTLEVEL0 = "TKBO0defaultLevel";
	public static final String OPT_ACTIVELEVEL0 = "TKBO0activeLevel";
	public static final String OPT_OUTPUT1 = "outputTKBO1";
	public static final String OPT_DEFAULTLEVEL1 = "TKBO1defaultLevel";
	public static final String OPT_ACTIVELEVEL1 = "TKBO1activeLevel";
	public static final String OPT_ADCONVERSION = "adconversion";
	/**
	 * Smoothing and dithering keys, one full set per output, with matching names apart from the
	 * output digit.
	 */
	public static final String OPT_SMOOTH0 = "TKBO0smooth";
	public static final String OPT_SMOOTHSTEP0 = "TKBO0smoothstep";
	public static final String OPT_SMOOTHDUTY0 = "TKBO0smoothduty";
	public static final String OPT_SMOOTH1 = "TKBO1smooth";
	public static final String OPT_SMOOTHSTEP1 = "TKBO1smoothstep";
	public static final String OPT_SMOOTHDUTY1 = "TKBO1smoothduty";
	public static final String OPT_DITHER0 = "TKBO0dithering";
	public static final String OPT_DITHERCOUNT0 = "TKBO0ditheringCount";
	public static final String OPT_DITHER1 = "TKBO1dithering";
	public static final String OPT_DITHERCOUNT1 = "TKBO1ditheringCount";
	/**
	 * Gate keys per output, then keys shared by both outputs for interlock, first-cycle output,
	 * A/D skipping and the count-end interrupt.
	 */
	public static final String OPT_GATE0 = "TKBO0gate";
	public static final String OPT_GATE1 = "TKBO1gate";
	public static final String OPT_SKIPINGINTERLOCK = "interlockTrdTkb";
	public static final String OPT_FIRSTCYCLE = "firstCycleOutput";
	public static final String OPT_ADSKIPPING = "ADSignalSkipping";
	public static final String OPT_COUNTENDINTP = "countEndIntp";
	/**
	 * Each item id of this option is the count id followed by a decimal number, which
	 * SkippingCountTagValue parses.
	 */
	public static final String OPT_SKIPPINGCOUNT = "skippingCountSelect";
	/**
	 * Output 0 has a forced-output-stop key, a fixed-off key, a status key and two operation
	 * functions. Each function has its own three interrupt keys and four comparator keys.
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
	/**
	 * Same set of keys as output 0 above, with the digit changed to 1.
	 */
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
	 * Generic item ids type1 to type4, which options can share.
	 */
	public static final String ITEM_TYPE1 = "type1";
	public static final String ITEM_TYPE2 = "type2";
	public static final String ITEM_TYPE3 = "type3";
	public static final String ITEM_TYPE4 = "type4";
	/**
	 * Operation and function register keys, one pair per output.
	 */
	public static final String OPT_OPERATIONREG0 = "operationReg0";
	public static final String OPT_FUNCTIONREG0 = "functionReg0";
	public static final String OPT_OPERATIONREG1 = "operationReg1";
	public static final String OPT_FUNCTIONREG1 = "functionReg1";
	/**
	 * Each interrupt has an enable key and a priority key. The terminated and activated interrupts
	 * have one pair per output, and the count-end interrupt has a single pair.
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
