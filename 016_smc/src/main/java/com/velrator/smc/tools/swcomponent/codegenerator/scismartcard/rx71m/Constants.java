package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m;

/**
 * Constants String Definition class
 */
public final class Constants {
	/* Binding ID */
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.rx71m";
	
	/**
	 * Default Constructor
	 */
	Constants() {
	}
}
