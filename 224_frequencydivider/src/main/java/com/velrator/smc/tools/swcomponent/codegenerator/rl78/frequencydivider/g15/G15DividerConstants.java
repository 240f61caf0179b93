/*
 * Holds the binding id that G15Divider returns from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g15;

/**
 * A constants class for G15 Frequency divider
 *
 */
public class G15DividerConstants {
	
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g15.tau";

	/**
	 * Throws on every call, so no instance can be created through this constructor.
	 */
	private G15DividerConstants() {
		throw new IllegalAccessError("Utility class");		
	}
}
