/*
 * Holds the string ids by which the PFC PWM calculators find options, items and input sockets in
 * an option source, together with the property page id. Lookups such as getOption, getItem,
 * isActive and the clock-source switch compare against these strings, so changing a value changes
 * what a lookup matches. Several constants here share a string, such as "count1", so such an id
 * means something only together with the option it is checked through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

/**
 * PWM PFC Constants
 * 
 */
public class IP2PFCConstants {
	
	// Prevents instantiation.
	private IP2PFCConstants() {
		// Throwing here blocks creation even through reflection, which the private access alone
		// does not stop.
		throw new IllegalAccessError("Utility class");
	}
	
	/** Property page ID **/
	public static final String PFC_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.tkb3.pfc";
	
	/** option：operationClock **/
	public static final String EX_OPT_OPERATION_CLOCK = "operationClock";
	/** item：ck20 **/
	public static final String EX_ITM_CLOCK_CK0 = "ck20";
	/** item：ck21 **/
	public static final String EX_ITM_CLOCK_CK1 = "ck21";
	
	/** option：clockSource **/
	public static final String EX_OPT_CLOCK_SOURCE = "clockSource";
	/** item：clk **/
	public static final String EX_ITM_CLOCK_SOURCE_1 = "clk";
	/** item：clk2 **/
	public static final String EX_ITM_CLOCK_SOURCE_2 = "clk2";
	/** item：clk4 **/
	public static final String EX_ITM_CLOCK_SOURCE_4 = "clk4";
	/** item：clk8 **/
	public static final String EX_ITM_CLOCK_SOURCE_8 = "clk8";
	/** item：clk16 **/
	public static final String EX_ITM_CLOCK_SOURCE_16 = "clk16";
	/** item：clk32 **/
	public static final String EX_ITM_CLOCK_SOURCE_32 = "clk32";

	/** option：pwmPeriod **/
	public static final String EX_OPT_PWM_PERIOD = "pwmPeriod";
	
	/**
	 * The id of the text item inside an option; Duty1ValueCalculator reads the typed period and
	 * width through getItem with this id on pwmPeriod and pwmDuty1.
	 */
	public static final String EX_ITEM_INPUT_TEXT = "input";
	
	/**
	 * Unit option for the period, separate from TKBO1Unit, so the period and the width can use
	 * different units; both are tested against ms, us, ns and count.
	 */
	public static final String EX_OPT_PERIOD_UNIT = "pwmPeriodUnit";
	
	/**
	 * Selects a time factor of 1 in getUnit and six fraction digits for bounds and shown values.
	 */
	public static final String EX_ITM_MS = "ms";
	
	/**
	 * Selects a factor of 1000 and three fraction digits.
	 */
	public static final String EX_ITM_US = "us";
	
	/**
	 * Selects a factor of 1000000; bounds then keep no fraction digits while shown values keep
	 * three.
	 */
	public static final String EX_ITM_NS = "ns";
	
	/**
	 * Marks values as raw tick counts, which are parsed as integers and skip time conversion;
	 * getUnit returns 1 for this selection. Its string differs from the "count0" to "count31" ids
	 * below.
	 */
	public static final String EX_ITM_COUNT = "count";
	
	public static final String EX_OPT_TKBO0_WIDTH = "pwmDuty0";
	
	/**
	 * Option whose input item holds the TKBO1 width; Duty1ValueCalculator validates and converts
	 * it, and Duty1ValueTagValueCalculator prints it in hex.
	 */
	public static final String EX_OPT_TKBO1_WIDTH = "pwmDuty1";
	
	public static final String EX_OPT_TKBO0_UNIT = "TKBO0Unit";
	
	/**
	 * Unit option for the width; its selection picks the time factor, the fraction digits, and
	 * whether the count path is taken.
	 */
	public static final String EX_OPT_TKBO1_UNIT = "TKBO1Unit";
	
	public static final String EX_OPT_TKBTGCR = "TKBTGCR";
	
	public static final String EX_ITEM_TKBTGCRTEXT = "TKBTGCRText";
	
	
	/** option：maximunFrequency **/
	public static final String EX_OPT_MAXIMUN_FREQUENCY = "maximunFrequency";

	/** option：maximunFrequencyValue **/
	public static final String EX_OPT_MAXIMUN_FREQUENCY_VALUE = "maximunFrequencyValue";
	
	/** item：maximunFrequencyText **/
	public static final String EX_ITEM_MAXIMUN_FREQUENCY_TEXT = "maximunFrequencyText";

	/** item：enable **/
	public static final String EX_ITM_ENABLE = "enable";
	
	/** item：disable **/
	public static final String EX_ITM_DISABLE = "disable";
	
	/** option：acceptableRange **/
	public static final String EX_OPT_ACCEPTABLE_RANGE = "acceptableRange";
	
	/** item：rangeT64 **/
	public static final String EX_ITM_ACCEPTABLE_RANGE_T64 = "rangeT64";
	
	/** item：rangeT32 **/
	public static final String EX_ITM_ACCEPTABLE_RANGE_T32 = "rangeT32";
	
	/** item：rangeT16 **/
	public static final String EX_ITM_ACCEPTABLE_RANGE_T16 = "rangeT16";
	
	/** item：rangeT8 **/
	public static final String EX_ITM_ACCEPTABLE_RANGE_T8 = "rangeT8";
	
	/** option：activeTKBOn0Used **/
	public static final String EX_OPT_ACTIVE_TKBO0_USED = "activeTKBOn0Used";
	
	/** option：activeTKBOn1Used **/
	public static final String EX_OPT_ACTIVE_TKBO1_USED = "activeTKBOn1Used";
	
	/** option：outputTKBO0 **/
	public static final String EX_OPT_OUTPUT_TKBO0 = "outputTKBO0";
	
	/** option：TKBO0defaultLevel **/
	public static final String EX_OPT_TKBO0_DEFAULT_LEVEL = "TKBO0defaultLevel";
	
	/** option：TKBO0activeLevel **/
	public static final String EX_OPT_TKBO0_ACTIVE_LEVEL = "TKBO0activeLevel";
	
	/** item：low **/
	public static final String EX_ITM_LOW = "low";
	
	/** item：high **/
	public static final String EX_ITM_HIGH = "high";
	
	/** option：outputTKBO1 **/
	public static final String EX_OPT_OUTPUT_TKBO1 = "outputTKBO1";
	
	/** option：TKBO1defaultLevel **/
	public static final String EX_OPT_TKBO1_DEFAULT_LEVEL = "TKBO1defaultLevel";
	
	/** option：TKBO1activeLevel **/
	public static final String EX_OPT_TKBO1_ACTIVE_LEVEL = "TKBO1activeLevel";
	
	/** option：TKBO0dithering **/
	public static final String EX_OPT_TKBO0_DITHERING = "TKBO0dithering";
	
	/** option：TKBO0ditheringCount **/
	public static final String EX_OPT_TKBO0_DITHERING_COUNT = "TKBO0ditheringCount";
	
	/** option：TKBO1dithering **/
	public static final String EX_OPT_TKBO1_DITHERING = "TKBO1dithering";
	
	/** option：TKBO1ditheringCount **/
	public static final String EX_OPT_TKBO1_DITHERING_COUNT = "TKBO1ditheringCount";
	
	/**
	 * Sixteen ids from "count0" to "count15"; the strings from "count1" up equal those of the
	 * EX_ITM_KIPPING_COUNT constants, so the id alone does not tell the two groups apart.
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
	
	/** option：interlockTrdTkb **/
	public static final String EX_OPT_INTERLOCK_TRD_TKB = "interlockTrdTkb";
	
	/** option：firstCycleOutput **/
	public static final String EX_OPT_FIRST_CYCLE_OUTPUT = "firstCycleOutput";
	
	/** option：ADSignalSkipping **/
	public static final String EX_OPT_AD_SIGNAL_SKIPPING = "ADSignalSkipping";
	
	/** option：countEndIntp **/
	public static final String EX_OPT_COUNT_END_INTP = "countEndIntp";
	
	/** option：skippingCountSelect **/
	public static final String EX_OPT_SKIPPING_COUNT_SELECT = "skippingCountSelect";
	
	/**
	 * Thirty-one ids from "count1" to "count31"; this group has no "count0", so it starts one
	 * higher than the dithering ids.
	 */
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
	
	/** option：TKBO0ForcedOutputStop **/
	public static final String EX_OPT_TKBO0_FORCED_OUTPUT_STOP = "TKBO0ForcedOutputStop";
	
	/** option：TKBO0FixedOffUsed **/
	public static final String EX_OPT_TKBO0_FIXED_OFF_USED = "TKBO0FixedOffUsed";
	
	/** option：TKBO0OutputStatus **/
	public static final String EX_OPT_TKBO0_OUTPUT_STATUS = "TKBO0OutputStatus";
	
	/** item：output status types **/
	public static final String EX_ITM_OUTPUT_TYPE1 = "type1";
	/**
	 * Together with EX_ITM_OUTPUT_TYPE1, these give four ids, "type1" to "type4".
	 */
	public static final String EX_ITM_OUTPUT_TYPE2 = "type2";
	public static final String EX_ITM_OUTPUT_TYPE3 = "type3";
	public static final String EX_ITM_OUTPUT_TYPE4 = "type4";
	
	/** option：TKBO0OperationFun1 **/
	public static final String EX_OPT_TKBO0_OPERATION_FUN1 = "TKBO0OperationFun1";
	
	/** option：TKBO0OperationFun2 **/
	public static final String EX_OPT_TKBO0_OPERATION_FUN2 = "TKBO0OperationFun2";
	
	/** option：TKBO0Fun1INTP0 **/
	public static final String EX_OPT_TKBO0_FUN1_INTP0 = "TKBO0Fun1INTP0";
	
	/** option：TKBO0Fun1INTP20 **/
	public static final String EX_OPT_TKBO0_FUN1_INTP20 = "TKBO0Fun1INTP20";
	
	/** option：TKBO0Fun1INTP21 **/
	public static final String EX_OPT_TKBO0_FUN1_INTP21 = "TKBO0Fun1INTP21";
	
	/** option：TKBO0Fun1Comparator0 **/
	public static final String EX_OPT_TKBO0_FUN1_COMPARATOR0 = "TKBO0Fun1Comparator0";
	
	/** option：TKBO0Fun1Comparator1 **/
	public static final String EX_OPT_TKBO0_FUN1_COMPARATOR1 = "TKBO0Fun1Comparator1";
	
	/** option：TKBO0Fun1Comparator2 **/
	public static final String EX_OPT_TKBO0_FUN1_COMPARATOR2 = "TKBO0Fun1Comparator2";
	
	/** option：TKBO0Fun1Comparator3 **/
	public static final String EX_OPT_TKBO0_FUN1_COMPARATOR3 = "TKBO0Fun1Comparator3";
	
	/** option：TKBO0Fun2INTP0 **/
	public static final String EX_OPT_TKBO0_FUN2_INTP0 = "TKBO0Fun2INTP0";
	
	/** option：TKBO0Fun2INTP20 **/
	public static final String EX_OPT_TKBO0_FUN2_INTP20 = "TKBO0Fun2INTP20";
	
	/** option：TKBO0Fun2INTP21 **/
	public static final String EX_OPT_TKBO0_FUN2_INTP21 = "TKBO0Fun2INTP21";
	
	/** option：TKBO0Fun2Comparator0 **/
	public static final String EX_OPT_TKBO0_FUN2_COMPARATOR0 = "TKBO0Fun2Comparator0";
	
	/** option：TKBO0Fun2Comparator1 **/
	public static final String EX_OPT_TKBO0_FUN2_COMPARATOR1 = "TKBO0Fun2Comparator1";
	
	/** option：TKBO0Fun2Comparator2 **/
	public static final String EX_OPT_TKBO0_FUN2_COMPARATOR2 = "TKBO0Fun2Comparator2";
	
	/** option：TKBO0Fun2Comparator3 **/
	public static final String EX_OPT_TKBO0_FUN2_COMPARATOR3 = "TKBO0Fun2Comparator3";
	
	/** option：TKBO1ForcedOutputStop **/
	public static final String EX_OPT_TKBO1_FORCED_OUTPUT_STOP = "TKBO1ForcedOutputStop";
	
	/** option：TKBO1FixedOffUsed **/
	public static final String EX_OPT_TKBO1_FIXED_OFF_USED = "TKBO1FixedOffUsed";
	
	/** option：TKBO1OutputStatus **/
	public static final String EX_OPT_TKBO1_OUTPUT_STATUS = "TKBO1OutputStatus";
	
	/** option：TKBO1OperationFun1 **/
	public static final String EX_OPT_TKBO1_OPERATION_FUN1 = "TKBO1OperationFun1";
	
	/** option：TKBO1OperationFun2 **/
	public static final String EX_OPT_TKBO1_OPERATION_FUN2 = "TKBO1OperationFun2";
	
	/** option：TKBO1Fun1INTP0 **/
	public static final String EX_OPT_TKBO1_FUN1_INTP0 = "TKBO1Fun1INTP0";
	
	/** option：TKBO1Fun1INTP20 **/
	public static final String EX_OPT_TKBO1_FUN1_INTP20 = "TKBO1Fun1INTP20";
	
	/** option：TKBO1Fun1INTP21 **/
	public static final String EX_OPT_TKBO1_FUN1_INTP21 = "TKBO1Fun1INTP21";
	
	/** option：TKBO1Fun1Comparator0 **/
	public static final String EX_OPT_TKBO1_FUN1_COMPARATOR0 = "TKBO1Fun1Comparator0";
	
	/** option：TKBO1Fun1Comparator1 **/
	public static final String EX_OPT_TKBO1_FUN1_COMPARATOR1 = "TKBO1Fun1Comparator1";
	
	/** option：TKBO1Fun1Comparator2 **/
	public static final String EX_OPT_TKBO1_FUN1_COMPARATOR2 = "TKBO1Fun1Comparator2";
	
	/** option：TKBO1Fun1Comparator3 **/
	public static final String EX_OPT_TKBO1_FUN1_COMPARATOR3 = "TKBO1Fun1Comparator3";
	
	/** option：TKBO1Fun2INTP0 **/
	public static final String EX_OPT_TKBO1_FUN2_INTP0 = "TKBO1Fun2INTP0";
	
	/** option：TKBO1Fun2INTP20 **/
	public static final String EX_OPT_TKBO1_FUN2_INTP20 = "TKBO1Fun2INTP20";
	
	/** option：TKBO1Fun2INTP21 **/
	public static final String EX_OPT_TKBO1_FUN2_INTP21 = "TKBO1Fun2INTP21";
	
	/** option：TKBO1Fun2Comparator0 **/
	public static final String EX_OPT_TKBO1_FUN2_COMPARATOR0 = "TKBO1Fun2Comparator0";
	
	/** option：TKBO1Fun2Comparator1 **/
	public static final String EX_OPT_TKBO1_FUN2_COMPARATOR1 = "TKBO1Fun2Comparator1";
	
	/** option：TKBO1Fun2Comparator2 **/
	public static final String EX_OPT_TKBO1_FUN2_COMPARATOR2 = "TKBO1Fun2Comparator2";
	
	/** option：TKBO1Fun2Comparator3 **/
	public static final String EX_OPT_TKBO1_FUN2_COMPARATOR3 = "TKBO1Fun2Comparator3";
	
	/** option：operationReg0 **/
	public static final String EX_OPT_OPERATION_REG0 = "operationReg0";
	
	/** option：operationReg1 **/
	public static final String EX_OPT_OPERATION_REG1 = "operationReg1";
	
	/** item：None **/
	public static final String EX_ITM_PULSE_MEAS_DISABLED = "pulseCharMeasDisabled";
	
	/** item：PulseCharMeasTkb0 **/
	public static final String EX_ITM_PULSE_MEAS_TKBO0 = "PulseCharMeasTkb0";
	
	/** item：PulseCharMeasTkb1 **/
	public static final String EX_ITM_PULSE_MEAS_TKBO1 = "PulseCharMeasTkb1";

	/** option：functionReg0 **/
	public static final String EX_OPT_FUNCTION_REG0 = "functionReg0";
	
	/** option：functionReg1 **/
	public static final String EX_OPT_FUNCTION_REG1 = "functionReg1";
	
	/** item：function1 **/
	public static final String EX_ITM_FUNCTION1 = "function1";
	
	/** item：function2 **/
	public static final String EX_ITM_FUNCTION2 = "function2";
	
	/** item：function3 **/
	public static final String EX_ITM_FUNCTION3 = "function3";
	
	/** item：function4 **/
	public static final String EX_ITM_FUNCTION4 = "function4";

	/** option：terminatedIntTkb0 **/
	public static final String EX_OPT_TERMINATED_INT_TKBO0 = "terminatedIntTkb0";

	/** option：activatedIntTkb0 **/
	public static final String EX_OPT_ACTIVEED_INT_TKBO0 = "activatedIntTkb0";
	
	/** option：terminatedTkb0Priority **/
	public static final String EX_OPT_TERMINATED_TKBO0_PRIORITY = "terminatedTkb0Priority";
	
	/** option：activatedTkb0Priority **/
	public static final String EX_OPT_ACTIVEED_TKBO0_PRIORITY = "activatedTkb0Priority";
	
	/** item：PRIORITY_LEVEL0 **/
	public static final String EX_ITM_PRIORITY_LEVEL0 = "level0";
	
	/** item：PRIORITY_LEVEL1 **/
	public static final String EX_ITM_PRIORITY_LEVEL1 = "level1";
	
	/** item：PRIORITY_LEVEL2 **/
	public static final String EX_ITM_PRIORITY_LEVEL2 = "level2";
	
	/** item：PRIORITY_LEVEL3 **/
	public static final String EX_ITM_PRIORITY_LEVEL3 = "level3";
	
	/** option：terminatedIntTkb1 **/
	public static final String EX_OPT_TERMINATED_INT_TKBO1 = "terminatedIntTkb1";

	/** option：activatedIntTkb1 **/
	public static final String EX_OPT_ACTIVEED_INT_TKBO1 = "activatedIntTkb1";
	
	/** option：terminatedTkb1Priority **/
	public static final String EX_OPT_TERMINATED_TKBO1_PRIORITY = "terminatedTkb1Priority";
	
	/** option：activatedTkb1Priority **/
	public static final String EX_OPT_ACTIVEED_TKBO1_PRIORITY = "activatedTkb1Priority";
	
	/** option：endCountInt **/
	public static final String EX_OPT_END_COUNT_INT = "endCountInt";
	
	/** option：endCountIntPriority **/
	public static final String EX_OPT_END_COUNT_PRIORITY = "endCountIntPriority";

	/** inSocket：timerClockValue **/
	public static final String EX_INSOCKET_CLOCK_VALUE = "timerClockValue";
	
	/** inSocket：timerClockSource **/
	public static final String EX_INSOCKET_CLOCK_SOURCE = "timerClockSource";
	
	/** option prefix：TKB0 **/
	public static final String EX_TKB0 = "TKB0";
}
