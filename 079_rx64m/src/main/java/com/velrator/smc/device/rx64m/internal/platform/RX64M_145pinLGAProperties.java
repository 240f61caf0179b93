/*
 * Holds the 145-pin package entries on top of the shared RX64M entries; its PackageType value is
 * stored as BGA.
 */
package com.velrator.smc.device.rx64m.internal.platform;

public class RX64M_145pinLGAProperties extends RX64M_Properties {

	private static final long serialVersionUID = 3551305759790077083L;

	public RX64M_145pinLGAProperties() {
		put("PinCount", "145");
		put("PackageName", "PTLG0145KA-A");
		put("PackageType", "BGA");
	}
}
