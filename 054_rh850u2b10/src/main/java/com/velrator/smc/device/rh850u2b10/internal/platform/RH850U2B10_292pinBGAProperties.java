/*
 * Describes the 292-pin BGA package of the device as a string map, filled once in the constructor
 * with pin count, supported toolchains, package name, resource folder and package type under the
 * keys from RH850U2B10Constants.
 */
package com.velrator.smc.device.rh850u2b10.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rh850u2b10.platform.RH850U2B10Constants;

public class RH850U2B10_292pinBGAProperties extends HashMap<String,String> {

	private static final long		serialVersionUID	= -442146023177651363L;
	
	public RH850U2B10_292pinBGAProperties(){
		super();
		this.put(RH850U2B10Constants.PROPERTY_PIN_COUNT, "292");
		// Three toolchain identifiers joined by semicolons into one value.
		this.put(RH850U2B10Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850");
		this.put(RH850U2B10Constants.PROPERTY_PACKAGE_NAME, "BGA292pin");
		this.put(RH850U2B10Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RH850U2B10/");
		this.put(RH850U2B10Constants.PROPERTY_PACKAGE_TYPE, "BGA");
	}

}
