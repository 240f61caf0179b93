/*
 * Describes the 64-pin QFP variant; its pin count matches the 64-pin BGA map, so only package name
 * and type tell them apart.
 */
package com.velrator.smc.device.rx110.internal.platform;

import com.velrator.smc.device.rx110.platform.RX110Constants;

public class RX110_64pinQFPProperties extends RX110_Properties
{

	private static final long serialVersionUID = -259819478402345289L;

	public RX110_64pinQFPProperties()
	{
		put(RX110Constants.PROPERTY_PIN_COUNT,"64");
		put(RX110Constants.PROPERTY_PACKAGE_NAME,"PLQP0064KB-A");
		put(RX110Constants.PROPERTY_PACKAGE_TYPE, "QFP");
	}
}
