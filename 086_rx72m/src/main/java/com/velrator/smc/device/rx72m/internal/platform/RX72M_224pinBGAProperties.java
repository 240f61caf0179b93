/*
 * Adds 224-pin BGA package entries to the shared RX72M property map filled by the superclass
 * constructor.
 */
package com.velrator.smc.device.rx72m.internal.platform;

public class RX72M_224pinBGAProperties extends RX72M_Properties {

	private static final long serialVersionUID = 4581197999249443312L;

	public RX72M_224pinBGAProperties() {
		put("PinCount", "224");
		put("PackageName", "PLBG0224GA-A");
		put("PackageType", "BGA");
	}
}
