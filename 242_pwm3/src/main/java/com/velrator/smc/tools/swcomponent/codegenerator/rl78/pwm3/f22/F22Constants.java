/*
 * Holds the binding ids for the three F22 PWM modes, each one the package name plus a mode suffix.
 * The constructor throws, so even a reflective call cannot create an instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22;

public class F22Constants {

	private F22Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static final String RESET_SYN_PWM_BINDING_ID              	= "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.resetsynpwm";
	public static final String COMPLEMENTARY_PWM_BINDING_ID				= "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.complementarypwm";
	public static final String EXTENDED_COMPLEMENTARY_PWM_BINDING_ID	= "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.extendedcomplementarypwm";
	
}
