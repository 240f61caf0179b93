/*
 * Describes the 40-pin QFP variant as a string map, adding pin count, package name and package
 * type after the base constructor's shared entries.
 */
package com.velrator.smc.device.rx110.internal.platform;

import com.velrator.smc.device.rx110.platform.RX110Constants;

public class RX110_40pinQFPProperties extends RX110_Properties
{

	private static final long serialVersionUID = -6674284471098230587L;

	public RX110_40pinQFPProperties()
	{
		put(RX110Constants.PROPERTY_PIN_COUNT,"40");
		put(RX110Constants.PROPERTY_PACKAGE_NAME,"PWQN0040KC-A");
		put(RX110Constants.PROPERTY_PACKAGE_TYPE, "QFP");
	}
}
