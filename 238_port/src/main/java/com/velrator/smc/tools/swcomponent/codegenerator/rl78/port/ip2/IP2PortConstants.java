/*
 * Holds the setting id and the option ids and values used for port-level settings. IP2PORT is the
 * same string that Port.getSettingId returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

public final class IP2PortConstants {
	
	public static final String IP2PORT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.port2";
	public static final String OPTIONPORTUSESTATUS = "PortUseStatus";
	public static final String VALUEPORTINUSE = "PortInuse";
	public static final String VALUEPORTUNUSE= "PortUnuse";
	public static final String OPTIONPORTMODESETTING = "PortModeSetting";
	public static final String VALUEREADPMNVALUES = "ReadPmnValues";
	public static final String VALUEREADDIGITALOUTPUT = "ReadDigitalOutputLevel";
	public static final String WAIT_10 = "Wait_Count_10";
	public static final String INPUT_CLOCK = "CountingClock";

	private IP2PortConstants() {

	}
}
