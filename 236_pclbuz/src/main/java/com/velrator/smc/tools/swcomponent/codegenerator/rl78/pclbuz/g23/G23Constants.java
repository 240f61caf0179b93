/*
 * Holds the G23 binding id, which equals this package's name; the private constructor blocks
 * instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g23;

public class G23Constants {
	public static final String RL78G23_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g23";

	private G23Constants() {
	}
}
