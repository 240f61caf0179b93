/*
 * Binding identifier for the F1KH variant, which F1KHDCRA returns from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.f1kh;

public final class F1KHConstants {
	public static final String F1KH_BiNDINGID = "com.velrator.smc.tools.swcomponent" +
			".codegenerator.rh850.dcra.f1kh";
	
	private F1KHConstants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
