package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.u2a;

/**
 * Provide constant class for u2a timer module.
 * 
 *
 */
public class U2ATBUConstants
{
	/** Binding ID of the U2A TBU module. */
	public static final String BINDINGYBUID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.u2a";
	
	/**
	 * private constructure
	 */
	private U2ATBUConstants()
	{
		// Throwing here stops instances from being created even through reflection.
		throw new IllegalAccessError("Utility class");
	}
}
