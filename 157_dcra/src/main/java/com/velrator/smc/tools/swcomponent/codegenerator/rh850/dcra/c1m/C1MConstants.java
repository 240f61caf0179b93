/*
 * Binding identifier for the C1M variant, which C1MDCRA returns from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.c1m;

public final class C1MConstants {
	public static final String C1M_BINDING = "com.velrator.smc.tools.swcomponent" +
			".codegenerator.rh850.dcra.c1m";
	
	private C1MConstants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
