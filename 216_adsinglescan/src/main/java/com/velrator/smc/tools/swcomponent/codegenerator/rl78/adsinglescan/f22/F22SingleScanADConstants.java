/*
 * Identifiers for the F22 single-scan generator: setting and binding IDs, the names of the
 * fCLK_MAX and vddRange input sockets read by tag calculators, and the pin counts that
 * F22SingleScanAD switches on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22;

public class F22SingleScanADConstants {
	public static final String SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1a";
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22";
	public static final String INPUT_SOCKET_FCLK_MAX = "fCLK_MAX";
	public static final String INPUT_SOCKET_VDD = "vddRange";
	public static final int PIN_COUNT_48 = 48;
	public static final int PIN_COUNT_32 = 32;
	public static final int PIN_COUNT_24 = 24;

	private F22SingleScanADConstants() {

	}
}
