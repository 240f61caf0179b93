/*
 * Describes the 48-pin QFP variant as a string map, adding pin count, package name and package
 * type after the base constructor's shared entries.
 */
package com.velrator.smc.device.rx110.internal.platform;

import com.velrator.smc.device.rx110.platform.RX110Constants;

public class RX110_48pinQFPProperties extends RX110_Properties
{

	private static final long serialVersionUID = -533467810047264717L;

	public RX110_48pinQFPProperties()
	{
		put(RX110Constants.PROPERTY_PIN_COUNT,"48");
		put(RX110Constants.PROPERTY_PACKAGE_NAME,"PLQP0048KB-A");
		put(RX110Constants.PROPERTY_PACKAGE_TYPE, "QFP");
	}
}
