/*
 * Holds the binding identifiers for the port, port-check, port-channel and port-item allocatables.
 * Port.getBindingId returns PORT_BINDINGID, and the private constructor blocks instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

public final class IP1Constants {

	public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b";

	public static final String PORTCHECK_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.portcheck.ip1";
	
	public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.portchan.ip1b";
	
	public static final String PORTITEM_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.portitem.ip1b";

	private IP1Constants() {
	}

}
