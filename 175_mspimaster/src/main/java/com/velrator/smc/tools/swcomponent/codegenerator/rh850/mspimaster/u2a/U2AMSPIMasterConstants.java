/*
 * Holds the group-id strings that the U2A calculators and the settings composite compare with
 * PlatformUtility.getGroupId results.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

public class U2AMSPIMasterConstants {

	/**
	 * Private so the holder is never instantiated.
	 */
	private U2AMSPIMasterConstants() {
		
	}
		
	public static final String RH850U2A16 = "RH850U2A16";
	public static final String RH850U2A8 = "RH850U2A8";
	public static final String RH850U2A6 = "RH850U2A6";
}
