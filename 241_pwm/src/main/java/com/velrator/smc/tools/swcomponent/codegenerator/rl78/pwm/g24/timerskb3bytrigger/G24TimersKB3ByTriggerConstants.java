/*
 * Holds the binding id that G24TimersKB3ByTrigger.getBindingId also returns; the private
 * constructor throws, so no instance can be made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.timerskb3bytrigger;

public class G24TimersKB3ByTriggerConstants {
	public static final String G24TKB3PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.tkb3pwm";
	private G24TimersKB3ByTriggerConstants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
