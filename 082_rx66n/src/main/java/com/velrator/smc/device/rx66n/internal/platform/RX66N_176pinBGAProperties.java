/*
 * Map of RX66N settings for the 176-pin BGA package, adding three package keys to the shared RX66N
 * entries.
 */
package com.velrator.smc.device.rx66n.internal.platform;

public class RX66N_176pinBGAProperties extends RX66N_Properties {

	private static final long serialVersionUID = 5843633894489178603L;

	public RX66N_176pinBGAProperties()
	{
		put("PinCount","176");
		put("PackageName","PLBG0176GA-A");
		
		put("PackageType", "BGA");

	}
}
