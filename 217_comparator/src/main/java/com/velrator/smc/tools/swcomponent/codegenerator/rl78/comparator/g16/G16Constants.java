/*
 * Holds the G16 binding id and the asynchronous binding id that has its own conflict rule; the
 * class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g16;

public class G16Constants {
	public static final String RL78G16_BINDING = 
		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g16"; 
	
	public static final String ASYN_BINDING_INTERVTGASYN = "InterVtgAsyn";
	
	private G16Constants() {
		// Do nothing
	}
}
