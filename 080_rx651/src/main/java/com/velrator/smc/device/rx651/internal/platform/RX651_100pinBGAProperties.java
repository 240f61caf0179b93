/*
 * Adds the 100-pin BGA package entries (pin count, name, type) to the base RX651 property map.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_100pinBGAProperties extends RX651_Properties
{
	private static final long serialVersionUID = 5338681055979322893L;

	public RX651_100pinBGAProperties()
	{
		super();
		put("PinCount", "100");
		put("PackageName", "PTLG0100JA-A");
		put("PackageType", "BGA");
	}
}
