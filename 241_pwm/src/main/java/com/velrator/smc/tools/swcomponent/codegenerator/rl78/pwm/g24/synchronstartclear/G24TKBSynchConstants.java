/*
 * Holds the two binding ids used by the G24 synchronous mode: one for the parent mode and one for
 * each channel child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear;

public class G24TKBSynchConstants {

	/**
	 * A private constructor that throws stops the class from being instantiated, even through
	 * reflection.
	 */
	private G24TKBSynchConstants(){
		throw new IllegalAccessError("Utility class");
	}
	
	public static final String G24KB3SynchChildBinding = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3synstartclear.channel";
	
	public static final String G24KB3SynchByCrBinding = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3synstartclear";

}
