/*
 * Describes the 36-pin BGA variant as a string map, adding pin count, package name and package
 * type after the base constructor's shared entries.
 */
package com.velrator.smc.device.rx110.internal.platform;

import com.velrator.smc.device.rx110.platform.RX110Constants;

public class RX110_36pinBGAProperties extends RX110_Properties
{

	private static final long serialVersionUID = -2423846179208433187L;

	public RX110_36pinBGAProperties()
	{
		put(RX110Constants.PROPERTY_PIN_COUNT,"36");
		put(RX110Constants.PROPERTY_PACKAGE_NAME,"PWLG0036KA-A");
		put(RX110Constants.PROPERTY_PACKAGE_TYPE, "BGA");
	}
}
