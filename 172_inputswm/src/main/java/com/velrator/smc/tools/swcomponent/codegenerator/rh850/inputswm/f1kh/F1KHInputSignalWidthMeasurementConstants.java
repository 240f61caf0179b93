/*
 * Holds the plugin binding ids for the F1KH TAUD, TAUB and TAUJ measurement variants; the TAUB and
 * TAUD classes return them from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kh;

/**
 * 
 * Constants matadata of F1KHInputSignalWidthMeasurement
 * 
 */
public class F1KHInputSignalWidthMeasurementConstants {

	// TAUD
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurement.taud.ip1.f1kh";
	// TAUB
	public static final String TAUBBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurement.ip1.f1kh";
	// TAUJ
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurement.tauj.ip1.f1kh";
	
	// To prevent instantiation
	private F1KHInputSignalWidthMeasurementConstants() {
		// Throwing here makes even reflective construction fail, so the class is only used through
		// its static fields.
		throw new IllegalAccessError("Utility class");
	}
}
