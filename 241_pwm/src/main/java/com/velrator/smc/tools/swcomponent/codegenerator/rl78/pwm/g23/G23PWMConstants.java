/*
 * Holds the binding ids for the G23 TAU PWM unit and its slave; the private constructor throws, so
 * the class is never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23;

public class G23PWMConstants {
	
	private G23PWMConstants() {
		throw new IllegalAccessError("Utility class");
	}
	public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23.tau";
	public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23.tauslave";
}
