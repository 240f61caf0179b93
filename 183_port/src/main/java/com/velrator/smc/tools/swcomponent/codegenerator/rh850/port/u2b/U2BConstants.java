/*
 * Holds the binding identifiers for the port, port channel, port check and port item elements plus
 * two device name strings; the private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b;

public final class U2BConstants {
	
	public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b";
	public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.portchan";
	public static final String PORTCHECK_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.portcheck";
	public static final String PORTITEM_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.portitem";

	public final static String DEVICE_RH850U2B6 = "RH850U2B6";
	public final static String DEVICE_RH850U2B10 = "RH850U2B10";
	
	private U2BConstants() {
	}
}
