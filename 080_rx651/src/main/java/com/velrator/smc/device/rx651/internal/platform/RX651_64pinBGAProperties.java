/*
 * Adds the 64-pin BGA package entries (pin count, name, type) to the base RX651 property map.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_64pinBGAProperties extends RX651_Properties
{
	private static final long serialVersionUID = 5980167914514040310L;

	public RX651_64pinBGAProperties()
	{
		super();
		put("PinCount", "64");
		put("PackageName", "PTBG0064KB-A");
		put("PackageType", "BGA");
	}
}
