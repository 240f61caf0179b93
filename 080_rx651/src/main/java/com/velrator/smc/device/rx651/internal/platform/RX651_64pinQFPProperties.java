/*
 * Adds the 64-pin QFP package entries (pin count, name, type) to the base RX651 property map.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_64pinQFPProperties extends RX651_Properties
{
	private static final long serialVersionUID = -8790937452945755020L;

	public RX651_64pinQFPProperties()
	{
		super();
		put("PinCount", "64");
		put("PackageName", "PLQP0064KB-C");
		put("PackageType", "QFP");
	}

}
