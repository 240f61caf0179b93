/*
 * Fills a property map describing the 144-pin QFP package of the RX71M.
 */
package com.velrator.smc.device.rx71m.internal.platform;

import com.velrator.smc.device.rx71m.platform.RX71MConstants;

public class RX71M_144pinQFPProperties extends RX71M_Properties {

	private static final long serialVersionUID = -8285920453582621315L;

	public RX71M_144pinQFPProperties() {

		// These entries are added after the shared entries, so a subclass put on the same key
		// would replace the shared value.
		this.put(RX71MConstants.propertyPinCount, "144");
		this.put(RX71MConstants.propertyPackageName, "PLQP0144KA-A");
		this.put(RX71MConstants.propertyPackageType, "QFP");

	}
}
