/*
 * Extends the shared RX72T property map with the pin count, package name and package type of the
 * 144-pin QFP package.
 */
package com.velrator.smc.device.rx72t.internal.platform;

import static com.velrator.smc.device.rx72t.platform.RX72TConstants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx72t.platform.RX72TConstants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx72t.platform.RX72TConstants.PROPERTY_PIN_COUNT;

public class RX72T_144pinQFPProperties extends RX72T_Properties {
	private static final long serialVersionUID = 944691696743387511L;

	/**
	 * Uses the same keys as the 100-pin variant; a later put replaces any earlier value stored
	 * under the same key.
	 */
	public RX72T_144pinQFPProperties(){
		put(PROPERTY_PIN_COUNT, "144");
		put(PROPERTY_PACKAGE_NAME, "PLQP0144KA-B");
		put(PROPERTY_PACKAGE_TYPE, "QFP");
	}
}
