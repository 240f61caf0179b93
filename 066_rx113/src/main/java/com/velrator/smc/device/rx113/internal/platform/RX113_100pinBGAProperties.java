/*
 * Describes the 100-pin BGA package as a string map layered over the shared RX113 entries.
 */
package com.velrator.smc.device.rx113.internal.platform;

public class RX113_100pinBGAProperties extends RX113_Properties
{
	private static final long serialVersionUID = -93749938275904736L;

	public RX113_100pinBGAProperties()
	{
		super();
		put("PinCount", "100");
		put("PackageName", "PTLG0100JA-A");
		put("PackageType", "BGA");
	}
}
