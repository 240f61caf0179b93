/*
 * Extends the base RX651 map directly, setting the 176-pin QFP pin count, package name and type,
 * then the ExpRamAddr entry.
 */
package com.velrator.smc.device.rx651.internal.platform;

public class RX651_176pinQFP_ExpRAM_Properties extends RX651_Properties
{
	private static final long serialVersionUID = -5507121686597617729L;

	public RX651_176pinQFP_ExpRAM_Properties()
	{
		super();
		put("PinCount", "176");
		put("PackageName", "PLQP0176KB-A");
		put("PackageType", "QFP");
		addExpansionRamProperty();
	}
}
