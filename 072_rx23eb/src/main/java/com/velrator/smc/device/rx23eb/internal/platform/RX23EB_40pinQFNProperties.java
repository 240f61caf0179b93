/*
 * Describes the 40-pin QFN package, adding its pin count, package name and type after the base
 * entries.
 */
package com.velrator.smc.device.rx23eb.internal.platform;

public class RX23EB_40pinQFNProperties extends RX23EB_Properties
{

	private static final long serialVersionUID = 1973519506059300685L;
	
	public RX23EB_40pinQFNProperties() {
		super();

		// package information
		this.put("PinCount", "40");
		this.put("PackageName", "PWQN0040KD-A");
		this.put("PackageType", "QFN");
	}
}
