/*
 * Holds the binding ID, the three device group IDs and the 100-pin count checked by
 * RH850U2CMSPISupport; the private constructor throws when called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

public class RH850U2CConstants {

	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c";
	public static final String DEVICE_RH850U2C8 = "RH850U2C8";
	public static final String DEVICE_RH850U2C4 = "RH850U2C4";
	public static final String DEVICE_RH850U2C2 = "RH850U2C2";
	
	public static final int PIN_COUNT_100 = 100;
	/**
	 * prevent instantiation
	 */
	private RH850U2CConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
