/*
 * Adds 48-pin QFN pin count, package name and package type to the base property map.
 */
package com.velrator.smc.device.rx26t.internal.platform;

public class RX26T_48pinQFNProperties extends RX26T_Properties {

	private static final long serialVersionUID = -5417008776678600001L;

	public RX26T_48pinQFNProperties() {
		// Shared keys come from the base constructor first.
		super();

		put("PinCount", "48");
		put("PackageName", "PWQN0048KC-A");
		put("PackageType", "QFN");
	}

}
