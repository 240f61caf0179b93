/*
 * Holds the string keys that tie the ip2 settings together: the setting ID built from the plugin
 * ID, the input socket names of the two source clocks, the OutputClock option with its FMAIN0–7
 * and FSL0–7 item IDs, and the SlowMode option with its Enable and Disable items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2;

public class IP2Constants {
	private IP2Constants() {
	}

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz";
	/**
	 * Resolves to the plugin ID followed by .ip2; AbstractPCLBUZ returns it as its setting ID.
	 */
	public static final String IP2PCLBUZ = PLUGIN_ID
			+ ".ip2";
	public final static String OPTION_CLOCK_MAIN = "fMAIN";
	public final static String OPTION_CLOCK_SL = "fSL";
	public final static String OPTION_OUTPUT_CLK = "OutputClock";
	/**
	 * OutputClockCalculator splits these IDs into a prefix and one trailing digit, so each item ID
	 * must end in exactly one digit.
	 */
	public final static String ITEM_FMAIN0 = "FMAIN0";
    public final static String ITEM_FMAIN1 = "FMAIN1";
    public final static String ITEM_FMAIN2 = "FMAIN2";
    public final static String ITEM_FMAIN3 = "FMAIN3";
    public final static String ITEM_FMAIN4 = "FMAIN4";
    public final static String ITEM_FMAIN5 = "FMAIN5";
    public final static String ITEM_FMAIN6 = "FMAIN6";
    public final static String ITEM_FMAIN7 = "FMAIN7";
	public final static String ITEM_FSL0 = "FSL0";
	public final static String ITEM_FSL1 = "FSL1";
    public final static String ITEM_FSL2 = "FSL2";
    public final static String ITEM_FSL3 = "FSL3";
    public final static String ITEM_FSL4 = "FSL4";
    public final static String ITEM_FSL5 = "FSL5";
    public final static String ITEM_FSL6 = "FSL6";
    public final static String ITEM_FSL7 = "FSL7";
	public final static String OPTION_SLOW_MODE = "SlowMode";
	public final static String ITEM_ENABLE = "Enable";
	public final static String ITEM_DISABLE = "Disable";
}
