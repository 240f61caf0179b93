/*
 * Adds 144-pin QFP package entries after the superclass constructor fills in the shared RX72M
 * properties.
 */
package com.velrator.smc.device.rx72m.internal.platform;

public class RX72M_144pinQFPProperties extends RX72M_Properties {

	private static final long serialVersionUID = 8904582211314355855L;

	public RX72M_144pinQFPProperties() {
		put("PinCount", "144");
		put("PackageName","PLQP0144KA-B");
		put("PackageType","QFP");
	}
}
