/*
 * Collects the string keys of the ip1 setting: the plugin id and the setting id derived from it,
 * the option names that OutputClockCalculator uses to find its peer sockets and option, and the
 * output-clock item ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1;

public class IP1Constants {
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz";

	public static final String IP1PCLBUZ = PLUGIN_ID + ".ip1";

	public static final String OPTION_CLOCK_MAIN = "fMAIN";
	public static final String OPTION_CLOCK_SXL = "fSXP";
	public static final String EVDD = "evddRange";
	public static final String VDDMODE = "vddRangeMode";
	public static final String OPTION_OUTPUT_CLK = "OutputClock";

	/**
	 * Each item id ends in one digit, and OutputClockCalculator strips that digit off, so FMAIN
	 * ids divide the fMAIN frequency and FSXP ids divide the fSXP one.
	 */
	public static final String ITEM_FMAIN0 = "FMAIN0";
	public static final String ITEM_FMAIN1 = "FMAIN1";
	public static final String ITEM_FMAIN2 = "FMAIN2";
	public static final String ITEM_FMAIN3 = "FMAIN3";
	public static final String ITEM_FMAIN4 = "FMAIN4";
	public static final String ITEM_FMAIN5 = "FMAIN5";
	public static final String ITEM_FMAIN6 = "FMAIN6";
	public static final String ITEM_FMAIN7 = "FMAIN7";

	public static final String ITEM_FSXP0 = "FSXP0";
	public static final String ITEM_FSXP1 = "FSXP1";
	public static final String ITEM_FSXP2 = "FSXP2";
	public static final String ITEM_FSXP3 = "FSXP3";
	public static final String ITEM_FSXP4 = "FSXP4";
	public static final String ITEM_FSXP5 = "FSXP5";
	public static final String ITEM_FSXP6 = "FSXP6";
	public static final String ITEM_FSXP7 = "FSXP7";

	private IP1Constants() {
	}
}
