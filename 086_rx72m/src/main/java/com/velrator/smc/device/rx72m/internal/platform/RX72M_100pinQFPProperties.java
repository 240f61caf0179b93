/*
 * Adds 100-pin QFP package entries to the shared RX72M property map that the superclass
 * constructor fills.
 */
package com.velrator.smc.device.rx72m.internal.platform;

public class RX72M_100pinQFPProperties extends RX72M_Properties {

	private static final long serialVersionUID = -180432945795909608L;

	public RX72M_100pinQFPProperties() {
		put("PinCount", "100");
		put("PackageName", "PLQP0100KB-B");
		put("PackageType", "QFP");
	}
}
