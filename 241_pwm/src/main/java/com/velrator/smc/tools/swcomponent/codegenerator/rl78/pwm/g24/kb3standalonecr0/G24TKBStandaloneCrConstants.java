package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3standalonecr0;

/**
 * Holds the binding id for the standalone mode.
 */
public class G24TKBStandaloneCrConstants
{

	public static final String G24TKBSTANDALONEPWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3standalonecr";
	
	/**
	 * Do not allow create the instance of this class.
	 *
	 */
	private G24TKBStandaloneCrConstants(){
		// Throws so that even reflective construction fails.
		throw new IllegalAccessError("Utility class");
	}
}
