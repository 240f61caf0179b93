/*
 * Describes the 64-pin QFP package, adding its pin count, package name and type after the base
 * entries.
 */
package com.velrator.smc.device.rx23eb.internal.platform;

public class RX23EB_64pinQFPProperties extends RX23EB_Properties
{

	private static final long serialVersionUID = -108890863861895160L;
	
	public RX23EB_64pinQFPProperties() {
		super();

		// package information
		this.put("PinCount", "64");
		this.put("PackageName", "PLQP0064KB-C");
		this.put("PackageType", "QFP");
	}
}
