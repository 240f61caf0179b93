/*
 * Fills a property map describing the 145-pin package of the RX71M.
 */
package com.velrator.smc.device.rx71m.internal.platform;

import com.velrator.smc.device.rx71m.platform.RX71MConstants;

public class RX71M_145pinLGAProperties extends RX71M_Properties {

	private static final long serialVersionUID = -7069069669808735715L;

	public RX71M_145pinLGAProperties() {

		this.put(RX71MConstants.propertyPinCount, "145");
		this.put(RX71MConstants.propertyPackageName, "PTLG0145KA-A");
		// The package type stored here is "BGA", whatever the class name says.
		this.put(RX71MConstants.propertyPackageType, "BGA");
	}
}
