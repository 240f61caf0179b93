/*
 * Holds the F22 binding id, which equals this package's name; never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f22;

public class F22Constants {
	public static final String RL78F22_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f22";
	
	private F22Constants()
	{
		
	}
}
