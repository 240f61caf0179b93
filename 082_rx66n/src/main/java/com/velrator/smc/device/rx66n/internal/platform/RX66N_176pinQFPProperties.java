/*
 * Map of RX66N settings for the 176-pin QFP package; it shares its pin count with the BGA variant
 * but differs in name and type.
 */
package com.velrator.smc.device.rx66n.internal.platform;

public class RX66N_176pinQFPProperties extends RX66N_Properties {
	
	private static final long serialVersionUID = 9094128209823364611L;

	public RX66N_176pinQFPProperties()
	{
		put("PinCount","176");
		put("PackageName","PLQP0176KB-C");

		put("PackageType", "QFP");
		
	}

}
