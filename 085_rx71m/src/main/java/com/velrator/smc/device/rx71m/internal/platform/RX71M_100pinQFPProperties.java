/*
 * Fills a property map describing the 100-pin QFP package of the RX71M.
 */
package com.velrator.smc.device.rx71m.internal.platform;

import com.velrator.smc.device.rx71m.platform.RX71MConstants;

public class RX71M_100pinQFPProperties extends RX71M_Properties {

	private static final long serialVersionUID = 2484160633340918087L;

	public RX71M_100pinQFPProperties() {

		// The pin count is stored as the string "100", not as a number, because the map holds only
		// strings.
		this.put(RX71MConstants.propertyPinCount, "100");
		this.put(RX71MConstants.propertyPackageName, "PLQP0100KB-A");
		this.put(RX71MConstants.propertyPackageType, "QFP");
	}
}
