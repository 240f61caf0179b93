/*
 * Collects the string ids shared by the TRG settings code: option names, item ids, unit ids and
 * the fCLK socket name. The compare-value calculators and the tag calculator look options and
 * items up by these strings, so each value must match the ids in the setting definitions. The
 * class holds only constants and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2;

public final class IP2Constants {
	/* common */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare";
	
	/* TRG */
	public static final String TRG_IP2SETTING = PLUGIN_ID + ".trg.ip2";
	/**
	 * Returned by the allocatable as its id, type and name.
	 */
	public static final String TYPE_TRG = "TRG";

	/* clock setting */
	public static final String OPT_CLOCKSOURCE = "ClockSource";
	/**
	 * The constant names say TRG but the values are the FTRD ids, which are compared with the
	 * ClockSource selection id in getClock.
	 */
	public static final String ITEM_FTRG = "FTRD";
	/**
	 * getClock divides the scaled fCLK by 2, 4, 8 or 32 for FTRD2, FTRD4, FTRD8 and FTRD32; FTRD
	 * is left undivided.
	 */
	public static final String ITEM_FTRG2 = "FTRD2";
	public static final String ITEM_FTRG4 = "FTRD4";
	public static final String ITEM_FTRG8 = "FTRD8";
	public static final String ITEM_FTRG32 = "FTRD32";
	/**
	 * When either external clock input is selected, getEffective treats the clock as usable
	 * without checking fCLK.
	 */
	public static final String ITEM_TRGCLKA = "TRGCLKAInput";
	public static final String ITEM_TRGCLKB = "TRGCLKBInput";

	/* TRG counter setting */
	public static final String OPT_EDGESELECT = "ExternalClockEdge";
	public static final String OPT_COUNTEROPER = "CounterOperation";
	public static final String OPT_COUNTERCLEAR = "CounterClear";

	/* TRG Register Function Setting */
	public static final String OPT_TRGGRCFUNC = "TRDGRCFunction";
	/**
	 * When the GRC or GRD function selects these buffer items, the tag calculator reads the GRA or
	 * GRB value instead.
	 */
	public static final String ITEM_BUFFERGRA = "BufferOfTRDGRA";
	public static final String ITEM_GENERALC = "GeneralRegisterC";
	public static final String OPT_TRGGRDFUNC = "TRDGRDFunction";
	public static final String ITEM_BUFFERGRB = "BufferOfTRDGRB";
	public static final String ITEM_GENERALD = "GeneralRegisterD";

	/* TRG Compare Value Setting */
	public static final String OPT_TRGGRACOMP = "TRDGRACompare";
	/**
	 * The Compare, Value, ValueText and Unit names each come in A to D sets, one per general
	 * register.
	 */
	public static final String OPT_TRGGRBCOMP = "TRDGRBCompare";
	public static final String OPT_TRGGRCCOMP = "TRDGRCCompare";
	public static final String OPT_TRGGRDCOMP = "TRDGRDCompare";
	
	public static final String OPT_TRGGRAVALUE = "TRDGRAValue";
	public static final String OPT_TRGGRBVALUE = "TRDGRBValue";
	public static final String OPT_TRGGRCVALUE = "TRDGRCValue";
	public static final String OPT_TRGGRDVALUE = "TRDGRDValue";
	
	/**
	 * Items inside the matching Value options; the tag calculator reads them and
	 * TRGCompareValueCalculator uses their ids to pick the unit option.
	 */
	public static final String ITEM_TRGGRAVALUE = "TRDGRAValueText";
	public static final String ITEM_TRGGRBVALUE = "TRDGRBValueText";
	public static final String ITEM_TRGGRCVALUE = "TRDGRCValueText";
	public static final String ITEM_TRGGRDVALUE = "TRDGRDValueText";
	
	/**
	 * One unit option per register; TRGCompareValueCalculator chooses the one that matches its
	 * item id.
	 */
	public static final String OPT_TRGGRAUNIT = "TRDGRAUnit";               
	public static final String OPT_TRGGRBUNIT = "TRDGRBUnit";   
	public static final String OPT_TRGGRCUNIT = "TRDGRCUnit"; 
	public static final String OPT_TRGGRDUNIT = "TRDGRDUnit"; 
	/**
	 * getUnit maps ms to 1, us to 1000 and ns to 1000000; count means the input is a register
	 * count rather than a time.
	 */
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITEM_NS = "ns";
	public static final String ITEM_COUNT = "count";
	
	/*TRG IO Setting*/
	public static final String OPT_TRGGRAPIN = "TRDIOAPin";
	/**
	 * Option names for the A and B output pins, their initial output and their action on a compare
	 * match.
	 */
	public static final String OPT_TRGGRBPIN = "TRDIOBPin";
	
	public static final String OPT_TRGGRAINIT = "TRDIOAInitialOutput";
	public static final String OPT_TRGGRBINIT = "TRDIOBInitialOutput";
        
	public static final String OPT_TRGGRAMATCH = "TRDIOACompareMatch";
	public static final String OPT_TRGGRBMATCH = "TRDIOBCompareMatch";
	public static final String OPT_CUTOFFINTP0 = "INTP0Cutoff";
	
	/*IO cutoff*/
	public static final String OPT_TRGIOACUTOFF = "TRGIOACutoff"; 
    /**
     * Option names for cutting off the A and B outputs.
     */
    public static final String OPT_TRGIOBCUTOFF = "TRGIOBCutoff";   
	
	/*TRG Interrupt Setting*/
	public static final String OPT_GRAINT = "GRACompareMatchInt";
	/**
	 * Option names for the four compare-match interrupts, the overflow interrupt and the interrupt
	 * priority.
	 */
	public static final String OPT_GRBINT = "GRBCompareMatchInt";
	public static final String OPT_GRCINT = "GRCCompareMatchInt";
	public static final String OPT_GRDINT = "GRDCompareMatchInt";
	public static final String OPT_OVERINT = "TRDOverflowInt";
	public static final String OPT_PRIORITY = "Priority";
	
	/* etc */
	public static final String ITEM_CHECK = "enable";
	/**
	 * Item ids for checkbox-style options in the on and off states.
	 */
	public static final String ITEM_UNCHECK = "disable";
	/**
	 * Name of the input socket whose value the compare calculators use as the count clock.
	 */
	public static final String FCLK = "fCLK";

	
	/**
	 * Private so the class cannot be instantiated.
	 */
	private IP2Constants() {
	}

}
