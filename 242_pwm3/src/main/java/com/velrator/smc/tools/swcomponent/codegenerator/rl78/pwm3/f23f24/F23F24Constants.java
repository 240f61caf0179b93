/*
 * Holds three binding ID strings, one for each PWM mode of the f23f24 package, as shared public
 * constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24;

public class F23F24Constants
{
	public static final String RESET_SYN_PWM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.resetsynpwm";
	
	public static final String COMPLEMENTARY_PWM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.complementarypwm";
	
	public static final String EXTENDED_COMPLEMENTARY_PWM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.extendedcomplementarypwm";
	
	private F23F24Constants()
	{
		// Throwing here keeps the class from being instantiated, even through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
