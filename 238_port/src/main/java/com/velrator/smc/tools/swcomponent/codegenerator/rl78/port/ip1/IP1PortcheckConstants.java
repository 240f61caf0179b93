/*
 * Holds the port check component id and the PortnEnable option with its two values, Enable and
 * Disable; the private constructor stops instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

/*******************************************************************************
 * This class provides a strings about PORT_CHECK.
 *******************************************************************************/
public final class IP1PortcheckConstants {

	private IP1PortcheckConstants() {
	}
	public final static String IP1PORTCHECK = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portcheck1";
	public final static String OPTIONPORTENABLE = "PortnEnable";
	public final static String VALUEPORTENABLE = "Enable";
	public final static String VALUEPORTDISABLE = "Disable";

}
