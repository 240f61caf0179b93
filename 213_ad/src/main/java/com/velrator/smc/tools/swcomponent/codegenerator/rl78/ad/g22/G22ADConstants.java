package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22;

/**
 * Constants ID of RL78/G22 AD.
 */
public final class G22ADConstants {

	/**
	 * G22 AD parent component's setting ID
	 */
	public static final String SETTINGID_AD = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.g22";

	/**
	 * G22 AD component's binding ID
	 */
	public static final String BINDINGID_AD = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22";

	/**
	 * Throwing here also blocks creating an instance through reflection.
	 */
	private G22ADConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
