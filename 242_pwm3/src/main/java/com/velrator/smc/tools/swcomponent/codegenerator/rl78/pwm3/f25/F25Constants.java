/*
 * Holds the binding id strings of the three F25 PWM modes as static constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25;

public class F25Constants {

	public static final String RESET_SYN_PWM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.resetsynpwm";
	public static final String COMPLEMENTARY_PWM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.complementarypwm";
	public static final String EXTENDED_COMPLEMENTARY_PWM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.extendedcomplementarypwm";

    /**
     * The private constructor throws, so creating an instance fails even through reflection.
     */
    private F25Constants() {
        throw new IllegalAccessError(
                "Constants class can't be instantiated.");
    }
   
}
