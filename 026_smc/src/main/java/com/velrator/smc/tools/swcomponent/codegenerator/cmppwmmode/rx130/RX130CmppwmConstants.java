/*
 * Holds the binding id string returned by RX130Cmppwm.getBindingId. The private constructor
 * throws, so no instance can be made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130;

public final class RX130CmppwmConstants {
	private RX130CmppwmConstants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
	public static final String RX130CMPPWM_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130";
}
