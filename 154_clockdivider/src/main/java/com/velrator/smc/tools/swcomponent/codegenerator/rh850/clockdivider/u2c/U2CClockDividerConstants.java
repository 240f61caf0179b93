/*
 * Holds the binding id string returned by the U2C TAUD clock divider's getBindingId. The private
 * constructor throws, so the class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c;

public class U2CClockDividerConstants {

	private U2CClockDividerConstants() {
		throw new IllegalAccessError("Utility class");
	}

	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c.taud";
}
