/*
 * Holds only static string constants for the TIEM IP1 generator: option ids, item ids, tag names,
 * choice texts and resource paths. Option ids go to IAllocatableOptionSource.getOption and item
 * ids to IOption.getItem, as the rising and falling filter parameter tags show. Those lookups
 * receive the string values, so changing a value changes what is looked up, while renaming a
 * constant does not.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; every member
 * is used statically.
 */
public final class IP1Constants {
	private IP1Constants() {
		// Throwing here, rather than leaving the body empty, also stops creation through
		// reflection after setAccessible, which would otherwise get past the private modifier.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * AbstractTiemAllcatable.getSettingId returns this value. It spells out this package's name as
	 * a literal, so moving the package does not update it.
	 */
	public static final String TIEM_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1";

	public static final String ERROR_PATH = "resource/icons/Icon_error.png";

	// ========Setting options=========
	public static final String OPTION_CNTSINPUT = "CNTSInputSetting";
	/**
	 * Values mix naming styles. OPTION_LUTIN2INPUTSOURCE's value is all lower case, unlike the
	 * camel case of OPTION_LUTIN0INPUTSOURCE, so code should pass the constant rather than retype
	 * the text.
	 */
	public static final String OPTION_GPR0INPUT = "GPR0InputSetting";
	public static final String OPTION_GPR1INPUT = "GPR1InputSetting";
	public static final String OPTION_AUXINSOURCE = "auxInSource";
	public static final String OPTION_ONESHOT = "OneShotMode";
	public static final String OPTION_LUTIN0INPUTSOURCE = "lutIn0InputSource";
	public static final String OPTION_LUTIN2INPUTSOURCE = "lutin2inputsource";
	public static final String OPTION_LOOKUPTABLEVALUETO_CNT2 = "lookupTable";
	/** Start of CICTL */
	public static final String OPTION_SIDS = "selectInputDataSource";
	public static final String OPTION_SIGNALPATH = "inputSignalGenerationPath";
	public static final String OPTION_CHANNELINPUT = "cictrlSetting";
	public static final String OPTION_INPUTSELECT = "Inputselect";
	/** End of CICTL */
	/** Start of FILTER */
	public static final String OPTION_ROUTETOARU = "routeToARU";
	public static final String OPTION_FILTERENABLE = "filterEnable";
	public static final String OPTION_FILTERCOUNTERFREQUENCY = "filterCounterFrequency";
	public static final String OPTION_RISINGEDGEFILTERMODE = "risingEdgeFilterMode";
	public static final String OPTION_FALLINGEDGEFILTERMODE = "fallingEdgeFilterMode";
	/**
	 * FilterRisingParameterTag reads this option and FilterFallingParameterTag reads the next one.
	 * Each takes the option's ITEM_INPUT item and emits its value as eight hex digits.
	 */
	public static final String OPTION_RISINGFILTERPARA = "risingFilterPara";
	public static final String OPTION_FALLINGFILTERPARA = "fallingFilterPara";
	/** End of FILTER */
	/** Start of ARU */
	public static final String OPTION_CAPTURESETTING = "captureSetting";
	public static final String OPTION_TRIGGERSOURCE = "triggerSource";
	public static final String OPTION_TIMEOUTSETTING = "timeoutSetting";
	public static final String OPTION_DATASOURCETIMEOUTUNIT = "timeoutInput";
	public static final String OPTION_TIMEOUTFEATURE = "timeoutFeature";
	public static final String OPTION_TIMEOUTCLOCK = "timeoutClock";
	public static final String OPTION_TOCNT1CLOCK = "toCnt1Clock";
	/**
	 * The value resetCondition is also the start of every ITEM_RESETCONDITION_n value, which
	 * appends an underscore and a number from 1 to 23.
	 */
	public static final String OPTION_RESET_CONDITION = "resetCondition";
	public static final String OPTION_TIMEOUTCOUNTERSTARTCONDITION = "startCondition";
	public static final String OPTION_TIMEOUTCOUNTERSTOPCONDITION = "stopCondition";
	public static final String OPTION_INTERRUPT_SOURCE = "interruptSource";
	public static final String OPTION_TOCNTCLOCK = "toCntClock";
	public static final String OPTION_TOV = "tov";
	public static final String OPTION_TOV1 = "tov1";
	public static final String OPTION_TOV2 = "tov2";
	public static final String OPTION_COUNTERSLICES = "counterSlices";
	public static final String OPTION_ACTIVEEDGE = "activeEdge";
	public static final String OPTION_OVERFLOW = "overflow";
	/**
	 * Each id from here through OPTION_PRIORITY has an error counterpart below whose value is
	 * "error" followed by this value, e.g. newval and errornewval, cntofl and errorcntofl.
	 */
	public static final String OPTION_NEWVAL = "newval";
	public static final String OPTION_CNTOFL = "cntofl";
	public static final String OPTION_ECNTOFL = "ecntofl";
	public static final String OPTION_GPROFL = "gprofl";
	public static final String OPTION_TODETOFL = "todetofl";
	public static final String OPTION_GLITCHDETOFL = "glitchdetofl";
	public static final String OPTION_PRIORITY = "priority";
	/* Interrupt Option */
	public static final String OPTION_IRQMODE = "irqMode";
	/**
	 * The seven ERROR ids from here on mirror OPTION_NEWVAL through OPTION_PRIORITY one for one
	 * and in the same order.
	 */
	public static final String OPTION_ERRORNEWVAL = "errornewval";
	public static final String OPTION_ERRORCNTOFL = "errorcntofl";
	public static final String OPTION_ERRORECNTOFL = "errorecntofl";
	public static final String OPTION_ERRORGPROFL = "errorgprofl";
	public static final String OPTION_ERRORTODETOFL = "errortodetofl";
	public static final String OPTION_ERRORGLITCHDETOFL = "errorglitchdetofl";
	public static final String OPTION_ERRORPRIORITY = "errorpriority";

	/** End of ARU */

	// ========Dynamic Items=========
	// for output
	public static final String ITEM_DTMOUT = "dtmOut";
	public static final String ITEM_DTMOUTN = "dtmOutN";
	/** Start of CICTL */
	public static final String ITEM_INPUT = "input";
	public static final String ITEM_ENABLE = "Enable";
	/**
	 * ITEM_TIMIN1's value is ITEM_TIMIN0's value with -1 appended, and ITEM_TIMIN below is that
	 * value without the trailing x; the three are separate ids.
	 */
	public static final String ITEM_TIMIN1 = "timInx-1";
	public static final String ITEM_TIMIN0 = "timInx";
	public static final String ITEM_TIMINSOURCE = "cictrl";
	public static final String ITEM_TIMIN = "timIn";
	/** End of CICTL */

	/** Start of Look Up Table */
	public static final String ITEM_ISGBLOOKUPTABLE = "Isgblookuptable";
	public static final String ITEM_LOOKUPINPUT = "lookupTableVal";
	/** End of Look Up Table */

	// ========Tag Name=========
	public static final String PINBINDING_TIMINPUT = "PinTIMInput";
	public static final String PINBINDING_TIMINPUT_NEXT = "PinTIMNextInput";

	// ========item value String=========
	public static final String TIMEOUTFEATURERISING = "Timeout feature enabled for rising edge only";
	/**
	 * Choice texts here are whole phrases, not short ids, so any equality test on a stored choice
	 * depends on the exact wording, spacing and punctuation.
	 */
	public static final String TIMEOUTFEATUREFALLING = "Timeout feature enabled for falling edge only";
	public static final String TIMEOUTFEATUREBOTH = "Timeout feature enabled for both edges";
	/**
	 * The COUNTERSLICES suffixes 0, 1, 3, 5 and 6 are not consecutive and match the ITEM_CASCADING
	 * suffixes below. Any pairing of text and item must therefore list each number rather than
	 * count up.
	 */
	public static final String COUNTERSLICES0 = "Slice2, slice1, slice0 as 1x24 bit counter";
	public static final String COUNTERSLICES1 = "Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter";
	public static final String COUNTERSLICES3 = "Slice2, slice1, slice0 as 3x8 bit counter";
	public static final String COUNTERSLICES5 = "Slice1, slice0 as 2x8 bit counter";
	public static final String COUNTERSLICES6 = "Slice1, slice0 as 1x16 bit counter";
	/**
	 * Several texts recur in other groups: RESETCONDITION4 equals STARTCONDITION4,
	 * RESETCONDITION13 equals STARTCONDITION5 and STOPCONDITION5, RESETCONDITION15 equals
	 * STOPCONDITION3, and RESETCONDITION19 equals STOPCONDITION2. A text on its own therefore does
	 * not show which group it came from.
	 */
	public static final String RESETCONDITION1 = "Active edge, tdu_timeout_evt, after initialization";
	public static final String RESETCONDITION2 = "Active edge, tdu_frame_evt, tdu_sample_evt";
	public static final String RESETCONDITION3 = "Active edge, tdu_word_evt, tdu_sample_evt";
	public static final String RESETCONDITION4 = "Active edge";
	public static final String RESETCONDITION5 = "Active edge, tdu_frame_evt";
	public static final String RESETCONDITION6 = "Active edge, tdu_frame_evt, tdu_word_evt, tdu_sample_evt";
	/**
	 * Differs from RESETCONDITION2 only by the missing space after the second comma, so trimming
	 * or collapsing whitespace before a comparison would make the two equal. RESETCONDITION18 and
	 * RESETCONDITION21 also lack a space after their comma.
	 */
	public static final String RESETCONDITION7 = "Active edge, tdu_frame_evt,tdu_sample_evt";
	public static final String RESETCONDITION8 = "Active edge, tdu_sample_evt";
	public static final String RESETCONDITION9 = "Active edge, tdu_word_evt";
	/**
	 * This text and RESETCONDITION20 are RESETCONDITION9 and RESETCONDITION19 with (Reset)
	 * appended. A startsWith test on the shorter text therefore also matches the longer one, so
	 * whole strings must be compared.
	 */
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
	public static final String STARTCONDITION1 = "Initialization";
	public static final String STARTCONDITION2 = "cmu_clk";
	public static final String STARTCONDITION3 = "Active edge and tdu_frame_evt";
	public static final String STARTCONDITION4 = "Active edge";
	public static final String STARTCONDITION5 = "External capture event";
	/**
	 * STARTCONDITION6 is STARTCONDITION2 plus a space and (restart), and STARTCONDITION8 is
	 * STARTCONDITION4 formed the same way, so prefix tests run into the same overlap as the reset
	 * texts.
	 */
	public static final String STARTCONDITION6 = "cmu_clk (restart)";
	public static final String STARTCONDITION7 = "External capture event and tdu_frame_evt";
	public static final String STARTCONDITION8 = "Active edge (restart)";
	public static final String STOPCONDITION1 = "Immediate stop";
	public static final String STOPCONDITION2 = "tdu_word_evt";
	public static final String STOPCONDITION3 = "tdu_frame_evt";
	public static final String STOPCONDITION4 = "tdu_timeout_evt";
	public static final String STOPCONDITION5 = "External capture event";
	public static final String STOPCONDITION6 = "TO_CNT on tdu_word_evt, TO_CNT1 on tdu_frame_evt";

	// ========picture path=========
	public static final String PIC_NAME_BLANK = "resource/pics/blank.png";
	/**
	 * With PIC_NAME_BLANK above there are ten paths in all: blank, one 1x24, two each for 1x16 and
	 * 2x8, and four for 3x8. Each one except the blank path ends in -modified.png.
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

	// ===ITEM_CASCADING pic for CNTS start===
	public static final String ITEM_CASCADING0 = "cascading0";
	/**
	 * With ITEM_CASCADING0 above, these ids carry the same five suffixes as COUNTERSLICES0 to
	 * COUNTERSLICES6, so a counter-slices choice can be matched to its item by number.
	 */
	public static final String ITEM_CASCADING1 = "cascading1";
	public static final String ITEM_CASCADING3 = "cascading3";
	public static final String ITEM_CASCADING5 = "cascading5";
	public static final String ITEM_CASCADING6 = "cascading6";
	// ===ITEM_CASCADING pic for CNTS end===
	// ===Reset condition for GPR0 start===
	public static final String ITEM_RESETCONDITION_1 = "resetCondition_1";
	/**
	 * With ITEM_RESETCONDITION_1 above, the GPR0 block holds ids 1 to 12.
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
	// ===Reset condition for GPR0 end===
	// ===Reset condition for GPR1 start===
	public static final String ITEM_RESETCONDITION_13 = "resetCondition_13";
	/**
	 * The GPR1 block continues at 13 and ends at 23 instead of restarting at 1, so a suffix alone
	 * shows which block an id belongs to. The range 1 to 23 is also the range of the
	 * RESETCONDITION texts.
	 */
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
	// ===Reset condition for GPR1 end===
	// ===Clock source for slice0 begin===
	public static final String SLICE0_CLOCK_0 = "Timeout clock";
	/**
	 * SLICE0_CLOCK_1 here and SLICE1_CLOCK_0 below are upper case, while the tdu_ texts in the
	 * condition groups are lower case, so TDU_SAMPLE_EVT and tdu_sample_evt are different strings.
	 */
	public static final String SLICE0_CLOCK_1 = "TDU_SAMPLE_EVT";
	// ===Clock source for slice0 end===
	// ===Clock source for slice1 begin===
	public static final String SLICE1_CLOCK_0 = "TDU_WORD_EVT";
	public static final String SLICE1_CLOCK_1 = "The same clock as slice0";
	// ===Clock source for slice1 end===
}
