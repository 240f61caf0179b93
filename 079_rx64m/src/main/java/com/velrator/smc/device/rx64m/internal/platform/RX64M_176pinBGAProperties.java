/*
 * Holds the 176-pin BGA package entries, added after the shared RX64M entries that the superclass
 * constructor puts first.
 */
package com.velrator.smc.device.rx64m.internal.platform;

public class RX64M_176pinBGAProperties extends RX64M_Properties {

	private static final long serialVersionUID = -3391848606252150235L;

	public RX64M_176pinBGAProperties() {
		put("PinCount", "176");
		put("PackageName", "PLBG0176GA-A");
		put("PackageType", "BGA");
	}
}
