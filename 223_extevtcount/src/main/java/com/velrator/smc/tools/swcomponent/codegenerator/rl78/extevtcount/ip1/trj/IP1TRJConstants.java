/*
 * Holds the string identifiers the IP1 TRJ code uses to find its setting, input socket, options
 * and selection items; lookups such as getOption and getInputSocket, and the selection-id switch
 * in the count clock calculator, compare against these exact strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj;

/**
 * Constants for IP1 TRJ external event count.
 *
 */
public class IP1TRJConstants
{
	// Setting ID
	public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj";

	// Type
	public static final String TYPE_TRJ = "TRJ";
	
	// Input socket
	public static final String INPUTSOCKET_FCLK = "fCLK";
	
	// Option id
	public static final String OPT_SAMPLING = "SamplingClock";
	public static final String OPT_EVENTINPUT = "EventInput";
	public static final String OPT_POLARITY = "Polarity";
	/**
	 * Starts lowercase unlike most option ids here, so the exact case must be kept wherever it is
	 * matched.
	 */
	public static final String OPT_INPUTPOLARITY = "inputPolarity";
	public static final String OPT_POLARITYSWITCH = "polaritySwitch";
	public static final String OPT_OUTPUT_SIGNAL = "OutputSignal";
	public static final String OPT_EXTERNAL_WIDTH = "CountValue";
	public static final String ITM_EXTERNAL_WIDTH = "CountValueText";
	public static final String ITM_COUNT = "count";
	public static final String OPT_OUTPUT_LEVEL = "OutputLevel";
	public static final String OPT_SLOW = "SlowMode";
	public static final String OPT_INT_ENABLE = "InterruptEnable";
	public static final String OPT_INT_PRIORITY = "Priority";
	public static final String ITM_ENABLE = "enable";
	public static final String ITM_DISABLE = "disable";
	public static final String OPT_TRJO0 = "EnTRJO0";
	public static final String OPT_TRJO0INPUT = "Trjo0Input";
	
	// Item id
	public static final String ITEM_ONEEDGE = "oneEdge";
	public static final String ITEM_BOTHEDGES = "bothEdges";
	public static final String ITEM_COUNTL = "countLow";
	public static final String ITEM_COUNTH = "countHigh";
	public static final String ITEM_INTP4 = "intp4";
	/**
	 * TRJCountClockActualValueCalculator uses fCLK unchanged for this selection.
	 */
	public static final String ITEM_SAMPLINGFCLK = "fclk0";
	/**
	 * Selecting this divides fCLK by 8 in TRJCountClockActualValueCalculator.
	 */
	public static final String ITEM_SAMPLINGFCLK8 = "fclk1";
	/**
	 * Selecting this divides fCLK by 32 in TRJCountClockActualValueCalculator.
	 */
	public static final String ITEM_SAMPLINGFCLK32 = "fclk2";
	
	/**
	 * Denied constructor.
	 */
	private IP1TRJConstants()
	{
		// Throwing here also blocks instantiation through reflection, which can bypass the private
		// modifier.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
