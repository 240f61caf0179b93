/*
 * Holds the binding ids used by the U2C port, channel, checkbox and item allocatables, and three
 * device group names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c;

public final class U2CConstants
{
	public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c";
	/**
	 * Each child id is the package id plus a suffix, e.g. ".portchan" for channels and ".portitem"
	 * for pins.
	 */
	public static final String PORTCHAN_BINDINGID = PORT_BINDINGID +".portchan";
	public static final String PORTCHECK_BINDINGID = PORT_BINDINGID + ".portcheck";
	public static final String PORTITEM_BINDINGID = PORT_BINDINGID + ".portitem";

	public static final String DEVICE_RH850U2C2 ="RH850U2C2";
	public static final String DEVICE_RH850U2C4 ="RH850U2C4";
	public static final String DEVICE_RH850U2C8 ="RH850U2C8";
	
	private U2CConstants()
	{
	}
}
