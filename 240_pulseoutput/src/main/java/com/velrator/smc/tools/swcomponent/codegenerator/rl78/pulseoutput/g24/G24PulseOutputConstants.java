/*
 * Holds the binding ids for the G24 unit and its slaves. The two values match the ids returned by
 * G24TAUPulseOutput.getBindingId and G24TAUSlave.getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24;

public class G24PulseOutputConstants {

	public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24.tau";
	public static final String BINDINGTAUDSLAVEID =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24.tauslave";
	
	/**
	 * Throwing IllegalAccessError stops any instance from being made, even through reflection.
	 */
	private G24PulseOutputConstants () {
		throw new IllegalAccessError("Utility class");
	}
	
}
