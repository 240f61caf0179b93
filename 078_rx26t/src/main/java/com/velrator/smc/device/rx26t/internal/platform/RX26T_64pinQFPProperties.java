/*
 * Adds 64-pin QFP pin count, package name and package type to the base property map.
 */
package com.velrator.smc.device.rx26t.internal.platform;

public class RX26T_64pinQFPProperties extends RX26T_Properties {

	private static final long serialVersionUID = -6441239773473148368L;

	public RX26T_64pinQFPProperties() {
		// The base constructor supplies the shared keys first.
		super();

		put("PinCount", "64");
		put("PackageName", "PLQP0064KB-C");
		put("PackageType", "QFP");
	}

}
