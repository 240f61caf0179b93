/*
 * Holds the binding ids for the G23 TAU pulse output and its slave.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23;

public class G23PulseOutputConstants {
	public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23.tau";
	public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23.tauslave";

	private G23PulseOutputConstants() {
		// Any call, including via reflection, fails with IllegalAccessError.
		throw new IllegalAccessError("Utility class");
	}
}
