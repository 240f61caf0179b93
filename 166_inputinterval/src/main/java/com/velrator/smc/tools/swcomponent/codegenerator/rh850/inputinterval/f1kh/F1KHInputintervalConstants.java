/*
 * Holds the binding id strings for the F1KH TAUB, TAUD and TAUJ input-interval models, which
 * return them from getBindingId().
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kh;

public final class F1KHInputintervalConstants {
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.taub.f1kh.ip1";
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.taud.f1kh.ip1";
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.tauj.f1kh.ip1";

	/**
	 * Throwing here stops instantiation by reflection as well as by normal construction.
	 */
	private F1KHInputintervalConstants() {
		throw new IllegalAccessError("Utility class");
	}
}
