/*
 * Holds the binding and setting identifiers, the supported pin counts and the input socket names
 * used by the F25 group-scan A/D code. The private constructor prevents instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25;

public class F25GroupScanADConstants {
	private F25GroupScanADConstants(){}

	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25";
	
	/**
	 * The setting id lies in the ip1a namespace, while the binding id uses f25.
	 */
	public static final String SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1a";
	
	/*
	 * Pin Count
	 */
	public static final int PIN_COUNT_48 = 48;
	public static final int PIN_COUNT_64 = 64;
	public static final int PIN_COUNT_80 = 80;
	public static final int PIN_COUNT_100 = 100;
	
	/*
	 * InputSocket Identify
	 */
	public static final String INPUT_SOCKET_VDD = "vddRange";
	public static final String INPUT_SOCKET_FCLK_MAX = "fCLK_MAX";
}
