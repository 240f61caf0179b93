/*
 * Holds the binding ID strings for the G23 port, port check box, channel and item; G23Port and
 * G23PortChan return two of them from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

public final class G23Constants {

	public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23";
	public static final String PORTCHECK_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.g23";
	public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portchan.g23";
	public static final String PORTITEM_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.g23";

	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private G23Constants() {
	}
}
