package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g23;

/**
 * The Class G23Constants.
 * 
 *         all constant of rl78g23
 */
public class G23Constants
{
	/** The Constant RL78G23_BINDING. */
	public static final String RL78G23_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g23";

	/**
	 * Instantiates a new g23 constants.
	 */
	private G23Constants()
	{
		// prevent to instantiation.
	}
}
