/*
 * Holds the string identifiers of the port component: its own id, the option names PortUseStatus
 * and PortModeSetting with the values each can take, and keys for a wait count and the counting
 * clock. The private constructor leaves the class as a holder of constants only.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

/*******************************************************************************
 * This class provides a strings about PORT.
 *******************************************************************************/
public final class IP1PortConstants {
	
	private IP1PortConstants() {
	}

	public static final String IP1PORT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.port1";

	public final static String OPTIONPORTUSESTATUS = "PortUseStatus";
	public final static String VALUEPORTINUSE = "PortInuse";
	public final static String VALUEPORTUNUSE = "PortUnuse";

	public final static String OPTIONPORTMODESETTING = "PortModeSetting";
	public final static String VALUEREADPMNVALUES = "ReadPmnValues";
	public final static String VALUEREADDIGITALOUTPUT = "ReadDigitalOutputLevel";

	public final static String WAIT_10 = "Wait_Count_10";
	
	public final static String INPUT_CLOCK = "CountingClock";
	public final static String INPUT_CLOCK_MAX = "fCLK_MAX";

}
