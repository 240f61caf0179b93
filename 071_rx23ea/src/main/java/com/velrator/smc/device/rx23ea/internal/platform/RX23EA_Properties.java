/*
 * Fills a string map with the RX23E-A defaults: three semicolon-separated toolchain ids, a
 * resource path and the core type. The 40-pin and 48-pin subclasses call this constructor first,
 * then add their pin count, package name and type.
 */
package com.velrator.smc.device.rx23ea.internal.platform;

import static com.velrator.smc.device.rx23ea.platform.RX23EAConstants.PROPERTY_MCU_CORE_TYPE;
import static com.velrator.smc.device.rx23ea.platform.RX23EAConstants.PROPERTY_PACKAGE_PATH;
import static com.velrator.smc.device.rx23ea.platform.RX23EAConstants.PROPERTY_TOOLCHAIN;

import java.util.HashMap;

/**
 * Since it is a plain HashMap, a later put with the same key replaces a default.
 */
public class RX23EA_Properties extends HashMap<String, String> {

	private static final long serialVersionUID = 6752045037539673286L;

	/**
	 * RX23EA default values for properties
	 */
	public RX23EA_Properties() {
		// Default device properties
		put(PROPERTY_TOOLCHAIN,
				"com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		put(PROPERTY_PACKAGE_PATH, "resources/devices/RX23E-A/");
		put(PROPERTY_MCU_CORE_TYPE, "RXv2");
	}
	
}
