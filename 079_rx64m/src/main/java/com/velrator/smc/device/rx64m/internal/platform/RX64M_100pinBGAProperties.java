/*
 * Holds the 100-pin BGA package entries, added after the shared RX64M entries that the superclass
 * constructor puts first.
 */
package com.velrator.smc.device.rx64m.internal.platform;

public class RX64M_100pinBGAProperties extends RX64M_Properties {

	private static final long serialVersionUID = 7934666080657280227L;

	public RX64M_100pinBGAProperties() {
		put("PinCount", "100");
		put("PackageName", "PTLG0100JA-A");
		put("PackageType", "BGA");
	}
}
