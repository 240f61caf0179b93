/*
 * Gives the five package properties for the 468-pin BGA variant as a HashMap filled on
 * construction, so callers can still change or remove entries afterwards.
 */
package com.velrator.smc.device.rh850u2b10.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rh850u2b10.platform.RH850U2B10Constants;

public class RH850U2B10_468pinBGAProperties extends HashMap<String,String> {

	private static final long		serialVersionUID	= -442146023177651363L;
	
	public RH850U2B10_468pinBGAProperties(){
		super();
		// The pin count is stored as the text "468", because every value in this map is a String.
		this.put(RH850U2B10Constants.PROPERTY_PIN_COUNT, "468");
		this.put(RH850U2B10Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850");
		this.put(RH850U2B10Constants.PROPERTY_PACKAGE_NAME, "BGA468pin");
		this.put(RH850U2B10Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RH850U2B10/");
		this.put(RH850U2B10Constants.PROPERTY_PACKAGE_TYPE, "BGA");
	}

}
