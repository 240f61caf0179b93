package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g23;

/**
 * <p>
 * Description:                                                        <br>
 *          All the constants used by this AD component.               <br>
 * 
 * </p>
 * 
 */
public final class G23ADConstants {
	/**
	 * Binding id returned by G23AD.getBindingId; it equals this package name.
	 */
	public static final String BINID_AD = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g23";
	
	/**
	 * For avoiding instantiate.
	 */
	private G23ADConstants() {
		// Throwing here stops even reflective instantiation.
		throw new java.lang.IllegalAccessError("Constants class can't be instantiated.");
	}
}
