/*
 * Describes the 100-pin QFP package, using the same keys as the BGA variant and differing only in
 * package name and type.
 */
package com.velrator.smc.device.rx113.internal.platform;

public class RX113_100pinQFPProperties extends RX113_Properties
{
	private static final long serialVersionUID = -930286946228574287L;

	public RX113_100pinQFPProperties()
	{
		super();
		put("PinCount", "100");
		put("PackageName", "PLQP0100KB-A");
		put("PackageType", "QFP");
	}
}
