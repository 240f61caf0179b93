/*
 * Holds the 144-pin QFP package entries, added after the shared RX64M entries that the superclass
 * constructor puts first.
 */
package com.velrator.smc.device.rx64m.internal.platform;

public class RX64M_144pinQFPProperties extends RX64M_Properties {

	private static final long serialVersionUID = 6137655319406214002L;

	public RX64M_144pinQFPProperties() {
		put("PinCount", "144");
		put("PackageName", "PLQP0144KA-A");
		put("PackageType", "QFP");
	}

}
