/*
 * Adds 100-pin QFP pin count, package name and package type to the base property map.
 */
package com.velrator.smc.device.rx26t.internal.platform;

public class RX26T_100pinQFPProperties extends RX26T_Properties {

	private static final long serialVersionUID = -2660225628145344350L;

	public RX26T_100pinQFPProperties() {
		// Base entries are set first, so these three keys extend them.
		super();

		put("PinCount", "100");
		put("PackageName", "PLQP0100KB-B");
		put("PackageType", "QFP");
	}

}
