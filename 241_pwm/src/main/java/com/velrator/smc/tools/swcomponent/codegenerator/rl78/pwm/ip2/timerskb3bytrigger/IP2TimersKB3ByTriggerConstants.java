/*
 * Holds the string keys that the code in this package uses to look up options and to compare their
 * selected items, as IntpTriggerInfoCalculater does with getOption and getSelection().getId().
 * EX_OPT_ keys name options, and EX_ITM_ and EX_ITEM_ values name items or text entries within
 * them. Matching is by exact, case-sensitive string, so a changed value has to keep matching the
 * ids the options carry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

/**
 * Every field is a constant variable initialised from a literal, so the compiler copies the values
 * into each class that uses them; after changing a value, recompile those classes as well as this
 * one.
 */
public class IP2TimersKB3ByTriggerConstants {

	/**
	 * This is the only field whose value is a full dotted identifier; every other key is a short
	 * word.
	 */
	public static final String IP2_TKB3_STANDALONE_EXTERNAL_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.tkb3.standalone.external";
	public static final String EX_OPT_OPERATION_CLOCK = "operationClock";
	/**
	 * The values differ from the names: CK0 holds "ck20" and CK1 holds "ck21", so compare against
	 * these constants rather than strings built from the names.
	 */
	public static final String EX_ITM_CLOCK_CK0 = "ck20";
	public static final String EX_ITM_CLOCK_CK1 = "ck21";

	public static final String EX_OPT_CLOCK_SOURCE = "clockSource";
	/**
	 * All six clock source items start with "clk", and the first has no numeric suffix, so a
	 * startsWith("clk") test matches every one of them; use equals to tell them apart.
	 */
	public static final String EX_ITM_CLOCK_SOURCE_1 = "clk";
	public static final String EX_ITM_CLOCK_SOURCE_2 = "clk2";
	public static final String EX_ITM_CLOCK_SOURCE_4 = "clk4";
	public static final String EX_ITM_CLOCK_SOURCE_8 = "clk8";
	public static final String EX_ITM_CLOCK_SOURCE_16 = "clk16";
	public static final String EX_ITM_CLOCK_SOURCE_32 = "clk32";

	/**
	 * Each register key such as "TKBCR0" has a companion key with the suffix "Text". The same
	 * pairing holds for TKBCR1 to TKBCR3, TKBTGCR, TKBSIR0 and TKBSIR1.
	 */
	public static final String EX_OPT_TKBCR0 = "TKBCR0";
	public static final String EX_ITEM_TKBCR0TEXT = "TKBCR0Text";

	public static final String EX_OPT_TKBCR1 = "TKBCR1";
	public static final String EX_ITEM_TKBCR1TEXT = "TKBCR1Text";

	public static final String EX_OPT_TKBCR2 = "TKBCR2";
	public static final String EX_ITEM_TKBCR2TEXT = "TKBCR2Text";

	public static final String EX_OPT_TKBCR3 = "TKBCR3";
	public static final String EX_ITEM_TKBCR3TEXT = "TKBCR3Text";

	public static final String EX_OPT_TKBTGCR = "TKBTGCR";
	public static final String EX_ITEM_TKBTGCRTEXT = "TKBTGCRText";

	/**
	 * The values keep the spelling "maximun", so a lookup has to use exactly that spelling.
	 */
	public static final String EX_OPT_MAXIMUN_FREQUENCY = "maximunFrequency";
	public static final String EX_OPT_MAXIMUN_FREQUENCY_VALUE = "maximunFrequencyValue";
	public static final String EX_ITEM_MAXIMUN_FREQUENCY_TEXT = "maximunFrequencyText";
	public static final String EX_OPT_BATCH_OVERWRITE = "batchOverwrite";
	/**
	 * These ids carry no option name, so the id alone does not show which option it was selected
	 * from.
	 */
	public static final String EX_ITM_ENABLE = "enable";
	public static final String EX_ITM_DISABLE = "disable";

	/**
	 * Every INTP signal item value starts with this exact 9-character string.
	 * IntpTriggerInfoCalculater drops the first 9 characters of the selection, so
	 * "intSignalINTP20" becomes "INTP20" and "intSignalNotUse" becomes "NotUse". Renaming the
	 * prefix breaks that cut, and an item id shorter than 9 characters would make substring throw.
	 */
	public static final String EX_OPT_INTP_SIGNAL = "intSignal";
	public static final String EX_ITM_INTP_SIGNAL_NOT_USED = "intSignalNotUse";
	public static final String EX_ITM_INTP_SIGNAL_INTP0 = "intSignalINTP0";
	public static final String EX_ITM_INTP_SIGNAL_INTP20 = "intSignalINTP20";
	public static final String EX_ITM_INTP_SIGNAL_INTP21 = "intSignalINTP21";
	public static final String EX_OPT_COMPARATOR_SIGNAL = "comparatorSignal";
	public static final String EX_ITM_COMPARATOR0_SIGNAL = "comparator0Signal";
	public static final String EX_ITM_COMPARATOR1_SIGNAL = "comparator1Signal";
	public static final String EX_ITM_COMPARATOR2_SIGNAL = "comparator2Signal";
	public static final String EX_ITM_COMPARATOR3_SIGNAL = "comparator3Signal";


	/**
	 * Two runs of items follow: "signalTimerRD21" with Rising and Falling pairs for TRDIOB1,
	 * TRDIOC1, TRDIOD1 and TRDIOA1, then "signalTimerRD20" with pairs for TRDIOB0 and TRDIOD0.
	 */
	public static final String EX_OPT_SIGNAL_TIMER_RD = "signalTimerRD";
	public static final String EX_ITM_SIGNAL_TIMER_RD21 = "signalTimerRD21";
	public static final String EX_ITM_SIGNAL_TRDIOB1_RISING = "signalTRDIOB1Rising";
	public static final String EX_ITM_SIGNAL_TRDIOB1_FALLING = "signalTRDIOB1Falling";
	public static final String EX_ITM_SIGNAL_TRDIOC1_RISING = "signalTRDIOC1Rising";
	public static final String EX_ITM_SIGNAL_TRDIOC1_FALLING = "signalTRDIOC1Falling";
	public static final String EX_ITM_SIGNAL_TRDIOD1_RISING = "signalTRDIOD1Rising";
	public static final String EX_ITM_SIGNAL_TRDIOD1_FALLING = "signalTRDIOD1Falling";
	public static final String EX_ITM_SIGNAL_TRDIOA1_RISING = "signalTRDIOA1Rising";
	public static final String EX_ITM_SIGNAL_TRDIOA1_FALLING = "signalTRDIOA1Falling";
	public static final String EX_ITM_SIGNAL_TIMER_RD20 = "signalTimerRD20";
	public static final String EX_ITM_SIGNAL_TRDIOB0_RISING = "signalTRDIOB0Rising";
	public static final String EX_ITM_SIGNAL_TRDIOB0_FALLING = "signalTRDIOB0Falling";
	/**
	 * The constant names read RDIOD0, but the values are "signalTRDIOD0Rising" and
	 * "signalTRDIOD0Falling", in the same form as the other TRDIO items.
	 */
	public static final String EX_ITM_SIGNAL_RDIOD0_RISING = "signalTRDIOD0Rising";
	public static final String EX_ITM_SIGNAL_RDIOD0_FALLING = "signalTRDIOD0Falling";

	/**
	 * The values read "activeTKBOn0Used" and "activeTKBOn1Used", with an "n" that the constant
	 * names lack.
	 */
	public static final String EX_OPT_ACTIVE_TKBO0_USED = "activeTKBOn0Used";
	public static final String EX_OPT_ACTIVE_TKBO1_USED = "activeTKBOn1Used";
	public static final String EX_OPT_OUTPUT_TKBO0 = "outputTKBO0";
	public static final String EX_OPT_TKBO0_DEFAULT_LEVEL = "TKBO0defaultLevel";
	public static final String EX_OPT_TKBO0_ACTIVE_LEVEL = "TKBO0activeLevel";
	/**
	 * Like enable and disable, low and high hold no output number; the same two strings sit beside
	 * both the TKBO0 and TKBO1 level keys.
	 */
	public static final String EX_ITM_LOW = "low";
	public static final String EX_ITM_HIGH = "high";
	public static final String EX_OPT_OUTPUT_TKBO1 = "outputTKBO1";
	public static final String EX_OPT_TKBO1_DEFAULT_LEVEL = "TKBO1defaultLevel";
	public static final String EX_OPT_TKBO1_ACTIVE_LEVEL = "TKBO1activeLevel";

	/**
	 * The smoothing keys for each output follow one pattern: "TKBOxsmooth", a TKBSIRx register key
	 * with its "Text" companion, then "TKBOxsmoothstep".
	 */
	public static final String EX_OPT_SMOOTH0 = "TKBO0smooth";
	public static final String EX_OPT_TKBSIR0 = "TKBSIR0";

	public static final String EX_ITEM_TKBSIR0TEXT = "TKBSIR0Text";

	public static final String EX_OPT_SMOOTH0_STEP = "TKBO0smoothstep";

	public static final String EX_OPT_SMOOTH1 = "TKBO1smooth";
	public static final String EX_OPT_TKBSIR1 = "TKBSIR1";

	public static final String EX_ITEM_TKBSIR1TEXT = "TKBSIR1Text";

	public static final String EX_OPT_SMOOTH1_STEP = "TKBO1smoothstep";
	public static final String EX_OPT_TKBO0_DITHERING = "TKBO0dithering";
	public static final String EX_OPT_TKBO0_DITHERING_COUNT = "TKBO0ditheringCount";
	public static final String EX_OPT_TKBO1_DITHERING = "TKBO1dithering";
	public static final String EX_OPT_TKBO1_DITHERING_COUNT = "TKBO1ditheringCount";

	/**
	 * There are sixteen dithering count items, count0 through count15. The values count1 to
	 * count15 equal the first fifteen skipping count items below, so an equal string does not show
	 * which list an id belongs to.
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
	public static final String EX_OPT_TKBO0_OUTPUT_GATE = "TKBO0gate";
	public static final String EX_OPT_TKBO1_OUTPUT_GATE = "TKBO1gate";

	public static final String EX_OPT_INTERLOCK_TRD_TKB = "interlockTrdTkb";
	public static final String EX_OPT_FIRST_CYCLE_OUTPUT = "firstCycleOutput";
	public static final String EX_OPT_AD_SIGNAL_SKIPPING = "ADSignalSkipping";
	public static final String EX_OPT_COUNT_END_INTP = "countEndIntp";

	/**
	 * There are thirty-one skipping count items, count1 through count31, with no count0, unlike
	 * the dithering list.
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
	public static final String EX_OPT_TKBO0_FORCED_OUTPUT_STOP = "TKBO0ForcedOutputStop";
	public static final String EX_OPT_TKBO0_FIXED_OFF_USED = "TKBO0FixedOffUsed";
	public static final String EX_OPT_TKBO0_OUTPUT_STATUS = "TKBO0OutputStatus";
	/**
	 * The output type ids type1 to type4 carry no output number either.
	 */
	public static final String EX_ITM_OUTPUT_TYPE1 = "type1";
	public static final String EX_ITM_OUTPUT_TYPE2 = "type2";
	public static final String EX_ITM_OUTPUT_TYPE3 = "type3";
	public static final String EX_ITM_OUTPUT_TYPE4 = "type4";
	public static final String EX_OPT_TKBO0_OPERATION_FUN1 = "TKBO0OperationFun1";
	public static final String EX_OPT_TKBO0_OPERATION_FUN2 = "TKBO0OperationFun2";

	/**
	 * For each of Fun1 and Fun2, TKBO0 has seven keys: INTP0, INTP20, INTP21 and Comparator0 to
	 * Comparator3, the same suffixes as the INTP signal and comparator items above.
	 */
	public static final String EX_OPT_TKBO0_FUN1_INTP0 = "TKBO0Fun1INTP0";

	public static final String EX_OPT_TKBO0_FUN1_INTP20 = "TKBO0Fun1INTP20";

	public static final String EX_OPT_TKBO0_FUN1_INTP21 = "TKBO0Fun1INTP21";

	public static final String EX_OPT_TKBO0_FUN1_COMPARATOR0 = "TKBO0Fun1Comparator0";

	public static final String EX_OPT_TKBO0_FUN1_COMPARATOR1 = "TKBO0Fun1Comparator1";

	public static final String EX_OPT_TKBO0_FUN1_COMPARATOR2 = "TKBO0Fun1Comparator2";

	public static final String EX_OPT_TKBO0_FUN1_COMPARATOR3 = "TKBO0Fun1Comparator3";

	public static final String EX_OPT_TKBO0_FUN2_INTP0 = "TKBO0Fun2INTP0";

	public static final String EX_OPT_TKBO0_FUN2_INTP20 = "TKBO0Fun2INTP20";

	public static final String EX_OPT_TKBO0_FUN2_INTP21 = "TKBO0Fun2INTP21";

	public static final String EX_OPT_TKBO0_FUN2_COMPARATOR0 = "TKBO0Fun2Comparator0";

	public static final String EX_OPT_TKBO0_FUN2_COMPARATOR1 = "TKBO0Fun2Comparator1";

	public static final String EX_OPT_TKBO0_FUN2_COMPARATOR2 = "TKBO0Fun2Comparator2";

	public static final String EX_OPT_TKBO0_FUN2_COMPARATOR3 = "TKBO0Fun2Comparator3";

	/**
	 * This TKBO1 block matches the TKBO0 block key for key, with TKBO1 in place of TKBO0,
	 * including its fourteen Fun1 and Fun2 trigger keys.
	 */
	public static final String EX_OPT_TKBO1_FORCED_OUTPUT_STOP = "TKBO1ForcedOutputStop";
	public static final String EX_OPT_TKBO1_FIXED_OFF_USED = "TKBO1FixedOffUsed";
	public static final String EX_OPT_TKBO1_OUTPUT_STATUS = "TKBO1OutputStatus";
	public static final String EX_OPT_TKBO1_OPERATION_FUN1 = "TKBO1OperationFun1";
	public static final String EX_OPT_TKBO1_OPERATION_FUN2 = "TKBO1OperationFun2";

	public static final String EX_OPT_TKBO1_FUN1_INTP0 = "TKBO1Fun1INTP0";

	public static final String EX_OPT_TKBO1_FUN1_INTP20 = "TKBO1Fun1INTP20";

	public static final String EX_OPT_TKBO1_FUN1_INTP21 = "TKBO1Fun1INTP21";

	public static final String EX_OPT_TKBO1_FUN1_COMPARATOR0 = "TKBO1Fun1Comparator0";

	public static final String EX_OPT_TKBO1_FUN1_COMPARATOR1 = "TKBO1Fun1Comparator1";

	public static final String EX_OPT_TKBO1_FUN1_COMPARATOR2 = "TKBO1Fun1Comparator2";

	public static final String EX_OPT_TKBO1_FUN1_COMPARATOR3 = "TKBO1Fun1Comparator3";

	public static final String EX_OPT_TKBO1_FUN2_INTP0 = "TKBO1Fun2INTP0";

	public static final String EX_OPT_TKBO1_FUN2_INTP20 = "TKBO1Fun2INTP20";

	public static final String EX_OPT_TKBO1_FUN2_INTP21 = "TKBO1Fun2INTP21";

	public static final String EX_OPT_TKBO1_FUN2_COMPARATOR0 = "TKBO1Fun2Comparator0";

	public static final String EX_OPT_TKBO1_FUN2_COMPARATOR1 = "TKBO1Fun2Comparator1";

	public static final String EX_OPT_TKBO1_FUN2_COMPARATOR2 = "TKBO1Fun2Comparator2";

	public static final String EX_OPT_TKBO1_FUN2_COMPARATOR3 = "TKBO1Fun2Comparator3";

	public static final String EX_OPT_OPERATION_REG0 = "operationReg0";
	public static final String EX_OPT_OPERATION_REG1 = "operationReg1";
	/**
	 * The disabled item starts with a lowercase "pulse", while the other two start with "Pulse";
	 * string equality is case-sensitive, so the exact case matters.
	 */
	public static final String EX_ITM_PULSE_MEAS_DISABLED = "pulseCharMeasDisabled";
	public static final String EX_ITM_PULSE_MEAS_TKBO0 = "PulseCharMeasTkb0";
	public static final String EX_ITM_PULSE_MEAS_TKBO1 = "PulseCharMeasTkb1";
	public static final String EX_OPT_FUNCTION_REG0 = "functionReg0";
	public static final String EX_OPT_FUNCTION_REG1 = "functionReg1";
	public static final String EX_ITM_FUNCTION1 = "function1";
	public static final String EX_ITM_FUNCTION2 = "function2";
	public static final String EX_ITM_FUNCTION3 = "function3";
	public static final String EX_ITM_FUNCTION4 = "function4";
	/**
	 * The names say ACTIVEED, but the values spell "activated", and they end in "Tkb0" and "Tkb1"
	 * rather than TKBO.
	 */
	public static final String EX_OPT_TERMINATED_INT_TKBO0 = "terminatedIntTkb0";
	public static final String EX_OPT_ACTIVEED_INT_TKBO0 = "activatedIntTkb0";
	public static final String EX_OPT_TERMINATED_TKBO0_PRIORITY = "terminatedTkb0Priority";
	public static final String EX_OPT_ACTIVEED_TKBO0_PRIORITY = "activatedTkb0Priority";
	/**
	 * There are four priority item ids, level0 to level3.
	 */
	public static final String EX_ITM_PRIORITY_LEVEL0 = "level0";
	public static final String EX_ITM_PRIORITY_LEVEL1 = "level1";
	public static final String EX_ITM_PRIORITY_LEVEL2 = "level2";
	public static final String EX_ITM_PRIORITY_LEVEL3 = "level3";
	public static final String EX_OPT_TERMINATED_INT_TKBO1 = "terminatedIntTkb1";
	public static final String EX_OPT_ACTIVEED_INT_TKBO1 = "activatedIntTkb1";
	public static final String EX_OPT_TERMINATED_TKBO1_PRIORITY = "terminatedTkb1Priority";
	public static final String EX_OPT_ACTIVEED_TKBO1_PRIORITY = "activatedTkb1Priority";
	public static final String EX_OPT_END_COUNT_INT = "endCountInt";
	public static final String EX_OPT_END_COUNT_PRIORITY = "endCountIntPriority";

	public static final String EX_INSOCKET_CLOCK_VALUE = "timerClockValue";
	public static final String EX_INSOCKET_CLOCK_SOURCE = "timerClockSource";
	public static final String EX_TKB0 = "TKB0";

	/**
	 * Private Constructor
	 */
	private IP2TimersKB3ByTriggerConstants() {
		// Throwing here means that even a reflective call to the constructor fails, so the fields
		// are reachable only through static access.
		throw new IllegalAccessError("Utility class");
	}
}
