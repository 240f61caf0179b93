/*
 * Holds the two binding id strings used by the F1KH TAUB and TAUD one-pulse outputs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.f1kh;

public final class F1KHOnePulseOutputConstants {
	
	public static final String BINDINGID="com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1.f1kh";
	public static final String TAUDBINDINGID="com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.taud.ip1.f1kh";
	
	private F1KHOnePulseOutputConstants (){
		// Throwing here blocks instantiation, even through reflection.
		throw new java.lang.IllegalAccessError("Utility class");
	}

}
