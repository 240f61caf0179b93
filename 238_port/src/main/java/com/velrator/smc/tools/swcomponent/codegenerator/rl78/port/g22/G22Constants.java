package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22;

/**
 * Constants definition for port G22
 */
public final class G22Constants {

	/** The Constant PORT_BINDINGID. */
	public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22";

	/** The Constant PORTCHAN_BINDINGID. */
	public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portchan.g22";

	/** The Constant PORTITEM_BINDINGID. */
	public static final String PORTITEM_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.g22";

	/** The Constant PORTCHECK_BINDINGID. */
	public static final String PORTCHECK_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.g22";

	/**
	 * Instantiates a new g22 constants.
	 */
	private G22Constants() {
	}

}
