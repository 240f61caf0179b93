/*
 * Holds the 177-pin package entries on top of the shared RX64M entries; its PackageType value is
 * stored as BGA.
 */
package com.velrator.smc.device.rx64m.internal.platform;

public class RX64M_177pinLGAProperties extends RX64M_Properties {

	private static final long serialVersionUID = 2841155938407037481L;

	public RX64M_177pinLGAProperties() {
		put("PinCount", "177");
		put("PackageName", "PTLG0177KA-A");
		put("PackageType", "BGA");
	}
}
