/*
 * Holds the G24 binding id, which equals this package's name; the private constructor blocks
 * instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g24;

public class G24Constants {
	public static final String RL78G24_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g24";

	private G24Constants() {
	}
}
