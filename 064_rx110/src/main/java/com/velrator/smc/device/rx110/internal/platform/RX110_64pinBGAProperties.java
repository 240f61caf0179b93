/*
 * Describes the 64-pin BGA variant; its pin count matches the 64-pin QFP map, so only package name
 * and type tell them apart.
 */
package com.velrator.smc.device.rx110.internal.platform;

import com.velrator.smc.device.rx110.platform.RX110Constants;

public class RX110_64pinBGAProperties extends RX110_Properties
{

	private static final long serialVersionUID = -67825167526930049L;

	public RX110_64pinBGAProperties()
	{
		put(RX110Constants.PROPERTY_PIN_COUNT,"64");
		put(RX110Constants.PROPERTY_PACKAGE_NAME,"PWLG0064KA-A");
		put(RX110Constants.PROPERTY_PACKAGE_TYPE, "BGA");
	}
}
