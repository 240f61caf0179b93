/*
 * Holds the F25 binding id that F25RTC returns; the constructor throws, so no instance can be
 * made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f25;

public final class F25Constants {
	
	/** binding id of f25 */
	public static final String IP2BINDING_F25 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.f25"; //$NON-NLS-1$

	
	private F25Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
