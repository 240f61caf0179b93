/*
 * Holds the string constants for the F22 PWM3 mode: the binding ID, the "TRD" type prefix and two
 * asynchronous binding keys for cutoff sources.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3;

public class F22PWM3Constants {
	/**
	 * The class cannot be instantiated; even a reflective call fails with IllegalAccessError.
	 */
	private F22PWM3Constants(){
		throw new IllegalAccessError("Utility class");
	}
	public static final String F22PWM3ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3";

	public static final String TYPE_TRD = "TRD";
	
	public static final String ASYN_BINDING_CUTOFF_ELC= "CutoffSourceELCAsyn";
	public static final String ASYN_BINDING_CUTOFF_INTP0= "CutoffSourceINTP0Asyn";

}
