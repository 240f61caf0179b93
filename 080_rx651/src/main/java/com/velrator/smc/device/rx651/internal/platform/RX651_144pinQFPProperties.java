/*
 * Adds the 144-pin QFP package entries (pin count, name, type) to the base RX651 property map.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_144pinQFPProperties extends RX651_Properties
{
	private static final long serialVersionUID = -2050845545930205891L;

	public RX651_144pinQFPProperties()
	{
		super();
		put("PinCount", "144");
		put("PackageName", "PLQP0144KA-B");
		put("PackageType", "QFP");
	}
}
