package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f22;

/**
 * The Class F22Constants provides all constants for F22 device family
 */
public final class F22Constants {
	/** binding id of f22 */
	public static final String IP2BINDING_F22 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.f22";

	/**
	 * Throwing here makes reflective construction fail too, so the constant is only reached
	 * statically.
	 */
	private F22Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
