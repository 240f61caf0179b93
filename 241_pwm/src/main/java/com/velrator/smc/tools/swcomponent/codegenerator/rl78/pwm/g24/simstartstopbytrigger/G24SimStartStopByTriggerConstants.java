/*
 * Declares only a private constructor that throws IllegalAccessError, so no instance can exist.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger;

public class G24SimStartStopByTriggerConstants {

	private G24SimStartStopByTriggerConstants() {
		super();
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	
}
