/*
 * A string map of fixed properties for the 292-pin BGA package, filled in the constructor under
 * the shared key constants.
 */
package com.velrator.smc.device.rh850u2b6.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rh850u2b6.platform.RH850U2B6Constants;

public class RH850U2B6_292pinBGAProperties extends HashMap<String, String>{
	private static final long serialVersionUID = -442146023177651363L;
	
	public RH850U2B6_292pinBGAProperties() {
		put(RH850U2B6Constants.PROPERTY_PIN_COUNT, "292");
		// Three toolchain identifiers are joined by semicolons into one value, so readers split on
		// ';' to get each one.
		put(RH850U2B6Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.ccrh.toolchain." + "ccrh"
			 + ";" + "com.velrator.smc.toolchain.ghsrh850.toolchain."	+ "ghsrh850" + ";" 
			 + "com.velrator.smc.toolchain.commonrh850.toolchain." + "commonrh850");
		put(RH850U2B6Constants.PROPERTY_PACKAGE_NAME, "BGA292pin");
		put(RH850U2B6Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RH850U2B6/");
		put(RH850U2B6Constants.PROPERTY_PACKAGE_TYPE, "BGA");
	}
}
