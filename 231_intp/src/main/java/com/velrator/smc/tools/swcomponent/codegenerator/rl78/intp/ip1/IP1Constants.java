/*
 * Holds the IP1 INTP setting id, the option keys that INTPnComposite reads, and the item names
 * used with those options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1;

/**
 * Constants for
 * <code>com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1</code>
 *
 */
public final class IP1Constants {

	public static final String IP1INTPN = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intpn.ip1";

	// option
	public static final String OPTIONENABLEINTP = "enableINTP";
	public static final String OPTIONINTPTYPE = "validedge";
	public static final String OPTIONPRIORITY = "intpPriority";

	// option item
	public static final String ITEMENABLE = "enable";
	public static final String ITEMDISABLE = "disable";

	/**
	 * Private Constructor
	 */
	private IP1Constants() {
		// Throwing here also blocks creating an instance through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
