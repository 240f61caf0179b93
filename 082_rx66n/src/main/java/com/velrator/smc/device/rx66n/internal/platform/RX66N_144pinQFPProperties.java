/*
 * Map of RX66N settings for the 144-pin QFP package, adding pin count, package name and type after
 * the shared keys.
 */
package com.velrator.smc.device.rx66n.internal.platform;

public class RX66N_144pinQFPProperties extends RX66N_Properties {
	
	private static final long serialVersionUID = -8663373593651254472L;

	public RX66N_144pinQFPProperties()
	{
		put("PinCount","144");
		put("PackageName","PLQP0144KA-B");
		put("PackageType", "QFP");
		
	}
}
