/*
 * Builds the property map for the 64-pin BGA package on top of the common RX231 entries.
 */
package com.velrator.smc.device.rx231.internal.platform;

import com.velrator.smc.device.rx231.platform.RX231Constants;

public class RX231_64pinBGAProperties extends RX231_Properties 
{

	private static final long serialVersionUID = -7287243009113856834L;

	public RX231_64pinBGAProperties()
	{
		// put replaces an equal key, but the base sets none of these three keys, so nothing
		// inherited is overwritten.
		super();
		put(RX231Constants.PROPERTY_PIN_COUNT, "64");
		put(RX231Constants.PROPERTY_PACKAGE_NAME, "PWLG0064KA-A");
		put(RX231Constants.PROPERTY_PACKAGE_TYPE, "BGA");
	}

}
