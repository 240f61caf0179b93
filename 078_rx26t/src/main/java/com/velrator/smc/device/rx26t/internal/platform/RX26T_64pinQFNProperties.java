/*
 * Adds 64-pin QFN pin count, package name and package type to the base property map.
 */
package com.velrator.smc.device.rx26t.internal.platform;

public class RX26T_64pinQFNProperties extends RX26T_Properties {

	private static final long serialVersionUID = 4776244435062206355L;

	public RX26T_64pinQFNProperties() {
		// Shared base keys are put before these.
		super();

		put("PinCount", "64");
		put("PackageName", "PWQN0064KF-A");
		put("PackageType", "QFN");
	}

}
