/*
 * Holds string ids shared by the G24 external PWM code: the binding id returned by getBindingId,
 * TRD0 and TRD1 binding ids equal to the literals G24ExtPWM matches bindings against, and tag
 * names for pin slow mode and cutoff trigger sources.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm;

public class G24ExtPWMConstants {


	public static final String G24EXTPWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm";

	public static final String BINDING_TRD0 = "TRD0";
	public static final String BINDING_TRD1 = "TRD1";

	// TRDIOD Pin Slow Mode
	public static final String TAG_BINDING_DISABLE_TRDIOD0_PIN_SLOW_MODE = "disableTRDIOD0PinSlowMode";
	public static final String TAG_BINDING_ENABLE_TRDIOD0_PIN_SLOW_MODE = "enableTRDIOD0PinSlowMode";
	public static final String TAG_BINDING_DISABLE_TRDIOD1_PIN_SLOW_MODE = "disableTRDIOD1PinSlowMode";
	public static final String TAG_BINDING_ENABLE_TRDIOD1_PIN_SLOW_MODE = "enableTRDIOD1PinSlowMode";

	// Cutoff Trigger
	public static final String SYN_BINDING_TRD_INTP0="synINTP0";
	public static final String ASYN_BINDING_CUTOFF_ELC = "CutoffSourceELCAsyn";
	public static final String ASYN_BINDING_CUTOFF_INTP0 = "CutoffSourceINTP0Asyn";

	/**
	 * Throws even when reached through reflection, so no instance is ever completed.
	 */
	private G24ExtPWMConstants() {

		throw new IllegalAccessError("Utility class");

	}

}
