/*
 * Holds the device group names that the U2A calculators and composite compare to choose RAM end
 * offsets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

/**
 * The Class U2AMSPISlaveConstants.
 */
public class U2AMSPISlaveConstants {
    
	private U2AMSPISlaveConstants() {
	    
	}
	public static final String RH850U2A16 = "RH850U2A16";
	public static final String RH850U2A8 = "RH850U2A8";
	public static final String RH850U2A6 = "RH850U2A6";
}
