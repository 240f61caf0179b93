/*
 * Fills a property map describing the 100-pin BGA package of the RX71M.
 */
package com.velrator.smc.device.rx71m.internal.platform;

import com.velrator.smc.device.rx71m.platform.RX71MConstants;

public class RX71M_100pinBGAProperties extends RX71M_Properties {

	private static final long serialVersionUID = -2751456758633447618L;

	public RX71M_100pinBGAProperties(){

		// The inherited constructor has already stored the toolchain, package path and core type,
		// so the map ends with six entries.
		this.put(RX71MConstants.propertyPinCount, "100");
		this.put(RX71MConstants.propertyPackageName, "PTLG0100JA-A");
		this.put(RX71MConstants.propertyPackageType, "BGA");

	}
}
