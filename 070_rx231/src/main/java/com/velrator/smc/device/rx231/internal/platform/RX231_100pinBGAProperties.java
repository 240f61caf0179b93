/*
 * Describes the 100-pin BGA package as a string map layered on the shared RX231 entries.
 */
package com.velrator.smc.device.rx231.internal.platform;

import com.velrator.smc.device.rx231.platform.RX231Constants;

public class RX231_100pinBGAProperties extends RX231_Properties 
{

	private static final long serialVersionUID = -3264077858097022330L;

	public RX231_100pinBGAProperties()
	{
		// Runs first, so the shared toolchain, path and core entries exist before these package
		// entries are added.
		super();
		put(RX231Constants.PROPERTY_PIN_COUNT, "100");
		put(RX231Constants.PROPERTY_PACKAGE_NAME, "PTLG0100KA-A");
		put(RX231Constants.PROPERTY_PACKAGE_TYPE, "BGA");
	}

}
