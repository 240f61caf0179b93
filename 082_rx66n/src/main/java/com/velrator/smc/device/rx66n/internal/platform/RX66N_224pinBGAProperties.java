/*
 * Map of RX66N settings for the 224-pin BGA package, adding pin count, package name and type to
 * the shared entries.
 */
package com.velrator.smc.device.rx66n.internal.platform;

public class RX66N_224pinBGAProperties extends RX66N_Properties {
	
	private static final long serialVersionUID = -8112792242017341232L;

	public RX66N_224pinBGAProperties()
	{
		put("PinCount","224");
		put("PackageName","PLBG0224GA-A");

		put("PackageType", "BGA");

		
	}
}
