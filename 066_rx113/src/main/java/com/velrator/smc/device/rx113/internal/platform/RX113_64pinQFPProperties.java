/*
 * Describes the 64-pin QFP package, adding pin count, package name and type to the shared RX113
 * entries.
 */
package com.velrator.smc.device.rx113.internal.platform;

public class RX113_64pinQFPProperties extends RX113_Properties
{
	private static final long serialVersionUID = -381649206892336843L;

	public RX113_64pinQFPProperties()
	{
		super();
		put("PinCount", "64");
		put("PackageName", "PLQP0064KB-A");
		put("PackageType", "QFP");
	}

}
