/*
 * Holds the setting id and option and value ids for the Port node. Port.getSettingId returns
 * IP1BPORT, and Port.initializeOption fills the TabFolder option with one value per port.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

public final class IP1PortConstants {
	public static final String IP1BPORT = "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.port";
	
	public static final String OPTIONPORTUSESTATUS = "PortUseStatus";
	public static final String VALUEPORTINUSE = "PortInuse";
	public static final String VALUEPORTUNUSE = "PortUnuse";
	 
	
	public static final String OPTIONTABFOLDER = "TabFolder";
	
	private IP1PortConstants() {
	}

}
