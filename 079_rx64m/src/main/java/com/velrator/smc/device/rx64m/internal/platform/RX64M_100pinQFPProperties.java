/*
 * Holds the 100-pin QFP package entries, added after the shared RX64M entries that the superclass
 * constructor puts first.
 */
package com.velrator.smc.device.rx64m.internal.platform;

public class RX64M_100pinQFPProperties extends RX64M_Properties {

	private static final long serialVersionUID = -6392529911797866403L;

	public RX64M_100pinQFPProperties() {
		put("PinCount", "100");
		put("PackageName", "PLQP0100KB-A");
		put("PackageType", "QFP");
	}
}
