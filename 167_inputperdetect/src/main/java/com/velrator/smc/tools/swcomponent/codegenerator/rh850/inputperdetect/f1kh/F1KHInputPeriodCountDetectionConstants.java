/*
 * Holds the binding ids that the F1KH TAUB, TAUD and TAUJ detection classes return from
 * getBindingId; BINDINGID is the TAUB one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh;

public class F1KHInputPeriodCountDetectionConstants {
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetection.tauj.f1kh.ip1";

	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetection.taud.f1kh.ip1";
	
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetection.taub.f1kh.ip1";
	
	/**
	 * Throws so that even reflective instantiation of this constants holder fails.
	 */
	private F1KHInputPeriodCountDetectionConstants() {
		throw new IllegalAccessError("Utility class");
	}
}
