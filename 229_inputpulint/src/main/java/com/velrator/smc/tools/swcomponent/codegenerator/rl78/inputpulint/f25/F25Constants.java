/*
 * Holds the shared constants for the F25 TAU code: the binding ID, the device code and platform
 * property key used to recognise an RL78F25 package, and the pin counts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25;

public class F25Constants {
	
	/**
	 * Returned by F25InputPulInt.getBindingId.
	 */
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25";
	
	/**
	 * device constants
	 */
	public static final String RL78F25 = "RL78F25";
	
	/**
	 * Package Path
	 */
	public static final String PACKAGE_PATH = "PackagePath";

    /**
     * Pin count constants
     */
    public static final int PIN_COUNT_48 = 48;
    /**
     * Pin counts for comparison with F25InputPulInt.isPinCount, which tests exact equality against
     * the platform's pin count.
     */
    public static final int PIN_COUNT_64 = 64;
    public static final int PIN_COUNT_80 = 80;
    public static final int PIN_COUNT_100 = 100;

}
