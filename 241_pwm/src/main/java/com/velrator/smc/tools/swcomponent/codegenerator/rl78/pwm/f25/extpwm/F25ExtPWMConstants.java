/*
 * Holds the string ids shared by the external PWM classes. These are the module binding id, the
 * peripheral and reset-pin binding ids, the pin-slow tag ids, and the asynchronous cutoff binding
 * ids matched by the problem checker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.extpwm;

@SuppressWarnings({"nls","unused"})
public class F25ExtPWMConstants {

	// Throwing here blocks instantiation, even through reflection.
	private F25ExtPWMConstants() {
		throw new IllegalAccessError("Utility class");
	}

	public static final String F25EXTPWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.extpwm";

	public static final String BINDING_TRD0 = "TRD0";
	public static final String BINDING_TRD1 = "TRD1";

	public static final String RL78F25 = "RL78F25";

	public static final String PIN_BINDING_TRD0RES = "TRD0RES";
	public static final String PIN_BINDING_TRD1RES = "TRD1RES";


	// Each tag id contains TRDIOD0 or TRDIOD1, which F25PinslowCalculator cuts out as the pin
	// name.
	public static final String TAG_BINDING_DISABLE_TRDIOD0_PIN_SLOW_MODE = "disableTRDIOD0PinSlowMode";
	public static final String TAG_BINDING_ENABLE_TRDIOD0_PIN_SLOW_MODE = "enableTRDIOD0PinSlowMode";
	public static final String TAG_BINDING_DISABLE_TRDIOD1_PIN_SLOW_MODE = "disableTRDIOD1PinSlowMode";
	public static final String TAG_BINDING_ENABLE_TRDIOD1_PIN_SLOW_MODE = "enableTRDIOD1PinSlowMode";

	public static final String SYN_BINDING_TRD_INTP0 = "synINTP0";

	public static final String ASYN_BINDING_CUTOFF_ELC = "CutoffSourceELCAsyn";
	public static final String ASYN_BINDING_CUTOFF_INTP0 = "CutoffSourceINTP0Asyn";
}
