/*
 * Holds the four binding identifiers that G15Port, G15PortChan, G15PortnCheckbox and G15PortItem
 * each return from getBindingId, one per kind of configuration node.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15;

public final class G15Constants {

	public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15";
	public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portchan.g15";
	public static final String PORTCHECK_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.g15";
	public static final String PORTITEM_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.g15";

	/**
	 * Private so the class cannot be instantiated.
	 */
	private G15Constants() {
	}

}
