/*
 * Holds the setting id, the PortnEnable option id and its two values for the per-port enable
 * checkbox.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

public final class IP2PortcheckConstants {
public static final String IP2PORTCHECK = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portcheck2";
public static final String OPTIONPORTENABLE = "PortnEnable";
public static final String VALUEPORTENABLE = "Enable";
public static final String VALUEPORTDISABLE= "Disable";

private IP2PortcheckConstants() {
	
}
}
