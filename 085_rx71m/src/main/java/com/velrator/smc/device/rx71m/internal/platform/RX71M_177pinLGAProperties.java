/*
 * Fills a property map describing the 177-pin package of the RX71M.
 */
package com.velrator.smc.device.rx71m.internal.platform;

import com.velrator.smc.device.rx71m.platform.RX71MConstants;

public class RX71M_177pinLGAProperties extends RX71M_Properties {

	private static final long serialVersionUID = -466729037026441804L;

	public RX71M_177pinLGAProperties() {

		this.put(RX71MConstants.propertyPinCount, "177");
		this.put(RX71MConstants.propertyPackageName, "PTLG0177KA-A");
		// The package type stored here is "BGA".
		this.put(RX71MConstants.propertyPackageType, "BGA");
	}
}
