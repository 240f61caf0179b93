/*
 * Adds the 100-pin QFP package entries (pin count, name, type) to the base RX651 property map.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_100pinQFPProperties extends RX651_Properties
{
	private static final long serialVersionUID = 383704843644203048L;

	public RX651_100pinQFPProperties()
	{
		super();
		put("PinCount", "100");
		put("PackageName", "PLQP0100KB-B");
		put("PackageType", "QFP");
	}
}
