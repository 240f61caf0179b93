/*
 * Describes the 100-pin QFP package by adding pin count, package name and package type to the
 * shared RX231 map.
 */
package com.velrator.smc.device.rx231.internal.platform;

import com.velrator.smc.device.rx231.platform.RX231Constants;

public class RX231_100pinQFPProperties extends RX231_Properties 
{

	private static final long serialVersionUID = -9205928344802513687L;

	public RX231_100pinQFPProperties()
	{
		super();
		// Pin count is stored as the text "100", because every value in this map is a String.
		put(RX231Constants.PROPERTY_PIN_COUNT, "100");
		put(RX231Constants.PROPERTY_PACKAGE_NAME, "PLQP0100KB-B");
		put(RX231Constants.PROPERTY_PACKAGE_TYPE, "QFP");
	}

}
