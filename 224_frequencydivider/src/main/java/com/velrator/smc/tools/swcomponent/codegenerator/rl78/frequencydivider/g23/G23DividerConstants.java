/*
 * Holds the binding id for the G23 divider; it cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g23;

public class G23DividerConstants {
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g23.tau";
	
	private G23DividerConstants(){
		throw new IllegalAccessError("Utility class");
	}
}
