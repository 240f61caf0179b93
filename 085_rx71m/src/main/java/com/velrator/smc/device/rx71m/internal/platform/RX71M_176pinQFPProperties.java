/*
 * Fills a property map describing the 176-pin QFP package of the RX71M.
 */
package com.velrator.smc.device.rx71m.internal.platform;

import com.velrator.smc.device.rx71m.platform.RX71MConstants;

public class RX71M_176pinQFPProperties extends RX71M_Properties {

	private static final long serialVersionUID = 3216191261046999901L;

	public RX71M_176pinQFPProperties() {

		// The same three keys are set in every variant class, so each finished map has the same
		// key set.
		this.put(RX71MConstants.propertyPinCount, "176");
		this.put(RX71MConstants.propertyPackageName, "PLQP0176KB-A");
		this.put(RX71MConstants.propertyPackageType, "QFP");
	}
}
