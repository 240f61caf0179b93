/*
 * Holds the binding identifiers that the F1KH TAUB and TAUD external event count classes return
 * from getBindingId. The throwing private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kh;

public final class F1KHExternaleventcountConstants {
	public static final String TAUBBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.taub.f1kh";
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.taud.f1kh";
	
	private F1KHExternaleventcountConstants(){
		throw new IllegalAccessError("Utility class");
	 }
}
