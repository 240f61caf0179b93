/*
 * Builds the property map for the 48-pin QFP package on top of the common RX231 entries.
 */
package com.velrator.smc.device.rx231.internal.platform;

import com.velrator.smc.device.rx231.platform.RX231Constants;

public class RX231_48pinQFPProperties extends RX231_Properties 
{

	private static final long serialVersionUID = 1809639424568998745L;

	public RX231_48pinQFPProperties()
	{
		super();
		// Keys are the shared constants, so code that reads the map finds these values under the
		// same names.
		put(RX231Constants.PROPERTY_PIN_COUNT, "48");
		put(RX231Constants.PROPERTY_PACKAGE_NAME, "PWQN0048KB-A");
		put(RX231Constants.PROPERTY_PACKAGE_TYPE, "QFP");
	}

}
