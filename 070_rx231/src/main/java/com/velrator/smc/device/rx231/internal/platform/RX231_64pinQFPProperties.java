/*
 * Builds the property map for the 64-pin QFP package on top of the common RX231 entries.
 */
package com.velrator.smc.device.rx231.internal.platform;

import com.velrator.smc.device.rx231.platform.RX231Constants;

public class RX231_64pinQFPProperties extends RX231_Properties 
{

	/**
	 * A fixed id lets saved maps of this class be read back while the class layout stays the same.
	 */
	private static final long serialVersionUID = -5460610190841723526L;

	public RX231_64pinQFPProperties()
	{
		super();
		put(RX231Constants.PROPERTY_PIN_COUNT, "64");
		put(RX231Constants.PROPERTY_PACKAGE_NAME, "PWQN0064KC-A");
		put(RX231Constants.PROPERTY_PACKAGE_TYPE, "QFP");
	}

}
