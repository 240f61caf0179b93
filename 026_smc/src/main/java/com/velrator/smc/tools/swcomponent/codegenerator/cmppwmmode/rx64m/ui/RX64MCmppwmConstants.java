/*
 * Holds this device family's binding id string; the private constructor throws, so the class
 * cannot be instantiated, not even through reflection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.ui;

public final class RX64MCmppwmConstants {

	public static final String RX64MCMP_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m";

	private RX64MCmppwmConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
