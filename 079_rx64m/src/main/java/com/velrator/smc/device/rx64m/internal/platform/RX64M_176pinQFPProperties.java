/*
 * Holds the 176-pin QFP package entries, added after the shared RX64M entries that the superclass
 * constructor puts first.
 */
package com.velrator.smc.device.rx64m.internal.platform;

public class RX64M_176pinQFPProperties extends RX64M_Properties {

	private static final long serialVersionUID = 5544382449952152831L;

	public RX64M_176pinQFPProperties() {
		put("PinCount", "176");
		put("PackageName", "PLQP0176KB-A");
		put("PackageType", "QFP");
	}

}
