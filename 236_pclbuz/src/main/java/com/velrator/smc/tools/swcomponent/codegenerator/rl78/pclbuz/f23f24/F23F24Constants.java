/*
 * Holds the F23/F24 binding id, which equals this package's name; never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f23f24;

public class F23F24Constants {
	public static final String RL78F23F24_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f23f24";
	
	private F23F24Constants()
	{
		
	}
}
