/*
 * Describes the 48-pin QFP package, adding its pin count, package name and type after the base
 * entries.
 */
package com.velrator.smc.device.rx23eb.internal.platform;

public class RX23EB_48pinQFPProperties extends RX23EB_Properties
{

	private static final long serialVersionUID = -4792341591095264894L;
	
	public RX23EB_48pinQFPProperties() {
		super();

		// package information
		this.put("PinCount", "48");
		this.put("PackageName", "PLQP0048KB-B");
		this.put("PackageType", "QFP");
	}
}
