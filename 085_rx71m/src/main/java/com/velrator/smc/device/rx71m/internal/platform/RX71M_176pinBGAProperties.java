/*
 * Fills a property map describing the 176-pin BGA package of the RX71M.
 */
package com.velrator.smc.device.rx71m.internal.platform;

import com.velrator.smc.device.rx71m.platform.RX71MConstants;

public class RX71M_176pinBGAProperties extends RX71M_Properties {

	private static final long serialVersionUID = -4048172016998794592L;

	public RX71M_176pinBGAProperties(){

		// This class shares its pin count with the 176-pin QFP variant; the package name and type
		// tell the two apart.
		this.put(RX71MConstants.propertyPinCount, "176");
		this.put(RX71MConstants.propertyPackageName, "PLBG0176GA-A");
		this.put(RX71MConstants.propertyPackageType, "BGA");

	}
}
