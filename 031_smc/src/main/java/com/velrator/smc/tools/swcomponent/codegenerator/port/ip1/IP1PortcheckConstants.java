package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

/**
 * defines the PortnCheckbox read from the XML file binding id and its option names and values
 */
public final class IP1PortcheckConstants {
	//mean binding id
	public static final String	ip1PORTcheck
			= "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.portcheck";
	
	//option name to check pinport checkbox
	public static final String option_PortEnable="PortnEnable";
	
	//values which check pinport
	public static final String	value_PortEnable="Enable";
	/**
	 * PSRAPSRBCondition tests the literal Enable on PortnEnable, so the enable value must keep
	 * that spelling; any other selection counts as not enabled.
	 */
	public static final String	value_PortDisable="Disable";
	
}
