package com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m;

/**
 * Constants for DA implementation in RX64M.
 */
public final class RX64MDAConstants {
	
	/**
	 * Binding ID.
	 */
	public static final String BINID_DA = "com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m";
	
	/**
	 * Prevent the instantiation.
	 */
	private RX64MDAConstants() {
		// Throws even if the constructor is reached through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	

}
