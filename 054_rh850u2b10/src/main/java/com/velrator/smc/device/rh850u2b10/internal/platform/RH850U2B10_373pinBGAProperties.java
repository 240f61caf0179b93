/*
 * Gives the same five properties for the 373-pin BGA package; only the pin count and the package
 * name differ from the other package classes.
 */
package com.velrator.smc.device.rh850u2b10.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rh850u2b10.platform.RH850U2B10Constants;

public class RH850U2B10_373pinBGAProperties extends HashMap<String,String> {

	private static final long		serialVersionUID	= -442146023177651363L;
	
	public RH850U2B10_373pinBGAProperties(){
		super();
		this.put(RH850U2B10Constants.PROPERTY_PIN_COUNT, "373");
		this.put(RH850U2B10Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850");
		// The name and pin count change per package, while the resource folder on the next line is
		// the same for all three sizes.
		this.put(RH850U2B10Constants.PROPERTY_PACKAGE_NAME, "BGA373pin");
		this.put(RH850U2B10Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RH850U2B10/");
		this.put(RH850U2B10Constants.PROPERTY_PACKAGE_TYPE, "BGA");
	}

}
