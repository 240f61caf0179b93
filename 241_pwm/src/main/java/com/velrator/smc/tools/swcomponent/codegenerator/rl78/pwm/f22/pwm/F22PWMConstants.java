/*
 * Holds the PWM mode id; the throwing private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm;

public class F22PWMConstants {
	
	public final static String F22PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm";
	
	private F22PWMConstants() {
		super();
		throw new IllegalAccessError("Utility class");
	}

}
