package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1;

/**
 * Constant strings for all TGPS setting.
 * 
 */
public final class IP1Constants {
	/**
	 * Private so no instance can be made; the throw also blocks creation through reflection, which
	 * can get past private access.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	/**
	 * AbstractTgps returns this as its setting ID. The value equals this package's name, but
	 * nothing ties the two together, so renaming the package leaves it unchanged.
	 */
	public static final String TGPS_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1";
	
	/**
	 * Relative resource path, in the same resource folder as the PIC_NAME images below.
	 */
	public final static String ERROR_PATH = "resource/icons/Icon_error.png";
	
	/** Option for CMU clock source selection */
	public static final String OPTION_CMUCLOCKSOURCE = "cmuClockSource";
	/** Option for CNTS input setting */
	public static final String OPTION_CNTSINPUT = "CNTSInputSetting";
	/** Option for GPR0 input setting */
	public static final String OPTION_GPR0INPUT = "GPR0InputSetting";
	/** Option for GPR1 input setting */
	public static final String OPTION_GPR1INPUT = "GPR1InputSetting";
	/** Option for active level */
	public static final String OPTION_ACTVIELEVEL = "activeLevel";
	/** Item for clock count */
	public static final String ITEM_CLOCKCOUNTER = "clockCounter";
	/** Option for clock select */
	public static final String OPTION_CLOCKNUMBER = "clockNumber";
	/** Option for AUX input source */
	public static final String OPTION_AUXINSOURCE = "auxInSource";
	/** Option for one-shot mode */
	public static final String OPTION_ONESHOT = "OneShotMode";
	
	public static final String OPTION_LUTIN0INPUTSOURCE = "lutIn0InputSource";
	/**
	 * The stored value is "cictrlSetting", which the constant name does not suggest;
	 * ITEM_TIMINSOURCE uses the matching "cictrl" key.
	 */
	public static final String OPTION_CHANNELINPUT = "cictrlSetting";
	/** Option for input select */
	public static final String OPTION_INPUTSELECT = "Inputselect";
	/** Option for reset counter */
	public static final String OPTION_RESETCOUNTER = "resetCounter";
	/** Option for route to ARU */
	public static final String OPTION_ROUTETOARU = "routeToARU";
	
	/** Whether digital filter is enabled */
	public static final String OPTION_FILTERENABLE = "filterEnable";
	/** Filter counter frequency */
	public static final String OPTION_FILTERCOUNTERFREQUENCY = "filterCounterFrequency";
	/** Filter mode for rising edge */
	public static final String OPTION_RISINGEDGEFILTERMODE = "risingEdgeFilterMode";
	/** Filter mode for falling edge */
	public static final String OPTION_FALLINGEDGEFILTERMODE = "fallingEdgeFilterMode";
	/** Filter parameter for rising edge */
	public static final String OPTION_RISINGFILTERPARA = "risingFilterPara";
	/** Filter parameter for falling edge */
	public static final String OPTION_FALLINGFILTERPARA = "fallingFilterPara";
	
	/** Item for capture setting */
	public static final String OPTION_CAPTURESETTING = "captureSetting";
	/** Item for trigger source */
	public static final String OPTION_TRIGGERSOURCE = "triggerSource";
	/** Item for timeout setting */
	public static final String OPTION_TIMEOUTSETTING = "timeoutSetting";
	/** Item for timeout feature */
	public static final String OPTION_TIMEOUTFEATURE = "timeoutFeature";
	/** Item for timeout clock */
	public static final String OPTION_TIMEOUTCLOCK = "timeoutClock";
	/** Item for TO_CNT1 clock */
	public static final String OPTION_TOCNT1CLOCK = "toCnt1Clock";
	/** Item for TO_CNT clock */
	public static final String OPTION_TOCNTCLOCK = "toCntClock";
	/** Item for timeout value */
	public static final String OPTION_TOV = "tov";
	/** Item for timeout value 1 */
	public static final String OPTION_TOV1 = "tov1";
	/** Item for timeout value 2 */
	public static final String OPTION_TOV2 = "tov2";
	/** Item for counter slices */
	public static final String OPTION_COUNTERSLICES = "counterSlices";
	/** Item for overflow */
	public static final String OPTION_OVERFLOW = "overflow";
	/** Item for new value notification */
	public static final String OPTION_NEWVAL = "newval";
	/** Item for counter overflow */
	public static final String OPTION_CNTOFL = "cntofl";
	/** Item for error counter overflow */
	public static final String OPTION_ECNTOFL = "ecntofl";
	/** Item for GPR overflow */
	public static final String OPTION_GPROFL = "gprofl";
	/** Item for timeout detection overflow */
	public static final String OPTION_TODETOFL = "todetofl";
	/** Item for glitch detection overflow */
	public static final String OPTION_GLITCHDETOFL = "glitchdetofl";
	/** Item for notification priority */
	public static final String OPTION_PRIORITY = "priority";
	/** Item for IRQ mode */
	public static final String OPTION_IRQMODE = "irqMode";
	/** Item for error new value notification */
	public static final String OPTION_ERRORNEWVAL = "errornewval";
	/** Item for error counter overflow notification */
	public static final String OPTION_ERRORCNTOFL = "errorcntofl";
	/** Item for error error counter overflow */
	public static final String OPTION_ERRORECNTOFL = "errorecntofl";
	/** Item for error GPR overflow */
	public static final String OPTION_ERRORGPROFL = "errorgprofl";
	/** Item for error timeout detection overflow */
	public static final String OPTION_ERRORTODETOFL = "errortodetofl";
	/** Item for error glitch detection overflow */
	public static final String OPTION_ERRORGLITCHDETOFL = "errorglitchdetofl";
	/** Item for error notification priority */
	public static final String OPTION_ERRORPRIORITY = "errorpriority";
	
	/** Item for output dynamic item */
	public static final String ITEM_DTMOUT = "dtmOut";
	/** Item for output dynamic item */
	public static final String ITEM_FOUT = "fout";
	/** Item for output dynamic item */
	public static final String ITEM_CNTS = "cnts";
	public static final String ITEM_DTMOUTN = "dtmOutN";
	/** Item for input dynamic item */
	public static final String ITEM_INPUT = "input";
	/** Item for enable */
	public static final String ITEM_ENABLE = "Enable";
	/**
	 * Values differ from the names: ITEM_TIMIN0 is "timInx" and ITEM_TIMIN1 is "timInx-1", so
	 * refer to these constants rather than writing the strings by hand.
	 */
	public static final String ITEM_TIMIN1 = "timInx-1";
	public static final String ITEM_TIMIN0 = "timInx";
	public static final String ITEM_TIMINSOURCE = "cictrl";
	public static final String ITEM_TIMIN = "timIn";
	
	/** pin binding of timin input. */
	public static final String PINBINDING_TIMINPUT = "PinTIMInput";
	/** pin binding of next timin input. */
	public static final String PINBINDING_TIMINPUT_NEXT = "PinTIMNextInput";
	/** Option for input signal generation path */
	public static final String OPTION_INPUT_SIGNAL_GENERATION_PATH = "inputSignalGenerationPath";
	/** Option for LUT IN2 input source */
	public static final String OPTION_LUTIN2_INPUT_SOURCE = "lutIn2InputSource";
	/** Option for lookup table */
	public static final String OPTION_LOOKUP_TABLE = "lookupTable";
	/** Item for lookup table value */
	public static final String ITEM_LOOKUP_TABLE_VAL = "lookupTableVal";
	
	public static final String OPTION_SELECT_INPUT_DATA_SOURCE = "selectInputDataSource";
	/**
	 * Stored as "timeoutInput", which the constant name does not suggest.
	 */
	public static final String OPTION_INPUT_DATA_SOURCE = "timeoutInput";
	public static final String OPTION_RESET_CONDITION = "resetCondition";
	public static final String OPTION_START_CONDITION = "startCondition";
	public static final String OPTION_STOP_CONDITION = "stopCondition";
	public static final String OPTION_INTERRUPT_SOURCE = "interruptSource";
	
	/**
	 * Suffixes 0, 1, 3, 5 and 6 match COUNTERSLICES0, 1, 3, 5 and 6 below, one item for each
	 * counter slice layout.
	 */
	public static final String ITEM_CASCADING0 = "cascading0";
	public static final String ITEM_CASCADING1 = "cascading1";
	public static final String ITEM_CASCADING3 = "cascading3";
	public static final String ITEM_CASCADING5 = "cascading5";
	public static final String ITEM_CASCADING6 = "cascading6";
	/**
	 * resetCondition_1 to resetCondition_23 are numbered like RESETCONDITION1 to RESETCONDITION23
	 * below; there are 23 of each.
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
	
	public static final String TIMEOUTFEATURERISING = "Timeout feature enabled for rising edge only";
	public static final String TIMEOUTFEATUREFALLING = "Timeout feature enabled for falling edge only";
	public static final String TIMEOUTFEATUREBOTH = "Timeout feature enabled for both edges";
	/**
	 * Widths follow from 8 bits per slice: three slices give 24 bits and two give 16, so
	 * COUNTERSLICES1 still covers 16 + 8 = 24 bits. COUNTERSLICES5 and 6 use only slice0 and
	 * slice1.
	 */
	public static final String COUNTERSLICES0 = "Slice2, slice1, slice0 as 1x24 bit counter";
	public static final String COUNTERSLICES1 = "Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter";
	public static final String COUNTERSLICES3 = "Slice2, slice1, slice0 as 3x8 bit counter";
	public static final String COUNTERSLICES5 = "Slice1, slice0 as 2x8 bit counter";
	public static final String COUNTERSLICES6 = "Slice1, slice0 as 1x16 bit counter";
	/**
	 * Reset labels are lists of events. Several differ only by one event or by "(Reset)", e.g.
	 * RESETCONDITION9 and RESETCONDITION10, so two labels can share a long prefix.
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
	 * Start labels come in pairs with and without a restart: STARTCONDITION2 and 6 both use
	 * cmu_clk, and STARTCONDITION4 and 8 both use the active edge.
	 */
	public static final String STARTCONDITION1 = "Initialization";
	public static final String STARTCONDITION2 = "cmu_clk";
	public static final String STARTCONDITION3 = "Active edge and tdu_frame_evt";
	public static final String STARTCONDITION4 = "Active edge";
	public static final String STARTCONDITION5 = "External capture event";
	public static final String STARTCONDITION6 = "cmu_clk (restart)";
	public static final String STARTCONDITION7 = "External capture event and tdu_frame_evt";
	public static final String STARTCONDITION8 = "Active edge (restart)";
	public static final String STOPCONDITION1 = "Immediate stop";
	public static final String STOPCONDITION2 = "tdu_word_evt";
	public static final String STOPCONDITION3 = "tdu_frame_evt";
	public static final String STOPCONDITION4 = "tdu_timeout_evt";
	public static final String STOPCONDITION5 = "External capture event";
	/**
	 * The only stop label that names two counters, TO_CNT and TO_CNT1, each stopped by its own
	 * event.
	 */
	public static final String STOPCONDITION6 = "TO_CNT on tdu_word_evt, TO_CNT1 on tdu_frame_evt";
	
	/**
	 * Pictures for the counter slice layouts: the 3x8-bit layout has four variants, 1x16-bit and
	 * 2x8-bit have two each, and 1x24-bit has one.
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
	 * Slice0 clocks from either the timeout clock or TDU_SAMPLE_EVT; slice1 clocks from either
	 * TDU_WORD_EVT or whatever clock slice0 uses.
	 */
	public static final String SLICE0_CLOCK_0 = "Timeout clock";
	public static final String SLICE0_CLOCK_1 = "TDU_SAMPLE_EVT";
	public static final String SLICE1_CLOCK_0 = "TDU_WORD_EVT";
	public static final String SLICE1_CLOCK_1 = "The same clock as slice0";
}
