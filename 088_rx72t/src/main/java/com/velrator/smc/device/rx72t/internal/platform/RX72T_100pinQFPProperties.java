/*
 * Extends the shared RX72T property map with the pin count, package name and package type of the
 * 100-pin QFP package.
 */
package com.velrator.smc.device.rx72t.internal.platform;

import static com.velrator.smc.device.rx72t.platform.RX72TConstants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx72t.platform.RX72TConstants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx72t.platform.RX72TConstants.PROPERTY_PIN_COUNT;

public class RX72T_100pinQFPProperties extends RX72T_Properties {
	private static final long serialVersionUID = -202496995060434927L;

	/**
	 * The superclass constructor runs first, so the toolchain, path and core type are already
	 * present; every value is a string, so the pin count is "100", not a number.
	 */
	public RX72T_100pinQFPProperties(){
		put(PROPERTY_PIN_COUNT, "100");
		put(PROPERTY_PACKAGE_NAME, "PLQP0100KB-B");
		put(PROPERTY_PACKAGE_TYPE, "QFP");
	}
}
