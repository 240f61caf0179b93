package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16;

/**
 * 
 * Constants related to port.
 */
public final class G16Constants {
	/**
	 * Port's binding id.
	 */
	public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16";
	/**
	 * PortnCheckbox's binding id.
	 */
	public static final String PORTCHECK_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.g16";
	/**
	 * PortChan's binding id.
	 */
	public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portchan.g16";
	/**
	 * PortItem's binding id.
	 */
	public static final String PORTITEM_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.g16";

	/**
	 * Default constructor that does nothing
	 */
	private G16Constants() {
	}
}
