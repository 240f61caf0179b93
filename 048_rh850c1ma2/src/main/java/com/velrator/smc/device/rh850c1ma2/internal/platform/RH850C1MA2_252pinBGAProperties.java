/*
 * Builds a fixed string-to-string map describing the 252-pin BGA package, keyed by the names in
 * RH850C1MA2Constants; the constructor fills every entry, so a new instance can be read with get
 * at once.
 */
package com.velrator.smc.device.rh850c1ma2.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rh850c1ma2.platform.RH850C1MA2Constants;

/**
 * The properties for 252-BGA packaged chips of kind RH850C1MA2
 * 
 */
public class RH850C1MA2_252pinBGAProperties extends HashMap<String,String> {

	/**
	 * Declare serialVersionUID.
	 */
	private static final long serialVersionUID = -442146023177651363L;

	public RH850C1MA2_252pinBGAProperties() {
		put(RH850C1MA2Constants.PROPERTY_PIN_COUNT, "252");
		// The four toolchain identifiers share one value, joined by semicolons, so a reader must
		// split on ";" to get the list.
		put(RH850C1MA2Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.ccrh.toolchain.ccrh" + ";"
				+ "com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850" + ";"
				+ "com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850" + ";"
				+ "com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850" );
		put(RH850C1MA2Constants.PROPERTY_PACKAGE_NAME, "BGA252pin");
		put(RH850C1MA2Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RH850C1MA2/");
		put(RH850C1MA2Constants.PROPERTY_PACKAGE_TYPE, "BGA");
	}
}
