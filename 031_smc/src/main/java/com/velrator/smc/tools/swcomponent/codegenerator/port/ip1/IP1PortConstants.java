package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

/**
 * defines PORT binding ID and option names and option values
 */
public final class IP1PortConstants {
	/**
	 * The bindingId for PORT.
	 */
	public static final String	ip1PORT
			= "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.port";
	
	//the option name
	public static final String	option_PortUseStatus="PortUseStatus";
	
	//values for the option name 
	public static final String	value_PortInuse="PortInuse";
	/**
	 * Value of PortUseStatus when the port is not used.
	 */
	public static final String	value_PortUnuse="PortUnuse";
	
	/**
	 * Option name TabFolder, separate from the use status option.
	 */
	public static final String	option_TabFolder="TabFolder";
}
