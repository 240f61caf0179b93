/*
 * Holds the string identifiers for the RX130 bus component: the setting and binding ids that
 * RX130BUSES returns, and the option keys it looks up in its option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130;

public final class IP130BUSESConstants {
	
	/**
	 * Private Constructor to avoid creation of instance of this class.
	 */
	private IP130BUSESConstants() {
		// Do nothing
	}
	public static final String BINDID = "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx130";
	public static final String SETTINGID = "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx130";
	public static final String OPTBUSP1 = "BusP1";
	public static final String OPTBUSP2 = "BusP2";
	public static final String OPTBUSP3 = "BusP3";
	public static final String OPTBUSP4 = "BusP4";
	public static final String OPTBUSP6 = "BusP6";
	/**
	 * Priority is also used by RX130BUSES as a tag key, so that tag is set from this option's
	 * selection.
	 */
	public static final String OPTPRIORITY = "Priority";
	public static final String OPTENABLEBUSERROR = "EnableBusError";
	public static final String OPTDETECTILLEGALADDRESS = "DetectIllegalAddress";
	public static final String OPTDETECTTIMEOUT = "DetectTimeout";
}
