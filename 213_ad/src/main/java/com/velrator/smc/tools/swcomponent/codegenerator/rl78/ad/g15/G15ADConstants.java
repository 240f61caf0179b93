/*
 * Holds the binding id string for the RL78/G15 A/D component; the private constructor throws, so
 * no instance can be made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g15;

/**
 * The Class G15ADConstants.
 */
public final class G15ADConstants {
	
	/** The Constant BINID_AD. */
	public static final String BINID_AD = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g15";
			
	private G15ADConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
