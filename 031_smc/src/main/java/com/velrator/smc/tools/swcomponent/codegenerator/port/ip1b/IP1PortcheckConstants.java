/*
 * Holds the option id and its two values for the per-port enable check box. The same strings
 * appear as literals in PortnCheckboxComposite and through these constants in PinCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

public final class IP1PortcheckConstants {
	public static final String IP1BPORTCHECK = "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.portcheck";

	public static final String OPTIONPORTENABLE = "PortnEnable";
	
	public static final String VALUEPORTENABLE = "Enable";
	public static final String VALUEPORTDISABLE = "Disable";
	
	
	private IP1PortcheckConstants() {
	}

}
