/*
 * Adds the 145-pin BGA package entries (pin count, name, type) to the base RX651 property map.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_145pinBGAProperties extends RX651_Properties
{
	private static final long serialVersionUID = -8341497288754802782L;

	public RX651_145pinBGAProperties()
	{
		super();
		put("PinCount", "145");
		put("PackageName", "PTLG0145KA-A");
		put("PackageType", "BGA");
	}
}
