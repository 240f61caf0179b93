/*
 * Adds 32-pin QFN pin count, package name and package type to the base property map.
 */
package com.velrator.smc.device.rx26t.internal.platform;

public class RX26T_32pinQFNProperties extends RX26T_Properties {

	private static final long serialVersionUID = 7994209657342374956L;

	public RX26T_32pinQFNProperties() {
		// The base constructor fills the shared keys before these.
		super();

		put("PinCount", "32");
		put("PackageName", "PWQN0032KE-A");
		put("PackageType", "QFN");
	}

}
