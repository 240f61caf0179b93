/*
 * String keys shared by the TRD output-compare code: the setting id, option ids (OPT_), selection
 * or item ids (ITEM_) and input socket ids. Calculators and conditions look up options with these
 * and compare getSelection().getId() results against them, so each value has to equal the id used
 * by the option source, or the comparisons in this package stop matching.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1;

public final class IP1Constants {

	private IP1Constants() {
	}

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare";

	/**
	 * Returned by AbstractOutComp.getSettingId.
	 */
	public static final String IP1SETTING = PLUGIN_ID + ".trd.ip1";
	
	public static final String IP1BINDING = PLUGIN_ID + ".ip1.f23f24";
	
	public static final String TYPE_TRD = "TRD";
	
	/**
	 * Option whose selection getClock and getEffective read.
	 */
	public static final String OPT_CLOCKSOURCE = "ClockSource";
	
	public static final String ITEM_FTRD = "FTRD";
	
	/**
	 * In getClock, each suffix is the divisor applied to the clock: 2, 4, 8 or 32; plain FTRD is
	 * undivided.
	 */
	public static final String ITEM_FTRD2 = "FTRD2";
	
	public static final String ITEM_FTRD4 = "FTRD4";
	
	public static final String ITEM_FTRD8 = "FTRD8";
	
	public static final String ITEM_FTRD32 = "FTRD32";
	
	/**
	 * External clock: compare values become raw counts, and getEffective always accepts it.
	 */
	public static final String ITEM_TRDCLK = "TRDCLKInput";
	
	public static final String OPT_EDGESELECT = "ExternalClockEdge";
	
	public static final String OPT_COUNTEROPER = "CounterOperation";
	
	public static final String OPT_COUNTERCLEAR = "CounterClear";
	
	/**
	 * TRDGRC function selection: GeneralRegisterC or TRDIOAOutput let the GRC interrupt count in
	 * PriorityComplexCondition, and BufferOfTRDGRA makes the TRDGRC tag show the GRA value.
	 */
	public static final String OPT_TRDGRCFUNC = "TRDGRCFunction";
	
	public static final String ITEM_IOAOUTPUT = "TRDIOAOutput";
	
	public static final String ITEM_BUFFERGRA = "BufferOfTRDGRA";
	
	public static final String ITEM_GENERALC = "GeneralRegisterC";
	
	/**
	 * Same roles for TRDGRD, paired with TRDIOB and GRB.
	 */
	public static final String OPT_TRDGRDFUNC = "TRDGRDFunction";
	
	public static final String ITEM_IOBOUTPUT = "TRDIOBOutput";	
	
	public static final String ITEM_BUFFERGRB = "BufferOfTRDGRB";
	
	public static final String ITEM_GENERALD = "GeneralRegisterD";
	
	public static final String OPT_TRDGRACOMP = "TRDGRACompare";
	
	public static final String OPT_TRDGRBCOMP = "TRDGRBCompare";
	
	public static final String OPT_TRDGRCCOMP = "TRDGRCCompare";
	
	public static final String OPT_TRDGRDCOMP = "TRDGRDCompare";
	
	/**
	 * Value options holding the *ValueText items; TRDGRjTagValueCalculator uses literal strings
	 * equal to these.
	 */
	public static final String OPT_TRDGRAVALUE = "TRDGRAValue";
	
	public static final String OPT_TRDGRBVALUE = "TRDGRBValue";
	
	public static final String OPT_TRDGRCVALUE = "TRDGRCValue";
	
	public static final String OPT_TRDGRDVALUE = "TRDGRDValue";
	
	/**
	 * Item ids that CompareValueCalculator matches to pick a unit option.
	 */
	public static final String ITEM_TRDGRAVALUE = "TRDGRAValueText";
	
	public static final String ITEM_TRDGRBVALUE = "TRDGRBValueText";
	
	public static final String ITEM_TRDGRCVALUE = "TRDGRCValueText";
	
	public static final String ITEM_TRDGRDVALUE = "TRDGRDValueText";
	
	public static final String OPT_TRDGRAUNIT = "TRDGRAUnit";
	
	public static final String OPT_TRDGRBUNIT = "TRDGRBUnit";
	
	public static final String OPT_TRDGRCUNIT = "TRDGRCUnit";
	
	public static final String OPT_TRDGRDUNIT = "TRDGRDUnit";
	
	/**
	 * Unit selections: getUnit scales ms by 1, us by 1e3 and ns by 1e6, while count selects the
	 * raw-count path.
	 */
	public static final String ITEM_MS = "ms";
	
	public static final String ITEM_US = "us";
	
	public static final String ITEM_NS = "ns";
	
	public static final String ITEM_COUNT = "count";
	
	public static final String OPT_TRDGRAPIN = "TRDIOAPin";
	
	public static final String OPT_TRDGRBPIN = "TRDIOBPin";
	
	public static final String OPT_TRDGRCPIN = "TRDIOCPin";
	
	public static final String OPT_TRDGRDPIN = "TRDIODPin";
	
	public static final String OPT_TRDGRAINIT = "TRDIOAInitialOutput";
	
	public static final String OPT_TRDGRBINIT = "TRDIOBInitialOutput";
	
	public static final String OPT_TRDGRCINIT = "TRDIOCInitialOutput";
	
	public static final String OPT_TRDGRDINIT = "TRDIODInitialOutput";
	
	public static final String OPT_TRDGRAMATCH = "TRDIOACompareMatch";
	
	public static final String OPT_TRDGRBMATCH = "TRDIOBCompareMatch";
	
	public static final String OPT_TRDGRCMATCH = "TRDIOCCompareMatch";
	
	public static final String OPT_TRDGRDMATCH = "TRDIODCompareMatch";
	
	public static final String OPT_TRDGRCSLOW = "TRDIOCSlow";
	
	public static final String OPT_TRDGRDSLOW = "TRDIODSlow";
	
	/**
	 * Interrupt options read by PriorityComplexCondition.
	 */
	public static final String OPT_GRAINT = "GRACompareMatchInt";
	
	public static final String OPT_GRBINT = "GRBCompareMatchInt";
	
	public static final String OPT_GRCINT = "GRCCompareMatchInt";
	
	public static final String OPT_GRDINT = "GRDCompareMatchInt";
	
	public static final String OPT_OVERINT = "TRDOverflowInt";
	
	public static final String OPT_PRIORITY = "Priority";
	
	/**
	 * The only selection id that PriorityComplexCondition treats as checked.
	 */
	public static final String ITEM_CHECK = "enable";
	
	public static final String ITEM_UNCHECK = "disable";
	
	/**
	 * Socket ids registered as triggers; FTRD's value feeds getClock.
	 */
	public static final String FCLKFTRD = "fclk_timerRDClock";
	
	public static final String FTRD = "timerRDClock";
}
