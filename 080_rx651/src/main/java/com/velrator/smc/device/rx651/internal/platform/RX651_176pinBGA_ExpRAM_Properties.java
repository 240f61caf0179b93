/*
 * Extends the base RX651 map directly, setting the 176-pin BGA pin count, package name and type,
 * then the ExpRamAddr entry.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_176pinBGA_ExpRAM_Properties extends RX651_Properties
{
	private static final long serialVersionUID = -8351608864307728788L;

	public RX651_176pinBGA_ExpRAM_Properties()
	{
		super();
		put("PinCount", "176");
		put("PackageName", "PLBG0176GA-A");
		put("PackageType", "BGA");
		addExpansionRamProperty();
	}
}
