/*
 * Holds the string keys for the G22 variant. These are the binding and setting identifiers, the
 * peer input-socket names for the main clock, the subsystem clock, the voltage range and the
 * voltage-range mode, and the output clock option id. It also holds the ids of the items that
 * option can select. Each item id is a clock prefix followed by one digit.
 * G22OutputClockCalculator relies on that shape: it treats everything before the last character as
 * the clock source and the last character as the divider selector.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g22;

public class G22Constants {
	
	/**
	 * The private constructor means the class serves only as a holder of static constants.
	 */
	private G22Constants() {
	}
	
	public static final String RL78G22_BINDING            = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g22";
	/**
	 * The setting id names the ip4 package, while the binding id names the g22 package.
	 */
	public static final String RL78G22_SETTING            = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip4";
	
	public static final String OPTION_CLOCK_MAIN          = "fMAIN";
	public static final String OPTION_CLOCK_SXL           = "fSXP";
	public static final String EVDD                  	  = "vddRange";
	public static final String VDDMODE                    = "vddRangeMode";
	
	public static final String OPTION_OUTPUT_CLK          = "OutputClock";
	
	/**
	 * Eight main-clock items whose final digit picks the divider; digits 5 to 7 map to larger
	 * exponents in the calculator.
	 */
	public static final String ITEM_FMAIN0                = "FMAIN0";
	public static final String ITEM_FMAIN1                = "FMAIN1";
	public static final String ITEM_FMAIN2                = "FMAIN2";
	public static final String ITEM_FMAIN3                = "FMAIN3";
	public static final String ITEM_FMAIN4                = "FMAIN4";
	public static final String ITEM_FMAIN5                = "FMAIN5";
	public static final String ITEM_FMAIN6                = "FMAIN6";
	public static final String ITEM_FMAIN7                = "FMAIN7";
	/**
	 * Eight subsystem-clock items; their final digit is used directly as the power-of-two divider
	 * exponent.
	 */
	public static final String ITEM_FSXP0                 = "FSXP0";
	public static final String ITEM_FSXP1                 = "FSXP1";
	public static final String ITEM_FSXP2                 = "FSXP2";
	public static final String ITEM_FSXP3                 = "FSXP3";
	public static final String ITEM_FSXP4                 = "FSXP4";
	public static final String ITEM_FSXP5                 = "FSXP5";
	public static final String ITEM_FSXP6                 = "FSXP6";
	public static final String ITEM_FSXP7                 = "FSXP7";

}
