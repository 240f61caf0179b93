package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22;

/**
 * Defines a number of constants for pulse output library. The following
 * constants are defined: Setting ID, Binding IDs
 */
public class G22PulseOutputConstants {

	/**
	 * Defining the setting id of the pulse output.
	 */

	public static final String SETTINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.g22";

	/**
	 * Defining the binding id of the master channel.
	 */
	public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22.tau";
	/**
	 * Defining the binding id of the slave channel.
	 */
	public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22.tauslave";

	/** Defining the prohibited constructor. */
	private G22PulseOutputConstants() {
		// Throwing here stops even reflective calls from creating an instance; the class holds
		// only id strings.
		throw new IllegalAccessError("Utility class");
	}
}
