/*
 * Holds the binding id of the G24 LVD component; the private constructor throws, so the class is
 * never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g24;

public final class G24Constants {

	public static final String G24_LVD_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g24"; //$NON-NLS-1$
	
	private G24Constants()
	{
		// Cannot instance
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}	
}
