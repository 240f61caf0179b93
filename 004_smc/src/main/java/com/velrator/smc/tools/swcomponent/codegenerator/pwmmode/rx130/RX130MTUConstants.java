/*
 * Holds the binding id string that RX130MTU returns from getBindingId; the class cannot be
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx130;

public final class RX130MTUConstants {
	
	public static final String RX130MTU_BINDING="com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.mtu.rx130";
	
	/**
	 * Constants Class can't be instantiated
	 */
	private RX130MTUConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
}
