/*
 * Keeps the binding id strings for the simultaneous start/stop parent mode and its channel child
 * in one holder that cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0;

/**
 * Constants for TKB modes.
 *
 */
public class G24TKB3SimulByCrConstants
{
	/**
	 * The constructor throws, so a reflective instantiation still fails.
	 */
	private G24TKB3SimulByCrConstants() 
	{
		throw new IllegalAccessError("Utility class");
    }

	/**
	 * This is equal to the binding id returned by G24TKBStandaloneCr, and G24KB3SimulByCrBinding
	 * is equal to G24SimulStartStopCr's.
	 */
	public static final String G24KB3SimulChildBinding = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simstartstopbyreg.channel";
	
	public static final String G24KB3SimulByCrBinding = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simstartstopbyreg";
	
}
