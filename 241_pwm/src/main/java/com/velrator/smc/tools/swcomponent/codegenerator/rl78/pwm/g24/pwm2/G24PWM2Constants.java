/*
 * Holds the binding id for the G24 TRG mode; the private constructor throws, so the class cannot
 * be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm2;

/**
 * Constants for G24 TRG
 *
 *
 */
public class G24PWM2Constants {

	private G24PWM2Constants() {
		throw new IllegalAccessError("Utility class");
	}

	public static final String G24PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm2";

}
